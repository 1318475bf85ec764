// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
