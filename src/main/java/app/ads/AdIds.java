package app.ads;

import android.content.Context;

/**
 * Static ad application and placement ids for several ad networks, exposed as public mutable
 * fields.
 */
public class AdIds {

    public static String adAppId = "YOUR_APP_ID";
    public static String adMobAppKey = "YOUR_ADMOB_APP_ID";
    public static String adBannerUnitId = "YOUR_AD_UNIT_ID_1";
    public static String adInterstitialUnitId = "YOUR_AD_UNIT_ID_2";
    public static String testDeviceHash = "YOUR_TEST_DEVICE_ID";

    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public static String facebookNativeUnitId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String facebookInterstitialUnitId = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    public static String facebookBannerUnitId = "YOUR_FACEBOOK_PLACEMENT_ID_3";

    public static String appnextKeyA = "YOUR_APPNEXT_PLACEMENT_ID_1";
    public static String appnextKeyB = "YOUR_APPNEXT_PLACEMENT_ID_2";
    public static String appnextKeyC = "YOUR_APPNEXT_PLACEMENT_ID_3";
    public static String appnextKeyD = "YOUR_APPNEXT_PLACEMENT_ID_4";

    /**
     * Starts ads with status "Fail", the value the close listeners check before re-initialising
     * and calling back.
     */
    public static void showInterstitialFallback(Context context) {
        AdPrefs prefs = new AdPrefs(context);
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            AdManager.initAds(context, "Fail");
        } else {
            AdManager.initAds(context, "Fail");
        }
    }

    /**
     * Shows an interstitial through a new AdManager instance.
     */
    public static void showInterstitialAlt(Context context) {
        AdPrefs prefs = new AdPrefs(context);
        if (prefs.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            new AdManager().showInterstitialOnce(context);
        } else {
            new AdManager().showInterstitialOnce(context);
        }
    }
}
