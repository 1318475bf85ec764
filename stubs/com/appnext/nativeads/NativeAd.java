// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.nativeads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

import java.util.ArrayList;

import standin.ads.AdFill;

/** A loaded ad holds the texts of the test's fill: title, description, store rating. It has no icon URL. */
public class NativeAd {
    /**
     * Stores what it is given and reports a load or an error from AdFill's fill; the views and
     * colour are only kept.
     */
    public final Context context;
    public final String placementId;
    public int privacyPolicyColor;
    public NativeAdListener listener;
    public NativeAdRequest request;
    public String[] texts;
    public ImageView imageView;
    public String imageUrl;
    public MediaView mediaView;
    public ArrayList<View> clickableViews;
    public NativeAdView nativeAdView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
        privacyPolicyColor = color;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is kept, but its settings do not change the fill.
     */
    public void loadAd(NativeAdRequest request) {
        this.request = request;
        final String[] fill = AdFill.of(AdFill.APPNEXT);
        AdFill.post(() -> {
            texts = fill;
            if (fill != null) listener.onAdLoaded(this, AppnextAdCreativeType.STATIC);
            else listener.onError(this, new AppnextError(AppnextError.NO_ADS));
        });
    }

    public String getIconURL() {
        return null;
    }

    public String getAdTitle() {
        return AdFill.text(texts, 0);
    }

    public String getAdDescription() {
        return AdFill.text(texts, 1);
    }

    public String getStoreRating() {
        return AdFill.text(texts, 2);
    }

    /** Keeps the target and URL; nothing is downloaded. */
    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
        this.imageView = imageView;
        this.imageUrl = url;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Only stores the views: unlike in the SDK, a tap on them never reaches the listener's
     * onAdClicked.
     */
    public void registerClickableViews(ArrayList<View> views) {
        clickableViews = views;
    }

    public void setNativeAdView(NativeAdView view) {
        nativeAdView = view;
    }
}
