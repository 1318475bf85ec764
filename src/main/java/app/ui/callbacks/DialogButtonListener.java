/*
 * Dismisses a DialogPlus dialog when the clicked view's id is R.id.btnDialog.
 */
package app.ui.callbacks;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_app;

public class DialogButtonListener implements com.orhanobut.dialogplus.OnClickListener {
    public final rlive_app app;

    public DialogButtonListener(rlive_app app) {
        this.app = app;
    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialogPlus, View view) {
        // Matching is by resource id, so clicks on any other view in the dialog fall through the
        // switch and leave it open.
        switch (view.getId()) {
            case R.id.btnDialog:
                dialogPlus.dismiss();
                break;
        }
    }
}
