/*
 * Writes the new checked state straight into rlive_startAct.agreed on every change, so unchecking
 * clears it again; nothing is validated and no other state is touched.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

/**
 * Keeps the activity's agreed flag in step with the checkbox.
 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final rlive_startAct activity;

    public AgreementCheckListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
