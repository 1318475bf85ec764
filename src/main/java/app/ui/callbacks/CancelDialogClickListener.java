/*
 * Handles a dialog button click by calling cancel() on the dialog it came from, whichever button
 * was pressed, so any cancel listener on that dialog fires too.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final rlive_SearchActivity activity;

    public CancelDialogClickListener(rlive_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
