// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.core;

public class AppnextError {
    public static final String NO_ADS = "No Ads";

    public final String message;

    public AppnextError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
