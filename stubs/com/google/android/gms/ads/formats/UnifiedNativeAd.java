// Stand-in for Google Mobile Ads (AdMob) SDK: no network; see standin.ads.AdFill.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import standin.ads.AdFill;

/** The test ad: headline, body, call to action and advertiser are the texts the test's fill gave (null where it
 * gave none, as for a missing asset); its icon is a plain colour. */
public class UnifiedNativeAd {
    public final String[] texts;
    public final NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(Color.GRAY));

    public UnifiedNativeAd(String[] texts) {
        this.texts = texts;
    }

    public String getHeadline() {
        return AdFill.text(texts, 0);
    }

    public String getBody() {
        return AdFill.text(texts, 1);
    }

    public String getCallToAction() {
        return AdFill.text(texts, 2);
    }

    public String getAdvertiser() {
        return AdFill.text(texts, 3);
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
