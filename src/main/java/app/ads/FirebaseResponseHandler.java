/*
 * Volley listener that stores the "response" array of the JSON reply on the service. It then
 * starts the service's ResponseTask with that array and the key "response". If the key is missing
 * or not an array, the JSONException is logged and no task starts.
 */
package app.ads;

import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService;

import org.json.JSONObject;

public class FirebaseResponseHandler implements com.android.volley.Response.Listener<JSONObject> {

    public final FirebaseDownloadService service;

    public FirebaseResponseHandler(FirebaseDownloadService service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject data) {
        try {
            service.responseArray = data.getJSONArray("response");
            service.new ResponseTask(service.responseArray, "response").execute();
       } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
