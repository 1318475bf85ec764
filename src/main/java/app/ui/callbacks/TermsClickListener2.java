/*
 * Opens the terms-and-conditions activity on each click from the start screen. The start activity
 * stays in the back stack, so FinishOnClickListener's finish() returns to it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_TermsAndConditionActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class TermsClickListener2 implements View.OnClickListener {
    public final rlive_startAct activity;

    public TermsClickListener2(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, rlive_TermsAndConditionActivity.class));
    }
}
