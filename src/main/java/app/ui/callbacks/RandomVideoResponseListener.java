/*
 * Stores a Volley JSON response and its "Randomvideo" array on the service, then starts the
 * service's VideoParseTask over that array. The whole object is stored before the array lookup, so
 * a response lacking the key still replaces responseObject while videoArray keeps its old value.
 * That failure is only printed.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_FirebaseService;

import org.json.JSONObject;

public class RandomVideoResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    public final rlive_FirebaseService firebaseService;

    public RandomVideoResponseListener(rlive_FirebaseService service) {
        this.firebaseService = service;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            firebaseService.responseObject = response;
            firebaseService.videoArray = firebaseService.responseObject.getJSONArray("Randomvideo");
            firebaseService.new VideoParseTask(firebaseService.videoArray, "Randomvideo").execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
