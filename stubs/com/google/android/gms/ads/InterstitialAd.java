// Stand-in for Google Mobile Ads (AdMob) SDK: no network; see standin.ads.AdFill.
package com.google.android.gms.ads;

import android.content.Context;

import standin.ads.AdFill;

public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The fill comes from AdFill, not a server. Without a fill the error code is 3, no fill.
        final String[] fill = AdFill.of(AdFill.ADMOB);
        AdFill.post(() -> {
            loaded = fill != null;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Opens the loaded ad; it closes at once, posted. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onAdOpened();
        AdFill.post(listener::onAdClosed);
    }
}
