/*
 * Wraps a private SharedPreferences file that stores ad unit strings for two groups of keys, plus
 * an ad status and an interstitial type. Getters fall back to an empty string for the unit keys,
 * to "1" for the status and to "Your choice" for the type, so these getters do not return null.
 * Setters write through the one Editor created in the constructor and commit each change
 * synchronously, so the value is persisted by the time the setter returns.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Key names are public and non-final, so a caller that changes one reads and writes a
     * different preference entry from then on.
     */
    public String adStatusKey = "add_status";
    public String interstitialTypeKey = "InterstitialAdsType";
    public String amInterstitialKey = "AM_INTERTITIAL";
    public String amNativeBigHomeKey = "AM_NATIVE_BIG_HOME";
    public String amAppIdKey = "AM_APP_ID";

    public String bgInterstitialKey = "BG_Intertitial_KEY";
    public String bgNativeBannerKey = "BG_Native_Banner";
    public String bgNativeKey = "BG_Native_KEY";
    public String bgAppIdKey = "BG_App_ID";

    public AdPrefs(Context context) {
        // One editor is created here and shared by every setter.
        prefs = context.getSharedPreferences("ADS PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getAmAppId() {

        return prefs.getString(amAppIdKey, "");
    }

    public String getAmInterstitial() {

        return prefs.getString(amInterstitialKey, "");
    }

    public String getAmNativeBigHome() {

        return prefs.getString(amNativeBigHomeKey, "");
    }

    public String getBgAppId() {

        return prefs.getString(bgAppIdKey, "");
    }

    public String getBgInterstitial() {

        return prefs.getString(bgInterstitialKey, "");
    }

    public String getBgNativeBanner() {

        return prefs.getString(bgNativeBannerKey, "");
    }

    public String getBgNative() {

        return prefs.getString(bgNativeKey, "");
    }

    public void setAdStatus(String adStatus) {
        // commit blocks the calling thread until the write finishes, and its boolean success
        // result is ignored here and in every other setter.
        editor.putString(adStatusKey, adStatus).commit();
    }

    public String getAdStatus() {

        // With no stored status this returns "1", not an empty string like the unit getters.
        return prefs.getString(adStatusKey, "1");
    }

    public void setAmAppId(String amAppId) {
        editor.putString(amAppIdKey, amAppId).commit();
    }

    public void setAmInterstitial(String amInterstitial) {
        editor.putString(amInterstitialKey, amInterstitial).commit();
    }

    public void setAmNativeBigHome(String amNativeBigHome) {
        editor.putString(amNativeBigHomeKey, amNativeBigHome).commit();
    }


    public void setBgAppId(String bgAppId) {
        editor.putString(bgAppIdKey, bgAppId).commit();
    }

    public void setBgInterstitial(String bgInterstitial) {
        editor.putString(bgInterstitialKey, bgInterstitial).commit();
    }

    public void setBgNativeBanner(String bgNativeBanner) {
        editor.putString(bgNativeBannerKey, bgNativeBanner).commit();
    }

    public void setBgNative(String bgNative) {
        editor.putString(bgNativeKey, bgNative).commit();
    }

    public String getInterstitialAdsType() {

        // With nothing stored this returns "Your choice", the exact value AdIds compares against
        // while ignoring case.
        return prefs.getString(interstitialTypeKey, "Your choice");
    }
}
