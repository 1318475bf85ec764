/*
 * Pressing any button of the dialog calls finishAffinity() on the start activity, which finishes
 * it and the activities below it in the same task that share its affinity.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final rlive_startAct activity;

    public ExitDialogClickListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
