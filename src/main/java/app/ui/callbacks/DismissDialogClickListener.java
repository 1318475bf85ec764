/*
 * Responds to any button of the dialog by calling cancel() on it, so its cancel listener runs
 * before it is dismissed; the activity stays open.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final rlive_startAct activity;

    public DismissDialogClickListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
