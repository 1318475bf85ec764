/*
 * StartApp load listener that clears AdManager's StartApp ready flag whether the ad arrives or
 * fails, so the flag is false after either outcome.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppFlagListener implements AdEventListener {
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.setStartAppReady(false);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.setStartAppReady(false);
    }
}
