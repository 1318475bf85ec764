/*
 * Shows a loaded AdMob native ad in the small template after a Facebook native banner failed. It
 * swaps the inflated layout into the owner's container, makes the template visible, applies the
 * default AdConfig styles and binds the ad.
 */
package app.ads;

import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_code.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class FbBannerLoadedBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{

    public final View adView;
    public final TemplateView templateView;
    public final FbNativeBannerAdListener owner;


    public FbBannerLoadedBinder(FbNativeBannerAdListener owner, View adView, TemplateView templateView)
    {
        this.owner = owner;
        this.adView = adView;
        this.templateView = templateView;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

         AdConfig styles = new AdConfig.Builder().getConfig();

        // The layout was inflated unattached, so it only replaces the container's contents here,
        // once an ad exists, such as a cached fallback view added earlier.
        owner.container.removeAllViews();
        owner.container.addView(adView);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(unifiedNativeAd);

    }
}
