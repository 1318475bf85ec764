/*
 * Click handler that switches the search screen from its start views to its loading views and then
 * calls startSearch. The views change first, so the loading state is visible before the search
 * begins. The start views become INVISIBLE, so they keep their layout space.
 */
package app.ui.callbacks;

import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;

public class SearchResetClickListener implements View.OnClickListener {
    public final rlive_SearchActivity activity;

    public SearchResetClickListener(rlive_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.startLayout.setVisibility(View.INVISIBLE);
        activity.startView.setVisibility(View.INVISIBLE);
        activity.startSearch();
    }
}
