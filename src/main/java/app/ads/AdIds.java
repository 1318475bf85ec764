/*
 * Holds ad network identifiers as public static mutable strings and offers two static entry points
 * that read the stored interstitial type before handing off to AdManager. Each entry point builds
 * a fresh AdPrefs from the given context. With nothing stored, getInterstitialAdsType yields its
 * default, which equals the compared string. Whatever the comparison gives, initAds forwards the
 * status "Fail", and showInterstitialOnce delegates to a new AdManager instance.
 */
package app.ads;

import android.content.Context;

public class AdIds {

    public static String startAppAppId = "YOUR_APP_ID";
    public static String adMobAppKey = "YOUR_ADMOB_APP_ID";
    public static String adMobInterstitialUnitId = "YOUR_AD_UNIT_ID_1";
    public static String adMobNativeUnitId = "YOUR_AD_UNIT_ID_2";
    public static String testDeviceHash = "YOUR_TEST_DEVICE_ID";

    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public static String facebookInterstitialUnitId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String facebookNativeUnitId = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    public static String facebookBannerUnitId = "YOUR_FACEBOOK_PLACEMENT_ID_3";

    public static String appnextKeyA = "YOUR_APPNEXT_PLACEMENT_ID_1";
    public static String appnextInterstitialPlacementId = "YOUR_APPNEXT_PLACEMENT_ID_2";
    public static String appnextLargeNativePlacementId = "YOUR_APPNEXT_PLACEMENT_ID_3";
    public static String appnextSmallNativePlacementId = "YOUR_APPNEXT_PLACEMENT_ID_4";

    public static void initAds(Context context) {
        AdPrefs prefs = new AdPrefs(context);
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            AdManager.initAds(context, "Fail");
        } else {
            AdManager.initAds(context, "Fail");
        }
    }

    /**
     * A new AdManager is built on each call, so nothing held by an instance carries over between
     * calls.
     */
    public static void showInterstitialOnce(Context context) {
        AdPrefs prefs = new AdPrefs(context);
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            new AdManager().showInterstitialOnce(context);
        } else {
            new AdManager().showInterstitialOnce(context);
        }
    }
}
