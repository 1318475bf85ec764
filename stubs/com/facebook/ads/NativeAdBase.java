// Stand-in for Facebook Audience Network SDK: no network; see standin.ads.AdFill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import standin.ads.AdFill;

/** Base of NativeAd and NativeBannerAd: a loaded ad holds the texts of the test's fill. */
public class NativeAdBase implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener listener;
    public String[] texts;

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        final String[] fill = AdFill.of(AdFill.FACEBOOK);
        AdFill.post(() -> {
            // No media, icon, impression or click is ever reported. Only the two texts load.
            texts = fill;
            if (fill != null) listener.onAdLoaded(this);
            else listener.onError(this, new AdError("No fill"));
        });
    }

    public String getAdHeadline() {
        return AdFill.text(texts, 0);
    }

    public String getAdBodyText() {
        return AdFill.text(texts, 1);
    }

    @Override
    public void destroy() {
        texts = null;
    }

    /** The rendered view: headline and body, at least heightDp high. */
    static View render(Context context, NativeAdBase ad, int heightDp) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // A plain layout with two texts stands in for the SDK template. As an example, 300 dp at
        // density 2 gives 600 px.
        view.setMinimumHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        for (String text : new String[]{ad.getAdHeadline(), ad.getAdBodyText()}) {
            TextView textView = new TextView(context);
            textView.setText(text);
            view.addView(textView);
        }
        return view;
    }

    /** Builder and config in one. */
    public static class LoadAdConfig {
        public NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
