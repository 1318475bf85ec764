/*
 * Ad callbacks for the splash screen. Closing an ad makes the splash load the next interstitial;
 * load and open events are ignored.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Splash;

import com.google.android.gms.ads.AdListener;

public class SplashAdListener extends AdListener {
    public final rlive_Splash splash;

    public SplashAdListener(rlive_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        splash.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
        // no-op
    }

    @Override
    public void onAdOpened() {
        // no-op
    }
}
