package app.ads;

/**
 * The status is set before show() so that the dismiss listener reads this adName. Any failure is
 * only printed.
 */
public final class ShowInterstitialTask implements Runnable {
    public final String adName;

    public ShowInterstitialTask(String adName) {
        this.adName = adName;
    }

    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.setAdStatus(adName);
            AdManager.getFbInterstitial().show();
            AdManager.interstitialActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
