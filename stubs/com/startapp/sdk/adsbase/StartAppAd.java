// Stand-in for the Start.io (StartApp) SDK: no network; see standin.ads.AdFill.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import standin.ads.AdFill;

public class StartAppAd extends Ad {
    /**
     * Both flags are only stored; nothing here shows an automatic interstitial or splash.
     */
    public static boolean autoInterstitial = true, splash = true;

    public final Context context;
    public boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableAutoInterstitial() {
        autoInterstitial = false;
    }

    public static void disableSplash() {
        splash = false;
    }

    public void loadAd(AdEventListener listener) {
        final String[] fill = AdFill.of(AdFill.STARTAPP);
        AdFill.post(() -> {
            ready = fill != null;
            if (ready) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Displays the ready ad; it is hidden at once, posted. */
    public void showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        ready = false;
        listener.adDisplayed(this);
        AdFill.post(() -> listener.adHidden(this));
    }
}
