/*
 * Handles the search server's JSON reply. It stores RoomId and Success on the search activity and
 * starts a video call whose id is "Videocall_" followed by the room id; for example, RoomId 42
 * gives Videocall_42.
 */
package app.ui.callbacks;

import android.content.Intent;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

import org.json.JSONObject;

public class SearchResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    public final rlive_SearchActivity activity;

    public SearchResponseListener(rlive_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing RoomId or Success key makes getString throw, and any exception, including one
        // from startVideoCall, sends the user to rlive_viewfull instead.
        try {
            activity.roomId = response.getString("RoomId");
            activity.success = response.getString("Success");
            String callId = "Videocall_" + activity.roomId;
            rlive_SearchActivity.startVideoCall(activity, callId, false, false, false, 0);
        } catch (Exception e) {
            activity.startActivity(new Intent(activity, rlive_viewfull.class));
        }
    }
}
