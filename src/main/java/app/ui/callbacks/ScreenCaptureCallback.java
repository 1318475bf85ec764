/*
 * Turns the end of the media projection into a call error: when screen capture stops, the call
 * goes through reportError with a fixed message.
 */
package app.ui.callbacks;

import android.media.projection.MediaProjection;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class ScreenCaptureCallback extends MediaProjection.Callback {
    public final rlive_Connectioncall call;

    public ScreenCaptureCallback(rlive_Connectioncall call) {
        super();
        this.call = call;
    }

    @Override
    public void onStop() {
        call.reportError("User revoked permission to capture the screen.");
    }
}
