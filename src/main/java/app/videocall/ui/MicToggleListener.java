/*
 * Toggles the microphone through CallControls.onToggleMic when the mic toggle changes, dims the
 * toggle to 0.3 opacity when that call returns false, and records the checked state in micEnabled.
 */
package app.videocall.ui;

import android.widget.CompoundButton;

public class MicToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final VideoCallFragment fragment;

    public MicToggleListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(
            CompoundButton button, boolean isChecked) {
        fragment.micToggle.setAlpha(fragment.callControls.onToggleMic() ? 1.0f : 0.3f);
        fragment.micEnabled = isChecked;
    }
}
