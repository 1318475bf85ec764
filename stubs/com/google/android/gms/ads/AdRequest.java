// Stand-in for Google Mobile Ads (AdMob) SDK: no network; see standin.ads.AdFill.
package com.google.android.gms.ads;

public class AdRequest {
    public final String testDevice;

    AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    public static class Builder {
        public String testDevice;

        public Builder addTestDevice(String deviceId) {
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevice);
        }
    }
}
