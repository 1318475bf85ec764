// Stand-in for the Facebook SDK start (com.facebook.FacebookSdk: setApplicationId sets the application id,
// sdkInitialize initializes the SDK). No network: it only keeps its state.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static String appId;
    public static Context context;

    public static void setApplicationId(String applicationId) {
        appId = applicationId;
    }

    public static void sdkInitialize(Context ctx) {
        context = ctx;
    }
}
