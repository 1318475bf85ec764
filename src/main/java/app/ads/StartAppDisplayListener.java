/*
 * StartApp display listener in which hiding and failing to display both end the ad flow the same
 * way. Unless AdManager's status is "Fail", ads are re-initialised with that status and the stored
 * completion callback runs. Because a non-displayed ad is treated like a closed one, the caller
 * still continues.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppDisplayListener implements AdDisplayListener {

    @Override
    public void adHidden(Ad ad) {
        if (!AdManager.getAdStatus().equals("Fail")) {
            AdManager.initAds(AdManager.getAppContext(), AdManager.getAdStatus());
            AdManager.getAdCallback().onComplete();
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        if (!AdManager.getAdStatus().equals("Fail")) {
            AdManager.initAds(AdManager.getAppContext(), AdManager.getAdStatus());
            AdManager.getAdCallback().onComplete();
        }
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {
    }
}
