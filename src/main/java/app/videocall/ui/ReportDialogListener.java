package app.videocall.ui;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;

import d.h.a.g_2;
import d.h.a.t;

public class ReportDialogListener implements t {

    private final VideoCallFragment fragment;

    public ReportDialogListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g_2 dialog, View v) {
        // Both report reasons take the same path: performClick on the disconnect button runs
        // HangupClickListener, so reporting ends the call.
        switch (v.getId()) {
            case R.id.tvBehaviour:
                dialog.a();
                fragment.disconnectButton.performClick();
                break;
            case R.id.tvIncorrectGender:
                dialog.a();
                fragment.disconnectButton.performClick();
                break;
            default:
                break;
        }
    }
}
