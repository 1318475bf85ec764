package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.fallback.NativeAdViewFactory;
import app.ads.fallback.NativeCache;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;

/**
 * Fills the views that NativeAdHelper.setupLargeNativeAd stored through the getLarge* getters.
 * Those views are static, so only the most recent setup's views receive the ad.
 */
public final class AppnextLargeNativeListener extends NativeAdListener {
    public final Context context;
    public final ViewGroup container;


    public AppnextLargeNativeListener(final Context context, final ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void adImpression(NativeAd ad) {
        super.adImpression(ad);
    }

    @Override
    public void onAdClicked(NativeAd ad) {
        super.onAdClicked(ad);

    }

    @Override
    public void onAdLoaded(NativeAd ad, AppnextAdCreativeType creativeType) {
        Log.d("largloaded","loaded"+ad);
        super.onAdLoaded(ad,creativeType);
        ad.downloadAndDisplayImage(context, NativeAdHelper.getLargeIconView(), ad.getIconURL()); // Downloads the icon and sets it in the icon's ImageView
        NativeAdHelper.getLargeTitleView().setText(ad.getAdTitle());
        ad.setMediaView(NativeAdHelper.getLargeMediaView()); // Sets the video in the video's mediaView
        NativeAdHelper.getLargeRatingView().setText(ad.getStoreRating()); // Sets the rating
        NativeAdHelper.getLargeDescriptionView().setText(ad.getAdDescription());
        ad.registerClickableViews(NativeAdHelper.getLargeClickableViews()); // Registers the clickable views of the SDK
        ad.setNativeAdView(NativeAdHelper.getLargeNativeAdView());        // Registers the native view of the SDK

        // These calls reach the media view that was handed to the ad just above.
        NativeAdHelper.getLargeMediaView().setMute(true); // Sets the video to be muted
        NativeAdHelper.getLargeMediaView().setAutoPLay(true); // Sets the video to auto play
        NativeAdHelper.getLargeMediaView().setClickEnabled(true); // Allows redirection when clicking the video

    }

    @Override
    public void onError(NativeAd ad, AppnextError error) {
        super.onError(ad, error);
        Log.e("appnxtnativeerror", "onError: ".concat(String.valueOf(error.getErrorMessage())));
        // Replaces the container's content with a cached fallback view only when the cache has
        // entries. Otherwise the inflated layout stays without ad content.
        if (!NativeCache.cachedAds.isEmpty()){
            try {
                container.removeAllViews();
                container.addView(new NativeAdViewFactory().createLargeFallbackView(context));

            } catch (Exception e){
                e.printStackTrace();

            }
        }
    }
}
