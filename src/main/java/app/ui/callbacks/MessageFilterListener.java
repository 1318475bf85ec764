/*
 * Volley error listener bound to the service passed in. It looks only at the error's subtype and
 * touches no service state, so request errors end here with no retry and no message to the user.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_FirebaseService;

import com.android.volley.AuthFailureError;

public class MessageFilterListener implements com.android.volley.Response.ErrorListener {
    public final rlive_FirebaseService firebaseService;

    public MessageFilterListener(rlive_FirebaseService service) {
        this.firebaseService = service;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (!(error instanceof com.android.volley.NetworkError) && !(error instanceof com.android.volley.ServerError) && !(error instanceof AuthFailureError) && !(error instanceof com.android.volley.ParseError) && !(error instanceof com.android.volley.NoConnectionError)) {
            boolean handled = error instanceof com.android.volley.TimeoutError;
        }
    }

}
