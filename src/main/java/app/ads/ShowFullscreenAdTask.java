package app.ads;

/**
 * The status is set before showAd() so that the close listener reads this adName. Any failure is
 * only printed.
 */
public final class ShowFullscreenAdTask implements Runnable {
    public final String adName;

    public ShowFullscreenAdTask(String adName) {
        this.adName = adName;
    }

    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.setAdStatus(adName);
            AdManager.getAppnextInterstitial().showAd();
            AdManager.interstitialActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
