/*
 * Handles clicks inside the report dialog: choosing either report reason closes the dialog, then
 * clicks the disconnect button so HangupClickListener hangs up the call.
 */
package app.videocall.ui;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

public class ReportDialogListener implements OnClickListener {

    private final VideoCallFragment fragment;

    public ReportDialogListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogPlus dialog, View v) {
        // Clicks on any other view fall to default and leave the dialog open.
        switch (v.getId()) {
            case R.id.tvBehaviour:
                dialog.dismiss();
                fragment.disconnectButton.performClick();
                break;
            case R.id.tvIncorrectGender:
                dialog.dismiss();
                fragment.disconnectButton.performClick();
                break;
            default:
                break;
        }
    }
}
