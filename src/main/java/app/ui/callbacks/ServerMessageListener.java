/*
 * On any Volley error from the search request, opens rlive_viewfull. The error is then checked
 * against Volley's error classes, but no branch does anything further, so every error leads to the
 * same screen.
 */
package app.ui.callbacks;

import android.content.Intent;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

import com.android.volley.AuthFailureError;

public class ServerMessageListener implements com.android.volley.Response.ErrorListener {
    public final rlive_SearchActivity activity;

    public ServerMessageListener(rlive_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Navigation happens before the type checks, so it runs whichever error class arrived.
        activity.startActivity(new Intent(activity, rlive_viewfull.class));
        if (error instanceof com.android.volley.NetworkError) { }
        else if (error instanceof com.android.volley.ServerError) { }
        else if (error instanceof AuthFailureError) { }
        else if (error instanceof com.android.volley.ParseError) { }
        else if (error instanceof com.android.volley.NoConnectionError) { }
        else if (error instanceof com.android.volley.TimeoutError) { }
    }
}
