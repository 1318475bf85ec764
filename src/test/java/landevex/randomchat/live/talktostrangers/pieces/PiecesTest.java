package landevex.randomchat.live.talktostrangers.pieces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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

    void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static float[] fills(RotationRatingBar bar) {
        float[] f = new float[bar.n.size()];
        for (int i = 0; i < f.length; i++) f[i] = bar.n.get(i).fill;
        return f;
    }

    @Test
    public void rotationRatingBarFillsStarsInTurnAndDropsThePendingOnes() {
        RotationRatingBar bar = new RotationRatingBar(app);
        bar.setNumStars(5);
        bar.a(2.5f);
        idleFor(14);
        assertArrayEquals(new float[]{0, 0, 0, 0, 0}, fills(bar), 0);
        idleFor(1);
        assertArrayEquals(new float[]{1, 0, 0, 0, 0}, fills(bar), 0);
        idleFor(15);
        assertArrayEquals(new float[]{1, 1, 0, 0, 0}, fills(bar), 0);
        idleFor(15);
        assertArrayEquals(new float[]{1, 1, .5f, 0, 0}, fills(bar), 0);

        bar.a(1f);
        assertArrayEquals("stars above 1 emptied at once", new float[]{1, 0, 0, 0, 0}, fills(bar), 0);
        bar.a(5f);
        bar.a(1f);
        idleFor(200);
        assertArrayEquals("the a(5) posts were dropped", new float[]{1, 0, 0, 0, 0}, fills(bar), 0);
    }

    static String font(TextView view) {
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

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
        boolean[] answer = {true};
        field.setOnBackButtonListener(() -> { asked.incrementAndGet(); return answer[0]; });
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        field.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        field.onKeyPreIme(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(0, asked.get());
        assertFalse(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, up));
        answer[0] = false;
        assertFalse(field.onKeyPreIme(KeyEvent.KEYCODE_BACK, up));
        assertEquals(2, asked.get());
    }

    @Test
    public void permissionsCheckerTrueWhenOneIsMissing() {
        PermissionsChecker checker = new PermissionsChecker(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(checker.lacksPermissions());
        assertFalse(checker.lacksPermissions(Manifest.permission.CAMERA));
        assertTrue(checker.lacksPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void jsonDataHexAndDecryptErrors() {
        assertNull(JsonData.hexStringToBytes(null));
        assertNull(JsonData.hexStringToBytes("a"));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, JsonData.hexStringToBytes("0aff"));
        assertArrayEquals(new byte[]{(byte) 0xab}, JsonData.hexStringToBytes("abc"));
        JsonData data = new JsonData();
        for (String input : new String[]{"", "00112233445566778899aabbccddeeff"}) {
            try {
                data.decrypt(input);
                fail();
            } catch (Exception e) {
                assertTrue(e.getMessage(), input.isEmpty() ? e.getMessage().equals("Empty string") : e.getMessage().startsWith("[decrypt]"));
            }
        }
    }
}
