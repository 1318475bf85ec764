/*
 * Runs when an Appnext interstitial closes. Unless AdManager's status is "Fail", it re-initialises
 * ads with that status and then calls the stored completion callback.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;

public final class AppnextCloseListener implements OnAdClosed {

    @Override
    public void onAdClosed() {
        if (!AdManager.getAdStatus().equals("Fail")) {
            AdManager.initAds(AdManager.getAppContext(), AdManager.getAdStatus());
            AdManager.getAdCallback().onComplete();
        }
    }
}
