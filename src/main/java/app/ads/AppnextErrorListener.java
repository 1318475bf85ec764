/*
 * Handles Appnext load errors by first asking AdManager to reload the StartApp interstitial and
 * then logging the kind of error.
 */
package app.ads;

import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextErrorListener implements OnAdError {

    @Override
    public void adError(String error) {
        AdManager.reloadStartAppInterstitial();
        Log.d("appnext", "connection sadasdasdasd");
        // Only the exact strings "No Ads" and "Connection Error" get their own message; any other
        // text, including different casing, logs as other error.
        switch (error) {
            case "No Ads":
                Log.d("appnext", "no ads");
                break;
            case "Connection Error":
                Log.d("appnext", "connection problem");
                break;
            default:
                Log.d("appnext", "other error");
                break;
        }
    }
}
