// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
