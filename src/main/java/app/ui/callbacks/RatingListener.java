/*
 * Responds to the rating dialog. Rating changes and dismissal are only logged; submitting logs the
 * value and opens this app's store listing through a market: URI built from the package name.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.rating.RatingDialog;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class RatingListener implements RatingDialog.RatingDialogListener {

    public final rlive_startAct activity;

    public RatingListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(float rating) {
        Log.v("RATELISTERNER", "onRatingChanged " + rating);
    }

    @Override
    public void onSubmit(float rating) {
        Log.v("RATELISTERNER", "onSubmit " + rating);
        final String appPackageName = activity.getPackageName();
        // There is no fallback here: if no app handles market: URIs, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appPackageName)));
    }

    @Override
    public void onDismiss() {
        Log.v("RATELISTERNER", "onDismiss ");
    }
}
