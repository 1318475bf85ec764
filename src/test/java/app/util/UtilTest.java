/*
 * Robolectric tests of small app utilities, all run against the shared test Application: string
 * and boolean preferences, the ad preference defaults, hiding the soft keyboard, and the
 * connectivity monitor's listener calls. The connectivity test drives the monitor by setting the
 * shadowed active network and sending the connectivity broadcast, then idling the main looper so
 * the receiver runs.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ads.AdPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void prefsSkipNullAndUnchangedStrings() {
        // The first save of a new value returns true. Saving the same value again, or null,
        // returns false and keeps "Ann" stored, as the asserts after it check.
        assertTrue(Prefs.saveString("name", "Ann", app));
        assertEquals("Ann", Prefs.getString("name", "", app));
        assertFalse(Prefs.saveString("name", "Ann", app));
        assertFalse(Prefs.saveString("name", null, app));
        assertEquals("Ann", Prefs.getString("name", "", app));
        Prefs.saveBoolean(Prefs.BUSY_KEY, true, app);
        // Reads the flag straight from the named SharedPreferences file, so this checks that
        // saveBoolean writes to Prefs.PREFS_NAME.
        assertTrue(app.getSharedPreferences(Prefs.PREFS_NAME, 0).getBoolean(Prefs.BUSY_KEY, false));
    }

    @Test
    public void adPrefsDefaults() {
        AdPrefs ads = new AdPrefs(app);
        // With nothing stored, a new AdPrefs gives status "1", type "Your choice" and empty
        // strings for the seven ids checked below.
        assertEquals("1", ads.getAdStatus());
        assertEquals("Your choice", ads.getInterstitialAdsType());
        for (String id : new String[]{ads.getAmAppId(), ads.getAmInterstitial(), ads.getAmNativeBigHome(),
                ads.getBgAppId(), ads.getBgInterstitial(), ads.getBgNativeBanner(), ads.getBgNative()}) {
            assertEquals("", id);
        }
    }

    @Test
    public void keyboardHelperHidesTheSoftKeyboard() {
        EditText field = new EditText(app);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The shadow records the show request, so visibility can be asserted both before and after
        // hideKeyboard.
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardHelper.hideKeyboard(field);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void connectivityMonitorTellsListenersOnceEach() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityMonitor monitor = new ConnectivityMonitor(app);
        List<Boolean> first = new ArrayList<>(), second = new ArrayList<>();
        ConnectivityMonitor.ConnectivityListener a = first::add, b = second::add;
        // Each addListener call at once reports the current state, which is true here. So a, added
        // twice, records two trues and b records one.
        monitor.addListener(a);
        monitor.addListener(a);
        monitor.addListener(b);
        assertEquals(List.of(true, true), first);
        assertEquals(List.of(true), second);

        // A disconnected Wi-Fi network plus the broadcast makes the monitor report false. a gets
        // it only once although it was added twice, so the monitor holds a single a.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver runs on the main looper, so the lists change only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, true, false), first);
        assertEquals(List.of(true, false), second);

        // Once removed, a hears nothing and its list stays at 3 entries. b gets a second false
        // because the network is still down.
        monitor.removeListener(a);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, first.size());
        assertEquals(List.of(true, false, false), second);
    }
}
