package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads.fallback.NativeAdViewFactory;
import app.ads.fallback.NativeCache;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;

/**
 * Counterpart for setupSmallNativeAd. The getSmall* getters return the small* fields, which that
 * method fills.
 */
public final class AppnextSmallNativeListener extends NativeAdListener {
    public final Context context;
    public final ViewGroup container;

    public AppnextSmallNativeListener(final Context context, final ViewGroup container) {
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
        super.onAdLoaded(ad,creativeType);
        ad.downloadAndDisplayImage(context, NativeAdHelper.getSmallIconView(), ad.getIconURL()); // Downloads the icon and sets it in the icon's ImageView
        NativeAdHelper.getSmallTitleView().setText(ad.getAdTitle());
        ad.setMediaView(NativeAdHelper.getSmallMediaView()); // Sets the video in the video's mediaView
        NativeAdHelper.getSmallRatingView().setText(ad.getStoreRating()); // Sets the rating
        NativeAdHelper.getSmallDescriptionView().setText(ad.getAdDescription());
        ad.registerClickableViews(NativeAdHelper.getSmallClickableViews()); // Registers the clickable views of the SDK
        ad.setNativeAdView(NativeAdHelper.getSmallNativeAdView()); // Registers the native view of the SDK

    }

    @Override
    public void onError(NativeAd ad, AppnextError error) {
        super.onError(ad, error);
        // Shows a cached fallback view only when the cache has entries. An exception while
        // building it is logged, and the container may be left empty.
        if (!NativeCache.cachedAds.isEmpty()){
            try {
                container.removeAllViews();
                container.addView(new NativeAdViewFactory().createSmallFallbackView(context));

            } catch (Exception e){
                e.printStackTrace();

            }
        }

    }
}
