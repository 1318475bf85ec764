/*
 * Handles the audio floating button by clicking the mic toggle, then showing the mic-on or mic-off
 * icon according to micEnabled.
 */
package app.videocall.ui;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;

public class MicSwitchListener implements View.OnClickListener  {
    private final VideoCallFragment fragment;

    public MicSwitchListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Must come first: the toggle's listener sets micEnabled, which is null until then and is
        // unboxed below.
        fragment.micToggle.performClick();
        fragment.callControls.isVideoEnabled();
        if (fragment.micEnabled) {
            fragment.audioFab.setImageResource(R.drawable.ic_mic_white_24dp);
        } else {
            fragment.audioFab.setImageResource(R.drawable.ic_microphone_off_white_24dp);
        }

    }
}
