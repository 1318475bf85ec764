/*
 * Audience Network interstitial listener that feeds its events into AdManager's shared state.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    @Override
    public void onAdLoaded(Ad ad) {
        // A ready ad resets the shared initialized flag, matching the other networks' load
        // listeners.
        AdManager.initialized = false;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error falls back to reloading the AdMob interstitial, one step in a chain where
        // AdMob falls to Appnext and Appnext falls to StartApp.
        AdManager.reloadAdMobInterstitial();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal re-initialises ads and runs the completion callback only while the status is
        // not "Fail".
        if (!AdManager.getAdStatus().equals("Fail")) {
            AdManager.initAds(AdManager.getAppContext(), AdManager.getAdStatus());
            AdManager.getAdCallback().onComplete();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
