/*
 * Copies the camera toggle's checked state into the fragment's cameraSwitched flag, which
 * CameraSwitchListener reads to choose the camera icon.
 */
package app.videocall.ui;

import android.widget.CompoundButton;

public class CameraToggleListener implements  CompoundButton.OnCheckedChangeListener {
    private final VideoCallFragment fragment;

    public CameraToggleListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VideoCallFragment.setCameraSwitched(fragment,isChecked);
    }
}
