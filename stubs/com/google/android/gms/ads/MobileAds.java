// Stand-in for Google Mobile Ads (AdMob) SDK: no network; see standin.ads.AdFill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
