/*
 * StartApp load listener that resets AdManager's shared initialized flag on both success and
 * failure, so the flag is false after either outcome.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppLoadListener implements AdEventListener {

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.initialized = false;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.initialized = false;
    }
}
