/*
 * Drives the AdManager interstitial chain on a Robolectric main looper, with AdFill choosing which
 * of the fbInterstitial, adMobInterstitial, appnextInterstitial and startAppInterstitial slots
 * gets filled. Each fill test therefore sees the earlier slots fail and the chosen one succeed.
 * AdManager keeps its state in static fields, so reset sets every one of them back before each
 * test. showWith is the shared scenario: load, show, let 1500 ms pass, then check that the
 * callback ran exactly once and that a new cycle is loading.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ads.AdFill;

@RunWith(RobolectricTestRunner.class)
public class InterstitialWaterfallTest {

    Activity activity;
    int completed;
    /**
     * Counts callback runs. reset does not zero it, but JUnit creates a new test instance for each
     * method, so every test starts at 0.
     */
    final AdCallback callback = () -> completed++;

    @Before
    public void reset() {
        AdFill.reset();
        AdManager.fbInterstitial = null;
        AdManager.adMobInterstitial = null;
        AdManager.appnextInterstitial = null;
        AdManager.startAppInterstitial = null;
        AdManager.startAppBanner = null;
        AdManager.loadingDialog = null;
        AdManager.adCallback = null;
        AdManager.adStatus = "";
        AdManager.interstitialActive = AdManager.initialized = false;
        AdManager.startAppReady = AdManager.startAppLoading = false;
        // setup() creates, starts and resumes the activity, so dialogs can be shown on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        // Runs every main-looper task that is due now without moving the clock forward; delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads through the waterfall with one network filling, shows, and returns whether the dialog came first. */
    boolean showWith(String network) {
        AdFill.set(network, "Test ad");
        AdManager.initAds(activity, "ok");
        idle();
        assertFalse(AdManager.initialized);
        AdManager.showInterstitial(activity, "ok", callback);
        // This is read before idle(), while a dialog opened by showInterstitial is still up and
        // before queued tasks run.
        boolean dialog = AdManager.loadingDialog != null && AdManager.loadingDialog.isShowing();
        idle();
        // With a dialog the callback must still be waiting, so the count is 0. Without one it has
        // already run once; the AdMob case, for example, expects 1 here.
        assertEquals(dialog ? 0 : 1, completed);
        // Moves the looper clock 1500 ms ahead and runs whatever comes due, so on both paths the
        // count must end at exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, completed);
        assertFalse(AdManager.loadingDialog != null && AdManager.loadingDialog.isShowing());
        // closing re-inits: a new cycle is loading
        assertTrue(AdManager.interstitialActive);
        return dialog;
    }

    @Test
    public void facebookFills() {
        assertTrue(showWith(AdFill.FACEBOOK));
        // Each fill test also checks that the next slot stays null, showing that the chain stopped
        // at the network that filled.
        assertNull(AdManager.adMobInterstitial);
    }

    @Test
    public void adMobFillsAfterFacebookError() {
        assertFalse(showWith(AdFill.ADMOB));
        assertNull(AdManager.appnextInterstitial);
    }

    @Test
    public void appnextFillsAfterAdMobError() {
        assertTrue(showWith(AdFill.APPNEXT));
        assertNull(AdManager.startAppInterstitial);
    }

    @Test
    public void startAppFillsAfterAppnextError() {
        assertFalse(showWith(AdFill.STARTAPP));
    }

    @Test
    public void noFillCompletesAtOnce() {
        // No AdFill.set call here, so every network fails and the startApp slot ends up created
        // but not ready.
        AdManager.initAds(activity, "ok");
        idle();
        assertFalse(AdManager.startAppInterstitial.isReady());
        AdManager.showInterstitial(activity, "ok", callback);
        // Counted without idle(): with nothing to show, the callback has already run when
        // showInterstitial returns.
        assertEquals(1, completed);
        assertFalse(AdManager.interstitialActive);
    }

    @Test
    public void failStatusNeverCallsBack() {
        AdFill.set(AdFill.ADMOB, "Test ad");
        AdIds.initAds(activity);
        idle();
        assertTrue(AdManager.adMobInterstitial.isLoaded());
        // With the status "Fail", the loaded ad is used up and isLoaded turns false. Even so, the
        // callback is not called and interstitialActive stays false. A second call, with nothing
        // loaded, does not call back either.
        AdManager.showInterstitial(activity, "Fail", callback);
        idle();
        assertFalse(AdManager.adMobInterstitial.isLoaded());
        assertEquals(0, completed);
        assertFalse(AdManager.interstitialActive);
        AdManager.showInterstitial(activity, "Fail", callback);
        assertEquals(0, completed);
    }

    @Test
    public void activeCycleStartsNoSecondLoad() {
        AdFill.set(AdFill.FACEBOOK, "Test ad");
        AdManager.initAds(activity, "ok");
        idle();
        com.facebook.ads.InterstitialAd first = AdManager.fbInterstitial;
        Object banner = AdManager.startAppBanner;
        // A second initAds during an active cycle must keep the same objects; assertSame checks
        // identity, not just that an ad is loaded.
        AdManager.initAds(activity, "ok");
        idle();
        assertSame(first, AdManager.fbInterstitial);
        assertTrue(first.isAdLoaded());
        assertSame(banner, AdManager.startAppBanner);
    }
}
