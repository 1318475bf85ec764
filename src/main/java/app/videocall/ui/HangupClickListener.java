/*
 * Ends the call through CallControls.hangUp when the disconnect button is clicked, including
 * clicks made by ReportDialogListener.
 */
package app.videocall.ui;

import android.view.View;

public class HangupClickListener  implements View.OnClickListener{
    private final VideoCallFragment fragment;

    public HangupClickListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callControls.hangUp();
    }
}
