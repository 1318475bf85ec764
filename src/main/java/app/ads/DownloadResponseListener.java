/*
 * Takes a Volley JSON response, stores its "response" array on the service, then starts the
 * service's ResponseArrayTask over that array, tagged "response". If the key is missing,
 * getJSONArray throws before the assignment, so responseArray keeps its old value and the failure
 * is only printed.
 */
package app.ads;

import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService_new;

import org.json.JSONObject;

public class DownloadResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    public final FirebaseDownloadService_new service;

    public DownloadResponseListener(FirebaseDownloadService_new service) {
        this.service = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            service.responseArray = response.getJSONArray("response");
            service.new ResponseArrayTask(service.responseArray, "response").execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
