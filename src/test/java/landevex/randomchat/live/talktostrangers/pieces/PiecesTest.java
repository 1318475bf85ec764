/*
 * Robolectric tests for small standalone widgets and helpers, each built on the simulated
 * application. Timed behaviour is checked by advancing the main looper's fake clock instead of
 * waiting, so delays are exact to the millisecond.
 */
package landevex.randomchat.live.talktostrangers.pieces;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import landevex.randomchat.live.talktostrangers.rlive_ratting.RotationRatingBar;
import landevex.randomchat.live.talktostrangers.rlive_util.EditTextOpenSans;
import landevex.randomchat.live.talktostrangers.rlive_util.TextViewSans;
import landevex.randomchat.live.talktostrangers.rlive_util.TextViewSansBold;
import landevex.randomchat.live.talktostrangers.rlive_utils.JsonData;
import landevex.randomchat.live.talktostrangers.rlive_utils.PermissionsChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the fake clock by idleMs, running the tasks that come due, then checks the first
     * expected.length stars exactly. Calls add up, so the times passed in are steps, not totals.
     */
    static void assertFills(RotationRatingBar bar, int idleMs, float... expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMs));
        for (int i = 0; i < expected.length; i++) assertEquals("star " + (i + 1), expected[i], bar.mPartialViews.get(i).fill, 0);
    }

    @Test
    public void rotationRatingBarFillsStarsInTurnAndDropsThePendingOnes() {
        RotationRatingBar bar = new RotationRatingBar(app);
        bar.setNumStars(5);
        // Rating 2.5 is traced below. Star 1 is full at 15 ms but not at 14, star 2 at 30 ms, and
        // star 3 is half full at 45 ms: one 15 ms step per star.
        bar.fillRatingBar(2.5f);
        assertFills(bar, 14, 0, 0, 0, 0, 0);
        assertFills(bar, 1, 1, 0, 0, 0, 0);
        assertFills(bar, 15, 1, 1, 0, 0, 0);
        assertFills(bar, 15, 1, 1, .5f, 0, 0);
        // With no time passing, the lower rating clears stars 2 and 3 at once, while star 1 stays
        // full.
        bar.fillRatingBar(1f);
        assertFills(bar, 0, 1, 0, 0, 0, 0);
        // Asking for five stars and then one at once: after 200 ms, far past the 75 ms that five
        // steps need, only star 1 is full, so the second call drops the pending fills.
        bar.fillRatingBar(5f);
        bar.fillRatingBar(1f);
        assertFills(bar, 200, 1, 0, 0, 0, 0);
    }

    static String font(TextView view) {
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    /**
     * Legacy graphics mode is needed because font() casts the typeface's shadow to
     * ShadowLegacyTypeface.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void viewsLoadTheirFontsFromAssets() {
        assertEquals("fonts/OpenSans-Light.ttf", font(new TextViewSans(app)));
        assertEquals("fonts/open-sans.bold.ttf", font(new TextViewSansBold(app)));
        assertEquals("fonts/OpenSans-Light.ttf", font(new EditTextOpenSans(app)));
    }

    @Test
    public void editTextHandsBackReleaseToItsListener() {
        EditTextOpenSans field = new EditTextOpenSans(app);
        AtomicInteger asked = new AtomicInteger();
        // A one-element array, because the lambda may capture only effectively final locals. Its
        // answer can still be flipped later without registering a new listener.
        boolean[] answer = {true};
        field.setOnBackButtonListener(() -> { asked.incrementAndGet(); return answer[0]; });
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, asked.get());
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Only the key release asks the listener. onKeyPreIme returns false whether the listener
        // answers true or false, so the key goes on to normal handling.
        assertFalse(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, up));
        answer[0] = false;
        assertFalse(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, up));
        assertEquals(2, asked.get());
    }

    @Test
    public void permissionsCheckerTrueWhenOneIsMissing() {
        PermissionsChecker checker = new PermissionsChecker(app);
        shadowOf(app).grantPermissions(CAMERA);
        assertFalse(checker.lacksPermissions());
        assertFalse(checker.lacksPermissions(CAMERA));
        // RECORD_AUDIO is not granted, and one missing permission is enough for true. Naming no
        // permissions gives false.
        assertTrue(checker.lacksPermissions(CAMERA, RECORD_AUDIO));
    }

    @Test
    public void jsonDataHexAndDecryptErrors() {
        assertNull(JsonData.hexStringToBytes(null));
        // A single digit gives null, yet five digits give the whole pairs 0a and bc and drop the
        // trailing d.
        assertNull(JsonData.hexStringToBytes("a"));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xbc}, JsonData.hexStringToBytes("0abcd"));
        JsonData data = new JsonData();
        assertEquals("Empty string", assertThrows(Exception.class, () -> data.decrypt("")).getMessage());
        // Well-formed hex that fails to decrypt gives a message starting "[decrypt]". It is passed
        // as the assertion text, so a mismatch shows it.
        String failed = assertThrows(Exception.class, () -> data.decrypt("00112233445566778899aabbccddeeff")).getMessage();
        assertTrue(failed, failed.startsWith("[decrypt]"));
    }

    @Test
    public void networkReceiverTakesADeviceWithoutMobileRadio() {
        // a Wi-Fi-only tablet: there is no mobile network to report
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // idle() delivers the broadcast on the main thread. With no assertion, the test passes as
        // long as handling it throws nothing.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
