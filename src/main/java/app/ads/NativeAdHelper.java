/*
 * Entry points for filling a container with a native ad. loadFbNativeAd (large) and
 * loadFbNativeBannerAd (small) show a cached fallback view at once when NativeCache has entries,
 * then try Facebook. Their listeners fall back to AdMob and then, through loadLargeNativeAd or
 * loadSmallNativeAd, to an Appnext ad built by the setup methods. The Appnext listeners read the
 * views bound here through the getters, and replace the container with a cached fallback view if
 * the Appnext load fails.
 */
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
 * Static store of the Appnext native views. setupLargeNativeAd writes largeNativeAd and the
 * unprefixed fields, which getLarge* reads. setupSmallNativeAd writes smallNativeAd and the small*
 * fields, which getSmall* reads. Only one large and one small ad can be bound at a time, because a
 * new setup overwrites the previous views.
 */
public class NativeAdHelper {


    public static NativeAdView nativeAdView;
    public static Button installButton;
    public static NativeAd largeNativeAd;
    public static ImageView iconView;
    public static TextView titleView;
    public static TextView ratingView;
    public static TextView descriptionView;
    public static MediaView mediaView;
    /**
     * Holds the install button and the media view, which AppnextLargeNativeListener registers as
     * the ad's clickable views.
     */
    public static ArrayList<View> clickableViews;
    public static NativeAdView smallNativeAdView;
    public static ImageView smallIconView;
    public static TextView smallTitleView;
    public static TextView smallRatingView;
    public static TextView smallDescriptionView;
    public static MediaView smallMediaView;
    public static Button smallInstallButton;
    public static ArrayList<View> smallClickableViews;
    public static NativeAd smallNativeAd;


    /**
     * Called by FbBannerAdmobErrorListener as the last step of the small chain.
     */
    public static void loadSmallNativeAd(Context context, ViewGroup container) {
        setupSmallNativeAd(context,
                container);
    }


    /**
     * When NativeCache has entries, the large fallback view replaces the container's contents and
     * the icon is hidden before the Facebook load starts. A later successful load replaces that
     * view again. Any exception is logged.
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
            // The placement id comes from AdPrefs.getBgNative. The listener keeps this ad so it
            // can render it in onAdLoaded.
            final com.facebook.ads.NativeAd fbNativeAd = new com.facebook.ads.NativeAd(context, appConfig.getBgNative());

            final FbNativeAdListener fbListener = new FbNativeAdListener(context, container, appConfig, iconView, fbNativeAd);
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(fbListener).build());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Called by FbNativeAdmobErrorListener as the last step of the large chain.
     */
    public static void loadLargeNativeAd(Context context, ViewGroup container) {
        setupLargeNativeAd(context,
                 container);
    }

    /**
     * Returns the view filled by setupSmallNativeAd. The same holds for the other getSmall* getters.
     */
    public static MediaView getSmallMediaView() {
        return smallMediaView;
    }

    public static TextView getSmallRatingView() {
        return smallRatingView;
    }


    public static TextView getSmallDescriptionView() {
        return smallDescriptionView;
    }

    public static ArrayList getSmallClickableViews() {
        return smallClickableViews;
    }

    public static NativeAdView getSmallNativeAdView () {
        return smallNativeAdView;
    }

    /**
     * The getLarge* getters return the unprefixed fields written by setupLargeNativeAd. They are
     * null before its first call.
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


    /**
     * The layout is inflated with attachToRoot true, so it is added to the container at once and
     * the returned view is the container itself. The lookups below therefore search the whole
     * container, and repeated calls add another copy of the layout.
     */
    public static void setupLargeNativeAd(final Context context, final ViewGroup scrollViewAdLayout) {
       largeNativeAd = new NativeAd(context, AdIds.appnextLargeNativePlacementId);
        View scrollView = LayoutInflater.from(context).inflate(R.layout.apnxt_native_layout,scrollViewAdLayout,true);
         nativeAdView = scrollView.findViewById(R.id.na_viewlrg);
         iconView = scrollView.findViewById(R.id.na_iconlrg);
        titleView = scrollView.findViewById(R.id.na_titlelrg);
        mediaView = scrollView.findViewById(R.id.na_medialrg);
        installButton = scrollView.findViewById(R.id.installlrg);
        ratingView = scrollView.findViewById(R.id.ratinglrg);
        descriptionView = scrollView.findViewById(R.id.descriptionlrg);

        // Rebuilt on each call, so it holds exactly the install button and media view of the
        // latest lookup.
        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);
        largeNativeAd.setPrivacyPolicyColor(0);

        // The listener gets the container so that on error it can swap in the cached large
        // fallback view.
        largeNativeAd.setAdListener(new AppnextLargeNativeListener(context, scrollViewAdLayout));

        // The load starts only after the fields and listener are set, because onAdLoaded reads the
        // fields through the getters.
        largeNativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY) // Sets the caching policy
                .setCreativeType(NativeAdRequest.CreativeType.ALL) // Sets the creative type
                .setVideoLength(NativeAdRequest.VideoLength.SHORT) // Sets the length of videos
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }


    public static void setupSmallNativeAd(final Context context, final ViewGroup scrollViewAdLayout) {
        smallNativeAd = new NativeAd(context, AdIds.appnextSmallNativePlacementId);
        // Attached to the container at once. Repeated calls add another copy and overwrite the
        // small* fields.
        View scrollView = LayoutInflater.from(context).inflate(R.layout.apnxt_native_small_layout,scrollViewAdLayout,true);
        smallNativeAdView = scrollView.findViewById(R.id.na_view);
        smallIconView = scrollView.findViewById(R.id.na_icon);
        smallTitleView = scrollView.findViewById(R.id.na_title);
        smallMediaView = scrollView.findViewById(R.id.na_media);
        smallInstallButton = scrollView.findViewById(R.id.install);
        smallRatingView = scrollView.findViewById(R.id.rating);
        smallDescriptionView = scrollView.findViewById(R.id.description);

        smallClickableViews = new ArrayList<>();
        smallClickableViews.add(smallInstallButton);
        smallClickableViews.add(smallMediaView);
        smallNativeAd.setPrivacyPolicyColor(0);

        // The listener gets the container so that on error it can swap in the cached small
        // fallback view.
        smallNativeAd.setAdListener(new AppnextSmallNativeListener(context, scrollViewAdLayout));

        smallNativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY) // Sets the caching policy
                .setCreativeType(NativeAdRequest.CreativeType.ALL) // Sets the creative type
                .setVideoLength(NativeAdRequest.VideoLength.SHORT) // Sets the length of videos
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }


    /**
     * Small-slot counterpart of loadFbNativeAd: with entries in NativeCache, the small fallback
     * view replaces the container's contents first. No placeholder icon is involved.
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
            // The placement id comes from AdPrefs.getBgNativeBanner. Any exception while creating
            // or loading the ad is logged.
            NativeBannerAd fbBannerAd = new NativeBannerAd(context, appConfig.getBgNativeBanner());
            FbNativeBannerAdListener fbBannerListener = new  FbNativeBannerAdListener(context, container, appConfig, fbBannerAd);
            fbBannerAd.loadAd(fbBannerAd.buildLoadAdConfig().withAdListener(fbBannerListener).build());
        }
        catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Used by AppnextSmallNativeListener to show the ad's icon. Returns null before
     * setupSmallNativeAd has run.
     */
    public static ImageView getSmallIconView() {
        return smallIconView;
    }

    public static TextView getSmallTitleView() {
        return smallTitleView;
    }

}
