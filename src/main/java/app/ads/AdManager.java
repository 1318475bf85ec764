/*
 * Coordinates full-screen ads from several ad networks through static state that the listener and
 * task classes it creates also read and write. initAds stores the shared context and preferences,
 * initializes the SDKs and starts a Facebook interstitial load and a StartApp banner load.
 * showInterstitial then picks the first ready interstitial in a fixed order: Facebook, AdMob,
 * Appnext, StartApp. If none is ready, it ends at once through closeAd. The caller's status and
 * callback are kept in adStatus and adCallback, so closeAd can decide later whether to report
 * completion.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import landevex.randomchat.live.talktostrangers.R;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdManager {


   public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public static com.facebook.ads.InterstitialAd fbInterstitial;
    public static Interstitial appnextInterstitial;
    public static StartAppAd startAppInterstitial;
    public static Context appContext;
    /**
     * Set true when initAds starts a Facebook load. While true, showInterstitial tries to show an
     * ad; while false, the next initAds call starts a fresh load.
     */
    public static boolean interstitialActive = false;
    /**
     * Set true together with interstitialActive in initAds. showInterstitialOnce only shows when
     * this is false.
     */
    public static boolean initialized = false;
    public static AdPrefs adPrefs;
    public static Dialog loadingDialog;
    /**
     * Status of the latest show request. closeAd calls onComplete for any value except "Fail",
     * including the initial empty string.
     */
    public static String adStatus = "";
    /**
     * Callback of the latest showInterstitial call. closeAd uses it without a null check, so a
     * show call must set it first.
     */
    public static AdCallback adCallback;
    public static boolean startAppReady = false;
    /**
     * Nothing in this class clears this flag, so initAds starts the StartApp banner load at most
     * once unless other code resets it.
     */
    public static boolean startAppLoading = false;
    public static StartAppAd startAppBanner;



    /**
     * The context is cast to Activity, so passing any other Context type throws
     * ClassCastException.
     */
    public static void initAds(Context context, String currentStatus) {

        appContext = context;
        adPrefs = new AdPrefs(appContext);

        // The AdMob app id comes from AdPrefs, which is rebuilt here from the new context.
        MobileAds.initialize(appContext, adPrefs.getAmAppId());

         AudienceNetworkInitializer.initializeIfNeeded(context);

        Appnext.init(context);
        Activity activity = (Activity) context;

        AdSettings.addTestDevice(AdIds.appnextKeyA);

         // Only when no interstitial is pending, a loaded Facebook ad is destroyed before a new
         // one is requested. A failure while destroying it is logged and the new load still
         // starts.
         if (!interstitialActive) {
            try {
                if (fbInterstitial != null) {
                    if (fbInterstitial.isAdLoaded()) {
                        fbInterstitial.destroy();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adStatus = currentStatus;
            interstitialActive = true;
            initialized = true;
            loadFbInterstitial();
        }

        // Both StartApp flags are set before the load begins, so startAppReady is true even while
        // the banner is still loading.
        if (!startAppLoading) {
            adStatus = currentStatus;
            startAppLoading = true;
            startAppReady = true;
            loadStartAppBanner();
        }

    }

    public static void loadStartAppBanner() {
        startAppBanner = new StartAppAd(appContext);
        startAppBanner.loadAd(new StartAppFlagListener());
    }

    /**
     * Returns its argument, so the call can be used inline where the status value is needed.
     */
    public static String setAdStatus(String status) {
        adStatus = status;
        return status;
    }

    public static boolean setStartAppReady(boolean flag) {
        startAppReady = flag;
        return flag;
    }

    public static String getAdStatus() {
        return adStatus;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Shows an interstitial unless a load that initAds started is still pending (the load listeners
     * clear initialized), and passes "false" as the status.
     */
    public void showInterstitialOnce(Context context) {
        if (!initialized) {
            showInterstitial(context, "false", new NoOpAdCallback(this));
        }
    }

    /**
     * Tries the networks in order Facebook, AdMob, Appnext, StartApp. For example, with only
     * Appnext loaded, the first two checks fail and the Appnext branch shows the dialog. Any
     * exception, such as a null field for a network whose load was never started, is logged and
     * ends the call without reaching closeAd.
     */
    public static void showInterstitial(Context context, String currentStatus, AdCallback callback) {
        appContext = context;
        if (interstitialActive) {
            try {
                adCallback = callback;
                if (fbInterstitial.isAdLoaded()) {
                    showLoadingDialog(appContext);
                    // The Handler uses the calling thread's Looper, so this must run on a Looper
                    // thread. ShowInterstitialTask runs 1500 ms later with currentStatus, and
                    // interstitialActive stays true on this branch.
                    new Handler().postDelayed(new ShowInterstitialTask(currentStatus), 1500L);
                } else if (adMobInterstitial.isLoaded()) {
                    adStatus = currentStatus;
                    adMobInterstitial.show();
                    // After a direct show the flag is cleared, so the next initAds call starts a
                    // new Facebook load.
                    interstitialActive = false;
                } else if (appnextInterstitial.isAdLoaded()) {
                    showLoadingDialog(appContext);
                    new Handler().postDelayed(new ShowFullscreenAdTask(currentStatus), 1500L);
                } else if (startAppInterstitial.isReady()) {
                    adStatus = currentStatus;
                    showStartAppInterstitial();
                    interstitialActive = false;
                } else {
                    adStatus = currentStatus;
                    closeAd();
                    interstitialActive = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adCallback = callback;
            adStatus = currentStatus;
            closeAd();
        }
    }

    public static AdCallback getAdCallback() {
        return adCallback;
    }

    /**
     * For example, showInterstitial(ctx, "Fail", cb) with nothing loaded logs "Close" but never
     * calls cb.onComplete().
     */
    public static void closeAd() {
        Log.e("Ads", "Close");
        if (!adStatus.equals("Fail")) {
            getAdCallback().onComplete();
        }
    }

    /**
     * Creates a new dialog on each call and replaces the reference in loadingDialog. It cannot be
     * closed by touch or by the back key.
     */
    public static void showLoadingDialog(Context context) {
        loadingDialog = new Dialog(context, R.style.Transparent);
        loadingDialog.setContentView(R.layout.rlive_showads);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * The placement id comes from AdPrefs.getBgInterstitial. FacebookInterstitialListener receives
     * the load result.
     */
    public static void loadFbInterstitial() {
        adPrefs = new AdPrefs(appContext);
        fbInterstitial = new InterstitialAd(appContext, adPrefs.getBgInterstitial());
        FacebookInterstitialListener facebookInterstitialListener = new FacebookInterstitialListener();
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }

    public static void loadStartAppInterstitial() {
        startAppInterstitial = new StartAppAd(appContext);
        startAppInterstitial.loadAd(new StartAppLoadListener());
    }

    public static void reloadStartAppInterstitial() {
        loadStartAppInterstitial();
    }

    /**
     * The callbacks are set after loadAd has been called on the new Interstitial.
     */
    public static void loadAppnextInterstitial() {
        Log.d("appnxtloads","insideappnxt");
        adPrefs = new AdPrefs(appContext);
        appnextInterstitial = new Interstitial(appContext, AdIds.appnextInterstitialPlacementId);
        appnextInterstitial.loadAd();
        appnextInterstitial.setOnAdLoadedCallback(new AppnextLoadListener());
        appnextInterstitial.setOnAdOpenedCallback(new AppnextOpenListener());
        appnextInterstitial.setOnAdClickedCallback(new AppnextClickListener());
        appnextInterstitial.setOnAdClosedCallback(new AppnextCloseListener());
        appnextInterstitial.setOnAdErrorCallback(new AppnextErrorListener());
    }

    public static void reloadAppnextInterstitial() {
        loadAppnextInterstitial();
    }

    /**
     * If construction throws, the exception is logged and adMobInterstitial keeps its previous
     * value. The second try block then logs any failure of loadAd on it.
     */
    public static void loadAdMobInterstitial() {
        try {
            adPrefs = new AdPrefs(appContext);
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(appContext);
            adMobInterstitial.setAdUnitId(adPrefs.getAmInterstitial());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdIds.testDeviceHash).build();
        try {
            adMobInterstitial.loadAd(adRequest);
            adMobInterstitial.setAdListener(new AdMobListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadAdMobInterstitial() {
        loadAdMobInterstitial();
    }

    /**
     * Requires loadStartAppInterstitial to have set startAppInterstitial. StartAppDisplayListener
     * receives the display events.
     */
    public static void showStartAppInterstitial() {
        startAppInterstitial.showAd(new StartAppDisplayListener());
    }

    public static com.facebook.ads.InterstitialAd getFbInterstitial() {
        return fbInterstitial;
    }

    public static Interstitial getAppnextInterstitial() {
        return appnextInterstitial;
    }

    /**
     * Initializes the Audience Network SDK only when it reports itself uninitialized. The SDK
     * debugger is turned on only when VolleyLog.DEBUG is set, and the init result message is
     * logged.
     */
    public static class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {

        /*
        Initialize the Audience Network SDK if not already initialized.
         */
          public static void initializeIfNeeded(Context context) {

            if (!AudienceNetworkAds.isInitialized(context)) {
                if (com.android.volley.VolleyLog.DEBUG) {
                    AdSettings.turnOnSDKDebugger(context);
                }
                AudienceNetworkAds.buildInitSettings(context).withInitListener(new AudienceNetworkInitializer()).initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult result) {
            Log.d("FBAudienceNetwork", result.getMessage());
        }
    }

}
