// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

import standin.ads.AdFill;

/**
 * Imitates the Appnext interstitial: loadAd takes its outcome from AdFill and posts a load or
 * error callback. The clicked callback is stored but never called, while the real SDK reports taps
 * on the shown ad.
 */
public class Interstitial {
    public final Context context;
    public final String placementId;
    public OnAdLoaded onAdLoaded;
    public OnAdOpened onAdOpened;
    public OnAdClicked onAdClicked;
    public OnAdClosed onAdClosed;
    public OnAdError onAdError;
    public boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        final String[] fill = AdFill.of(AdFill.APPNEXT);
        AdFill.post(() -> {
            loaded = fill != null;
            if (loaded) onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            else onAdError.adError(AppnextError.NO_ADS);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Opens the loaded ad; it closes at once, posted. */
    public void showAd() {
        if (!loaded) return;
        loaded = false;
        onAdOpened.adOpened();
        AdFill.post(onAdClosed::onAdClosed);
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }
}
