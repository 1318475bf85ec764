/*
 * Receives the result of a Facebook native ad load for a large slot. On success it renders the ad
 * in a 300-high view inside a blue frame and hides the placeholder icon. On error it requests an
 * AdMob native ad for the large template. FbNativeLoadedBinder shows that ad if it loads, and
 * FbNativeAdmobErrorListener moves on to an Appnext large native ad if it does not. The fields
 * keep the context, container, preferences, icon and ad, and both helper classes read them.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_code.TemplateView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class FbNativeAdListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup container;
    public final AdPrefs appConfig;
    public final ImageView iconView;
     public final NativeAd fbNativeAd;



    public FbNativeAdListener(final Context context, final ViewGroup container, final AdPrefs appConfig, final ImageView iconView, final NativeAd fbNativeAd) {
        this.context = context;
        this.container = container;
        this.appConfig = appConfig;
        this.iconView = iconView;
        this.fbNativeAd = fbNativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("fbbbbbbbbbbNativeAds", "Error" + adError.getErrorMessage());

        {
            try {
                // Inflated with attachToRoot false, so the container keeps its current view until
                // FbNativeLoadedBinder adds this layout.
                View adView = LayoutInflater.from(context).inflate(R.layout.ads_am_activity_native_ads_temp, container, false);

                TemplateView templateSmall = adView.findViewById(R.id.my_template_small);

                TemplateView templateLarge = adView.findViewById(R.id.my_template_large);
                // Both templates start hidden, and only the large one is made visible by the
                // binder.
                templateSmall.setVisibility(View.GONE);
                templateLarge.setVisibility(View.GONE);
                // Fall back to an AdMob native ad shown in the large template
                AdLoader.Builder builder = new AdLoader.Builder(context, appConfig.getAmNativeBigHome());
                builder.forUnifiedNativeAd(new FbNativeLoadedBinder(this, adView, templateLarge));

                AdLoader adLoader = builder.withAdListener(new FbNativeAdmobErrorListener(FbNativeAdListener.this, templateLarge)).build();

                // The request includes AdIds.testDeviceHash as a test device. Any exception while
                // building or loading is logged, and no further fallback runs.
                adLoader.loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceHash).build());

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
        iconView.setVisibility(View.GONE);

        // Renders the fbNativeAd field rather than the ad parameter. This listener is registered
        // only on that field's load.
        final View adView = com.facebook.ads.NativeAdView.render(context, fbNativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
        Log.e("NativeAds", "Loaded - FB");
        container.removeAllViews();
        // The 3-pixel padding shows the blue background as a border around the rendered ad.
        container.setPadding(3, 3, 3, 3);
        container.setBackgroundColor(Color.parseColor("#2B71DA"));
        container.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onAdClicked(Ad ad) {

    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
