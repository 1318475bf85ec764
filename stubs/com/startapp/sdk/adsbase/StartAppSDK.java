// Stand-in for the Start.io (StartApp) SDK: no network; see standin.ads.AdFill.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String applicationId) {
        appId = applicationId;
    }
}
