package app.ui.callbacks;

import android.content.DialogInterface;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

/**
 * The exit dialog's "Rate Us" button: does what the start screen's rate us button does (the store
 * page, or its web link when no app takes the market link).
 */
public class ExitRateListener implements DialogInterface.OnClickListener {
    public final rlive_startAct activity;

    public ExitRateListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onclick(activity.rateUsButton);
    }
}
