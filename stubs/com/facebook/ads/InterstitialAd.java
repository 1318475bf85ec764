// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

import android.content.Context;

import standin.ads.AdFill;

public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        // The fill comes from AdFill, not from a server.
        final String[] fill = AdFill.of(AdFill.FACEBOOK);
        AdFill.post(() -> {
            loaded = fill != null;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill"));
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Displays the loaded ad; it is dismissed at once, posted. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        // No impression or click callback ever fires here.
        listener.onInterstitialDisplayed(this);
        AdFill.post(() -> listener.onInterstitialDismissed(this));
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    /** Builder and config in one. */
    public static class LoadAdConfig {
        public InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
