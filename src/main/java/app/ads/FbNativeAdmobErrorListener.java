/*
 * Last AdMob step of the large native fallback chain: on a failed load it logs the message, hides
 * the large template and loads an Appnext large native ad into the owner's container.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_code.TemplateView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class FbNativeAdmobErrorListener extends AdListener
{
     public final TemplateView templateView;
    public final FbNativeAdListener owner;

    public FbNativeAdmobErrorListener(FbNativeAdListener owner, TemplateView templateView) {
        this.owner = owner;
        this.templateView = templateView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("NativeAds", "Error");
        Log.e("admobNativeAds", "Error" + loadAdError.getMessage());
        templateView.setVisibility(View.GONE);
        NativeAdHelper.loadLargeNativeAd(owner.context, owner.container);
    }
}
