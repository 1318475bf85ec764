/*
 * Receives the result of a Facebook native banner load for a small slot. On success it renders a
 * 120-high banner with black-and-white colors inside a blue frame. On error it requests an AdMob
 * native ad for the small template. FbBannerLoadedBinder shows that ad if it loads, and
 * FbBannerAdmobErrorListener falls back to an Appnext small native ad if it does not. Both helper
 * classes reach the context and container through this object.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_code.TemplateView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class FbNativeBannerAdListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup container;
    public final AdPrefs appConfig;
     public final NativeBannerAd fbBannerAd;

    public FbNativeBannerAdListener(final Context context, final ViewGroup container, final AdPrefs appConfig, final NativeBannerAd fbBannerAd) {
        this.context = context;
        this.container = container;
        this.appConfig = appConfig;
        this.fbBannerAd = fbBannerAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        {
            try {
                // Inflated unattached, so the container keeps its current content, such as a
                // cached fallback view, until an AdMob ad loads.
                View adView = LayoutInflater.from(context).inflate(R.layout.ads_am_activity_native_ads_temp, container, false);

                TemplateView templateSmall = adView.findViewById(R.id.my_template_small);
                TemplateView templateLarge = adView.findViewById(R.id.my_template_large);

                // Both templates start hidden, and only the small one is shown by the binder.
                templateLarge.setVisibility(View.GONE);

                templateSmall.setVisibility(View.GONE);

                // Fall back to an AdMob native ad shown in the small template
                AdLoader.Builder builder = new AdLoader.Builder(context, appConfig.getAmNativeBigHome());
                // The request uses the same AdMob unit id, getAmNativeBigHome, as the large
                // fallback, but binds the ad into the small template.
                builder.forUnifiedNativeAd(new FbBannerLoadedBinder(this, adView, templateSmall));
                AdLoader adLoader = builder.withAdListener(new FbBannerAdmobErrorListener (FbNativeBannerAdListener.this, templateSmall)).build();
                adLoader.loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceHash).build());
            }
            catch (Exception e)
            {
                // A setup failure is only logged, and the container keeps whatever it already
                // showed.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            final NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                    .setBackgroundColor(Color.BLACK)
                    .setTitleTextColor(Color.WHITE)
                    .setDescriptionTextColor(Color.LTGRAY)

                    .setButtonColor(Color.WHITE)
                    .setButtonTextColor(Color.BLACK);

            // Renders the fbBannerAd field, which is the ad this listener was registered on. The
            // attributes set the banner's background, text and button colors.
            final View adView = com.facebook.ads.NativeBannerAdView.render(context, fbBannerAd, NativeBannerAdView.Type.HEIGHT_120, attributes);
            Log.e("Native Ad", "Loaded");
            Log.e("NativeAds", "Loaded - FB");
            container.removeAllViews();
            // The padding with the blue background forms a 3-pixel border around the banner.
            container.setPadding(3,3,3,3);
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
