package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_FirebaseService;

import org.json.JSONObject;

/**
 * Success callback that stores the JSON response on the service and parses its "Randomvideo" array
 * in a background task.
 */
public class RandomVideoResponseListener implements d.a.b.s.b_2<JSONObject> {
    public final rlive_FirebaseService firebaseService;

    public RandomVideoResponseListener(rlive_FirebaseService service) {
        this.firebaseService = service;
    }

    @Override
    public void a(JSONObject response) {
        try {
            firebaseService.responseObject = response;
            // The response is already stored here. A missing or non-array key throws, is only
            // printed, and no task starts.
            firebaseService.videoArray = firebaseService.responseObject.getJSONArray("Randomvideo");
            firebaseService.new ParseArrayTask(firebaseService.videoArray, "Randomvideo").execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
