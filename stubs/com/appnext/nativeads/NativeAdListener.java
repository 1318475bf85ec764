// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.nativeads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAdListener {
    public void onAdLoaded(NativeAd ad, AppnextAdCreativeType creativeType) {
    }

    public void onError(NativeAd ad, AppnextError error) {
    }

    public void onAdClicked(NativeAd ad) {
    }

    public void adImpression(NativeAd ad) {
    }
}
