/*
 * Closes the terms-and-conditions activity on any click of the view it is attached to, returning
 * to whichever activity is beneath it in the back stack.
 */
package app.ui.callbacks;

import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_TermsAndConditionActivity;

public class FinishOnClickListener implements View.OnClickListener {
    public final rlive_TermsAndConditionActivity activity;

    public FinishOnClickListener(rlive_TermsAndConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
