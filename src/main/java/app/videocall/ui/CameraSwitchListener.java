/*
 * Handles the camera floating button: it clicks the camera toggle, switches the camera through
 * CallControls, then sets the rear or front icon.
 */
package app.videocall.ui;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;

public class CameraSwitchListener implements View.OnClickListener {
    private final VideoCallFragment fragment;

    public CameraSwitchListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // performClick flips the toggle, whose listener updates cameraSwitched before the icon
        // check below reads it.
        VideoCallFragment.getCameraSwitchButton(fragment).performClick();
        fragment.callControls.switchCamera();
        if (VideoCallFragment.isCameraSwitched(fragment)) {
            fragment.cameraFab.setImageResource(R.drawable.ic_camera_rear_white_24dp);
        } else {
            fragment.cameraFab.setImageResource(R.drawable.ic_camera_front_white_24dp);
        }
    }
}
