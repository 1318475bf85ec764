package app.ui.callbacks;

import android.widget.CompoundButton;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

/**
 * Marks the activity as agreed whenever the checkbox changes state.
 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final rlive_startAct activity;

    public AgreementCheckListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.agreed = true;
    }
}
