/*
 * Launch screen that initializes the ad and push SDKs, starts three background services and fills
 * in default ad settings. It then asks for phone-state, camera and audio permissions, and once all
 * are granted it waits 1500 ms before moving on. onCreate runs the setup in order, then either
 * requests the permissions or calls proceedAfterPermissions straight away.
 * onRequestPermissionsResult asks again until all three are granted or a denial is permanent.
 * proceedAfterPermissions marks the app as foreground and schedules SplashDelayRunnable on the
 * static handler; openStartScreen opens rlive_startAct and finishes this screen.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdIds;
import app.ads.AdPrefs;
import app.ui.callbacks.SplashAdListener;
import app.ui.callbacks.SplashDelayRunnable;
import app.util.Prefs;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService;
import landevex.randomchat.live.talktostrangers.rlive_code.FirebaseDownloadService_new;
import landevex.randomchat.live.talktostrangers.rlive_model.APIService;
import landevex.randomchat.live.talktostrangers.rlive_model.ApiUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import com.android.volley.VolleyLog;
import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;

public class rlive_Splash extends AppCompatActivity {
    public AdPrefs settings;
    public APIService apiService;
    /**
     * Static so that the static showInterstitialIfLoaded can reach it; each onCreate replaces it
     * with a new, unloaded ad.
     */
    public static InterstitialAd adMob;
    /**
     * A static handler on the main looper, so SplashDelayRunnable runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rlive_activity_splash);
        apiService = ApiUtils.getAPIService();
        // start AdMob live
        MobileAds.initialize(getApplicationContext(), getString(R.string.admobid));
// start FB ads live
        FacebookSdk.setApplicationId(getString(R.string.fbappid));
        FacebookSdk.sdkInitialize(getApplicationContext());

        StartAppSDK.init(this, AdIds.startAppAppId);

        // disable automatic interstitials and the splash ad
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        Intent i = new Intent(this, FirebaseDownloadService.class);
        startService(i);

        i = new Intent(this, FirebaseDownloadService_new.class);
        startService(i);

        // init AdMob interstital
        adMob = createInterstitialAd();
        initDefaultSettings();


        AdIds.initAds(this);
        // Resets the BUSY flag to false on every launch.
        Prefs.saveBoolean(Prefs.BUSY_KEY, false, this);

        // startService on a service that is already running only delivers a new start command, so
        // the video request in rlive_FirebaseService.onCreate is made only when that service is
        // first created.
        i = new Intent(this, rlive_FirebaseService.class);
        startService(i);

        AudienceNetworkAds.initialize(this);
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(false);
        builder.init();

        // initializeAudienceNetwork runs its init, with a listener attached, only if the SDK does
        // not yet report itself initialized.
        FacebookAdsInitializer.initializeAudienceNetwork(getApplicationContext());


        // Shows adMob only if it has finished loading; otherwise nothing happens and startup
        // carries on.
        showInterstitialIfLoaded();

        // Runtime permissions exist only from Android 6.0 (M); below that they are granted at
        // install, so startup goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int phoneStatePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int recordAudioPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

            // If any one permission is missing, all three are requested again.
            if (phoneStatePermissionCheck == PackageManager.PERMISSION_DENIED || cameraPermissionCheck == PackageManager.PERMISSION_DENIED || recordAudioPermissionCheck == PackageManager.PERMISSION_DENIED) {
                String[] permissions = new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                };
                // Request code 1 sends the answer to the first case of onRequestPermissionsResult.
                requestPermissions(permissions, 1);
            } else {
                proceedAfterPermissions();
            }
        } else {
            proceedAfterPermissions();
        }
    }

    public final void proceedAfterPermissions() {
        rlive_app.getInstance().inForeground = true;
        scheduleStart();
    }

    // FB ads live

    public static class FacebookAdsInitializer implements AudienceNetworkAds.InitListener {

        public static void initializeAudienceNetwork(final Context ctx) {
            if (!AudienceNetworkAds.isInitialized(ctx)) {
                // The SDK debugger is switched on only when Volley's debug logging flag is set.
                if (VolleyLog.DEBUG) {
                    AdSettings.turnOnSDKDebugger(ctx);
                }
                AudienceNetworkAds
                        .buildInitSettings(ctx)
                        .withInitListener(new FacebookAdsInitializer())
                        .initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult result) {
            // Only logs the init result; startup does not wait for this callback.
            Log.d("FBAudienceNetwork", result.getMessage());

        }
    }

    /**
     * Returns a new ad that is not yet loaded, bound to the AdMob interstitial unit, with
     * SplashAdListener receiving its events.
     */
    public final InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.adMobInterstitialUnitId);
        interstitialAd.setAdListener(new SplashAdListener(this));
        return interstitialAd;
    }

    /**
     * Fills each of seven ad settings with its AdIds default only when the stored value is empty,
     * so any non-empty value saved earlier is kept.
     */
    public void initDefaultSettings() {
        settings = new AdPrefs(this);

        if (settings.getAmAppId().equals("")) {
            settings.setAmAppId(AdIds.adMobAppKey);
        }

        if (settings.getAmInterstitial().equals("")) {
            settings.setAmInterstitial(AdIds.adMobInterstitialUnitId);
        }

        if (settings.getAmNativeBigHome().equals("")) {
            settings.setAmNativeBigHome(AdIds.adMobNativeUnitId);
        }

        if (settings.getBgAppId().equals("")) {
            settings.setBgAppId(AdIds.facebookAppId);
        }

        // Logged before the default may be written, so an empty value here means the default is
        // about to be stored.
        Log.e("Ad", "setDefaultVideo: "+settings.getBgInterstitial());


        if (settings.getBgInterstitial().equals("")) {
            settings.setBgInterstitial(AdIds.facebookInterstitialUnitId);
        }


        if (settings.getBgNativeBanner().equals("")) {
            settings.setBgNativeBanner(AdIds.facebookBannerUnitId);
        }



        if (settings.getBgNative().equals("")) {
            settings.setBgNative(AdIds.facebookNativeUnitId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Needs exactly three results, all granted. A denial that the OS may still ask
                // about, or an empty array from an interrupted request, leads to another request;
                // a denial for good is not asked again, as the OS would refuse it at once.
                if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermissions();
                } else if (grantResults.length == 0 || shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
                        || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    String[] permissionsToRequest = new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    };
                    requestPermissions(permissionsToRequest, 1);
                }
                // Returning keeps request code 1 out of the default branch. In the remaining case,
                // a permanent denial with some permission still missing, neither branch runs, so
                // scheduleStart is not called.
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the app as in the foreground again on each resume, as proceedAfterPermissions does
        // on the first pass.
        rlive_app.getInstance().inForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void openStartScreen() {
        startActivity(new Intent(this, rlive_startAct.class));
        // finish removes the splash from the back stack, so pressing back in rlive_startAct does
        // not come back here.
        finish();
    }

    public void scheduleStart() {
        // SplashDelayRunnable runs 1500 ms after permissions clear.
        handler.postDelayed(new SplashDelayRunnable(this), 1500L);
    }

    public void loadInterstitialAd() {
        // addTestDevice marks requests coming from the device with that hash as test requests.
        adMob.loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceHash).build());
    }

    /**
     * Does nothing before adMob has been created or while it is still loading.
     */
    public static void showInterstitialIfLoaded() {
        if (adMob != null && adMob.isLoaded()) {
            adMob.show();
        }
    }
}
