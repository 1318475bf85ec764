/*
 * Gives a dialog button that does nothing itself; an AlertDialog button still closes the dialog
 * after its listener returns.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class NoopDialogClickListener implements DialogInterface.OnClickListener {
    public final rlive_startAct activity;

    public NoopDialogClickListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
