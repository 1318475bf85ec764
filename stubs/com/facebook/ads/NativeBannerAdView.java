// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120(120);

        public final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    /** The rendered banner in the given background and text colours. */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        LinearLayout view = (LinearLayout) NativeAdBase.render(context, ad, type.heightDp);
        view.setBackgroundColor(attributes.backgroundColor);
        ((TextView) view.getChildAt(0)).setTextColor(attributes.titleTextColor);
        ((TextView) view.getChildAt(1)).setTextColor(attributes.descriptionTextColor);
        return view;
    }
}
