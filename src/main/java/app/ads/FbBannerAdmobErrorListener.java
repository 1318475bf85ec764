/*
 * When the AdMob fallback for a failed Facebook native banner also fails to load, hides the small
 * template and loads an Appnext small native ad into the owner's container.
 */
package app.ads;

import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_code.TemplateView;

import com.google.android.gms.ads.AdListener;

public class FbBannerAdmobErrorListener extends AdListener{
    public final FbNativeBannerAdListener owner;
    public final TemplateView templateView;

    public FbBannerAdmobErrorListener(FbNativeBannerAdListener owner, TemplateView templateView)
    {
        this.owner = owner;
        this.templateView = templateView;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        templateView.setVisibility(View.GONE);
        NativeAdHelper.loadSmallNativeAd(owner.context, owner.container);

    }
}
