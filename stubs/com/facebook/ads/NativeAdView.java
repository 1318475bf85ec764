// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        public final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeAd ad, Type type) {
        return NativeAdBase.render(context, ad, type.heightDp);
    }
}
