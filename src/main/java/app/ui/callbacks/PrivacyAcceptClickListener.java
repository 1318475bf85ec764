/*
 * Makes closing the privacy dialog depend on the checkbox. A click with the box checked dismisses
 * the dialog; otherwise a short toast asks the user to accept and the dialog stays open.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class PrivacyAcceptClickListener implements View.OnClickListener {
    public final rlive_startAct activity;
    public final CheckBox privacyCheckBox;
    public final AlertDialog dialog;

    public PrivacyAcceptClickListener(rlive_startAct activity, CheckBox privacyCheckBox, AlertDialog dialog) {
        this.activity = activity;
        this.privacyCheckBox = privacyCheckBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The box is read at click time, so checking it later and clicking again dismisses the
        // dialog; nothing is stored on the activity.
        if (privacyCheckBox.isChecked()) {
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Accept privacy policy and enjoy video calling", Toast.LENGTH_SHORT).show();
        }
    }
}
