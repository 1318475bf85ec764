/*
 * Shows a loaded AdMob native ad in the large template after a Facebook native ad failed. It
 * replaces the container's contents with the inflated layout, hides the placeholder icon, makes
 * the template visible and binds the ad with default AdConfig styles.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_code.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class FbNativeLoadedBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{


    public final View adView;
    public final TemplateView templateView;
    public final FbNativeAdListener fbListener;

    public FbNativeLoadedBinder(FbNativeAdListener fbListener, View adView, TemplateView templateView) {
        this.fbListener = fbListener;
        this.adView = adView;
        this.templateView = templateView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        Log.e("NativeAds", "Loaded");
         AdConfig styles = new AdConfig.Builder().getConfig();
        // The container is cleared before adding the layout, so a cached fallback view shown
        // earlier is replaced rather than kept beside it.
        fbListener.container.removeAllViews();
        fbListener.container.addView(adView);
        fbListener.iconView.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(unifiedNativeAd);
    }
}
