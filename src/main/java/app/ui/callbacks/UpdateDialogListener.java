/*
 * Rate callback for the start screen's rating prompt. Choosing to update closes the prompt; no
 * rating value or store navigation is handled in this class.
 */
package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

import rate.prompt.core.OnRateListener;
import rate.prompt.core.PromptDialog;
import rate.prompt.core.RatingPrompt;

public class UpdateDialogListener implements OnRateListener {
    public final rlive_startAct activity;

    public UpdateDialogListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRate(PromptDialog dialog) {
        // Logs the click, then calls dialog.dismiss(); this listener does no other work.
        Log.d(RatingPrompt.TAG, "Update Button Clicked");
        dialog.dismiss();
    }
}
