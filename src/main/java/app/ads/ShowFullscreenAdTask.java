package app.ads;

/**
 * The status is set before showAd() so that the close listener reads this status. Any failure is
 * only printed.
 */
public final class ShowFullscreenAdTask implements Runnable {
    public final String status;

    public ShowFullscreenAdTask(String status) {
        this.status = status;
    }

    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.setAdStatus(status);
            AdManager.getAppnextInterstitial().showAd();
            AdManager.interstitialActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
