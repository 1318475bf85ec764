package app.ads;

/**
 * The status is set before show() so that the dismiss listener reads this status. Any failure is
 * only printed.
 */
public final class ShowInterstitialTask implements Runnable {
    public final String status;

    public ShowInterstitialTask(String status) {
        this.status = status;
    }

    @Override
    public void run() {
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.setAdStatus(status);
            AdManager.getFbInterstitial().show();
            AdManager.interstitialActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
