package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.fallback.NativeAdViewFactory;
import app.ads.fallback.NativeCache;

import landevex.randomchat.live.talktostrangers.R;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

/**
 * Static store of the Appnext native views. setupLargeNativeAd writes smallNativeAd and the
 * unprefixed fields. setupSmallNativeAd writes largeNativeAd and the large* fields. getLarge*
 * reads the unprefixed fields, and getSmall* reads the large* fields, so keep these pairs
 * together. Only one large and one small ad can be bound at a time, because a new setup overwrites
 * the previous views.
 */
public class NativeAdHelper {


    public static NativeAdView nativeAdView;
    public static Button installButton;
    public static NativeAd smallNativeAd;
    public static ImageView iconView;
    public static TextView titleView;
    public static TextView ratingView;
    public static TextView descriptionView;
    public static MediaView mediaView;
    public static ArrayList<View> clickableViews;
    public static NativeAdView largeNativeAdView;
    public static ImageView largeIconView;
    public static TextView largeTitleView;
    public static TextView largeRatingView;
    public static TextView largeDescriptionView;
    public static MediaView largeMediaView;
    public static Button largeInstallButton;
    public static ArrayList<View> largeClickableViews;
    public static NativeAd largeNativeAd;


    public static void loadSmallNativeAd(Context context, ViewGroup container) {
        setupSmallNativeAd(context,
                container);
    }


    /**
     * If the cache has entries, a large fallback view is shown first. Then a Facebook native ad is
     * requested, and its listener replaces the fallback on success. An exception from AdPrefs is
     * thrown before the try and reaches the caller.
     */
    public static void loadFbNativeAd(Context context, ViewGroup container, ImageView iconView) {
        AdPrefs appConfig = new AdPrefs(context);
        try {
            if (!NativeCache.cachedAds.isEmpty()){
                try {
                    iconView.setVisibility(View.GONE);
                    container.removeAllViews();
                    container.addView(new NativeAdViewFactory().createLargeFallbackView(context));
                } catch (Exception e){
                    e.printStackTrace();

                }
            }
            final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, appConfig.getBgNative());

            final FbNativeAdListener fbListener = new FbNativeAdListener(context, container, appConfig, iconView, fbNativeAd);
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(fbListener).build());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public static void loadLargeNativeAd(Context context, ViewGroup container) {
        setupLargeNativeAd(context,
                 container);
    }

    /**
     * Returns the view filled by setupSmallNativeAd, despite the field name. The same holds for
     * the other getSmall* getters.
     */
    public static MediaView getSmallMediaView() {
        return largeMediaView;
    }

    public static TextView getSmallRatingView() {
        return largeRatingView;
    }


    public static TextView getSmallDescriptionView() {
        return largeDescriptionView;
    }

    public static ArrayList getSmallClickableViews() {
        return largeClickableViews;
    }

    public static NativeAdView getSmallNativeAdView () {
        return largeNativeAdView;
    }

    /**
     * Returns the field set by setupLargeNativeAd. The same holds for the other getLarge* getters.
     */
    public static ImageView getLargeIconView() {
        return iconView;
    }

    public static TextView getLargeTitleView() {
        return titleView;
    }

    public static MediaView getLargeMediaView() {
        return mediaView;
    }

    public static TextView getLargeRatingView() {
        return ratingView;
    }

    public static TextView getLargeDescriptionView() {
        return descriptionView;
    }

    public static ArrayList getLargeClickableViews() {
        return clickableViews;
    }

    public static NativeAdView getLargeNativeAdView() {
        return nativeAdView;
    }


    public static void setupLargeNativeAd(final Context context, final ViewGroup scrollViewAdLayout) {
       smallNativeAd = new NativeAd(context, AdIds.appnextKeyC);
        // attachToRoot is true, so the layout joins the container right away, before the ad loads.
        // Each call adds another copy.
        View scrollView = LayoutInflater.from(context).inflate(R.layout.apnxt_native_layout,scrollViewAdLayout,true);
         nativeAdView = scrollView.findViewById(R.id.na_viewlrg);
         iconView = scrollView.findViewById(R.id.na_iconlrg);
        titleView = scrollView.findViewById(R.id.na_titlelrg);
        mediaView = scrollView.findViewById(R.id.na_medialrg);
        installButton = scrollView.findViewById(R.id.installlrg);
        ratingView = scrollView.findViewById(R.id.ratinglrg);
        descriptionView = scrollView.findViewById(R.id.descriptionlrg);

        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);
        smallNativeAd.setPrivacyPolicyColor(0);

        smallNativeAd.setAdListener(new AppnextLargeNativeListener(context, scrollViewAdLayout));

        smallNativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY) // Sets the caching policy
                .setCreativeType(NativeAdRequest.CreativeType.ALL) // Sets the creative type
                .setVideoLength(NativeAdRequest.VideoLength.SHORT) // Sets the length of videos
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }


    public static void setupSmallNativeAd(final Context context, final ViewGroup scrollViewAdLayout) {
        largeNativeAd = new NativeAd(context, AdIds.appnextKeyD);
        // Attached to the container at once. Repeated calls add another copy and overwrite the
        // large* fields.
        View scrollView = LayoutInflater.from(context).inflate(R.layout.apnxt_native_small_layout,scrollViewAdLayout,true);
        largeNativeAdView = scrollView.findViewById(R.id.na_view);
        largeIconView = scrollView.findViewById(R.id.na_icon);
        largeTitleView = scrollView.findViewById(R.id.na_title);
        largeMediaView = scrollView.findViewById(R.id.na_media);
        largeInstallButton = scrollView.findViewById(R.id.install);
        largeRatingView = scrollView.findViewById(R.id.rating);
        largeDescriptionView = scrollView.findViewById(R.id.description);

        largeClickableViews = new ArrayList<>();
        largeClickableViews.add(largeInstallButton);
        largeClickableViews.add(largeMediaView);
        largeNativeAd.setPrivacyPolicyColor(0);

        largeNativeAd.setAdListener(new AppnextSmallNativeListener(context, scrollViewAdLayout));

        largeNativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY) // Sets the caching policy
                .setCreativeType(NativeAdRequest.CreativeType.ALL) // Sets the creative type
                .setVideoLength(NativeAdRequest.VideoLength.SHORT) // Sets the length of videos
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }


    /**
     * Banner counterpart of loadFbNativeAd. It shows a cached small fallback first, then requests
     * a Facebook native banner ad.
     */
    public static void loadFbNativeBannerAd(Context context, ViewGroup container) {
        AdPrefs appConfig = new AdPrefs(context);
        try {
            if (!NativeCache.cachedAds.isEmpty()){
                try {
                    container.removeAllViews();
                    container.addView(new NativeAdViewFactory().createSmallFallbackView(context));
                } catch (Exception e){
                    e.printStackTrace();

                }
            }
            NativeBannerAd fbBannerAd = new NativeBannerAd(context, appConfig.getBgNativeBanner());
            FbNativeBannerAdListener fbBannerListener = new  FbNativeBannerAdListener(context, container, appConfig, fbBannerAd);
            fbBannerAd.loadAd(fbBannerAd.buildLoadAdConfig().withAdListener(fbBannerListener).build());
        }
        catch (Exception e){
            e.printStackTrace();

        }
    }

    public static ImageView getSmallIconView() {
        return largeIconView;
    }

    public static TextView getSmallTitleView() {
        return largeTitleView;
    }

}
