/*
 * Click handler that opens the terms and conditions screen from the search activity. The search
 * activity is not finished, so going back returns to it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_TermsAndConditionActivity;

public class TermsClickListener implements View.OnClickListener {
    public final rlive_SearchActivity activity;

    public TermsClickListener(rlive_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, rlive_TermsAndConditionActivity.class));
    }
}
