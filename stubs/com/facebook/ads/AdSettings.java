// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;

public class AdSettings {
    public static final ArrayList<String> testDevices = new ArrayList<>();
    public static boolean debugger;

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }

    public static void turnOnSDKDebugger(Context context) {
        debugger = true;
    }
}
