/*
 * Cancel handler for a rating prompt. It logs the later-button click under the prompt library's
 * tag and dismisses the dialog, recording no choice and scheduling nothing.
 */
package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

import rate.prompt.core.OnCancelListener;
import rate.prompt.core.PromptDialog;
import rate.prompt.core.RatingPrompt;

public class LaterDialogListener implements OnCancelListener {
    public final rlive_startAct activity;

    public LaterDialogListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(PromptDialog dialog) {
        // Differs from UpdateDialogListener only in the logged text; both then call dialog.dismiss().
        Log.d(RatingPrompt.TAG, "Later Button Clicked");
        dialog.dismiss();
    }
}
