/*
 * Google Mobile Ads listener for the AdMob interstitial that links its events into AdManager's
 * shared static state.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobListener extends AdListener {
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Unless the shared status is "Fail", closing re-initialises ads with that same status
        // before the stored completion callback runs.
        if (!AdManager.getAdStatus().equals("Fail")) {
            AdManager.initAds(AdManager.getAppContext(), AdManager.getAdStatus());
            AdManager.getAdCallback().onComplete();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load falls through to reloading the Appnext interstitial.
        AdManager.reloadAppnextInterstitial();
        super.onAdFailedToLoad(adError);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // A successful load resets the shared initialized flag, as the Appnext, Facebook and
        // StartApp load listeners also do.
        AdManager.initialized = false;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
