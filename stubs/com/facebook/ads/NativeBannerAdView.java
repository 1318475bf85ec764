// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120(120);

        public final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return NativeAdBase.render(context, ad, type.heightDp);
    }
}
