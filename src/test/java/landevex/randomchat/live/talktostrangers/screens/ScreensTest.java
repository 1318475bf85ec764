/*
 * Robolectric tests that build each screen through setup(), click or call into it, and check what
 * it loads, shows and launches next. Timed work runs by advancing the main looper's fake clock
 * with idle(), and started() pops the next launched intent. The camera screen tests first register
 * two fake cameras and hand a video list to the app singleton. They then fire the surface, media
 * and completion callbacks themselves.
 */
package landevex.randomchat.live.talktostrangers.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.util.Prefs;
import app.util.VideoItem;
import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the following
     * launch. The intent must be explicit and carry a component.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void termsScreenShowsThePolicyAndCloses() {
        rlive_TermsAndConditionActivity terms = Robolectric.buildActivity(rlive_TermsAndConditionActivity.class).setup().get();
        assertEquals("file:///android_asset/pripolicy.html", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        terms.findViewById(R.id.ivClose).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void privacyScreenLoadsItsPageUnderItsToolbar() {
        rlive_mypripol privacy = Robolectric.buildActivity(rlive_mypripol.class).setup().get();
        ActionBar bar = privacy.getSupportActionBar();
        assertEquals("Privacy Policy", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebView web = privacy.findViewById(R.id.webViewPrivacy);
        assertEquals(privacy.privacyUrl, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());
        // The shadow WebView only records the URL, so the test ends the load itself through the
        // screen's own WebViewClient. The progress bar must hide then.
        shadowOf(web).getWebViewClient().onPageFinished(web, privacy.privacyUrl);
        assertEquals(View.GONE, privacy.progressBar.getVisibility());
        privacy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void nameEntry() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the screen is built, since the test expects setup to copy it into Prefs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        rlive_LoginActivity login = Robolectric.buildActivity(rlive_LoginActivity.class).setup().get();
        assertEquals("device-7", Prefs.getString(Prefs.ANDROID_ID_KEY, null, app));
        // 4100 ms of fake time lets the intro animation end with the layout turned a full 360
        // degrees about Y.
        idle(4100);
        assertEquals(360f, login.rotatingLayout.getRotationY(), 0f);

        RadioGroup group = login.findViewById(R.id.radioGroup1);
        // The option index runs opposite to child order: child 1 gives 0 and child 0 gives 1.
        group.getChildAt(1).performClick();
        assertEquals(0, login.selectedOption);
        group.getChildAt(0).performClick();
        assertEquals(1, login.selectedOption);

        View go = login.findViewById(R.id.ivLetsGO);
        go.performClick();
        assertAlert(login, "Username Requires");
        EditText name = login.findViewById(R.id.user_name);
        name.setError("needed");
        name.setText("Ann");
        assertNull(name.getError());
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current active network to restore later, then clears it so the screen sees no
        // connection and keeps the form up.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        go.performClick();
        assertAlert(login, "Internet Requires!");
        assertEquals(View.VISIBLE, login.userContainer.getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        // With a name and a network, one click hides the form, shows progress, hides the soft
        // keyboard opened here first and launches rlive_Login.
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(name, 0);
        go.performClick();
        assertEquals(View.GONE, login.userContainer.getVisibility());
        assertEquals(View.VISIBLE, login.progressIndicator.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(rlive_Login.class.getName(), started(login));

        // Back from this screen opens the start screen and finishes this one.
        login.onBackPressed();
        assertEquals(rlive_startAct.class.getName(), started(login));
        assertTrue(login.isFinishing());
    }

    /** rlive_app's DialogPlus alert shows the title; its button closes it. */
    static void assertAlert(Activity activity, String title) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.dialogtitle)).getText().toString());
        // The dialog's views sit in the activity's own view tree, so findViewById reaches them.
        // The 1000 ms lets the close finish before the check that they are gone.
        activity.findViewById(R.id.btnDialog).performClick();
        idle(1000);
        assertNull(activity.findViewById(R.id.dialogtitle));
    }

    @Test
    public void counterCountsUpToItsStopValue() {
        rlive_Login counter = Robolectric.buildActivity(rlive_Login.class).setup().get();
        TextView text = counter.findViewById(R.id.txtCounter);
        // Running the due tasks once shows 8500 with no time passed; after that, one is added per
        // 1500 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8500", text.getText().toString());
        idle(1500);
        assertEquals("8501", text.getText().toString());
        long stop = counter.stopCount;
        assertTrue(stop >= 8900 && stop < 9500);
        // From 8501 the loop runs stop − 8502 times, one 1500 ms step and one count each. With
        // stop 8900 it runs 398 times and leaves 8899, one short of stop.
        for (long shown = 8501; shown < stop - 1; shown++) {
            idle(1500);
        }
        assertEquals(String.valueOf(stop - 1), text.getText().toString());
        // A further 15 s lets count reach stop; the text is not checked here.
        idle(15000);
        assertEquals(stop, counter.count);

        // The match image opens the search screen, and back opens rlive_LoginActivity.
        counter.findViewById(R.id.imgMatch).performClick();
        assertEquals(rlive_SearchActivity.class.getName(), started(counter));
        counter.onBackPressed();
        assertEquals(rlive_LoginActivity.class.getName(), started(counter));
    }

    /** Opens the fake match with a back and a front camera and the given video list. */
    static rlive_viewfull match(ArrayList<VideoItem> videos) {
        // Camera ids 0 and 1 get facing 0 and 1, the platform's back and front values, so one
        // camera of each kind exists.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        rlive_app.getInstance().videos = videos;
        return Robolectric.buildActivity(rlive_viewfull.class).setup().get();
    }

    @Test
    public void fakeMatchPlaysAVideoUnderThePreviewAndLeaves() throws Exception {
        ArrayList<VideoItem> videos = new ArrayList<>();
        VideoItem item = new VideoItem();
        item.setImage("http://localhost:8089/videos/a.mp4");
        videos.add(item);
        rlive_viewfull match = match(videos);
        ShadowVideoView video = shadowOf(match.videoView);
        assertEquals("http://localhost:8089/videos/a.mp4", video.getVideoURIString());
        SurfaceHolder holder = match.surfaceHolder;
        Camera opened = match.camera;
        // Each registered surface callback is told that the surface was created and then sized 120
        // by 160, and the test expects the preview to be running afterwards.
        for (SurfaceHolder.Callback callback : shadowOf(match.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 120, 160);
        }
        // the camera is opened once at a time: the surface's camera replaces the one opened before
        assertTrue(shadowOf(opened).isReleased());
        // In match() id 1 has facing 1, so the front camera is the one open.
        assertEquals(1, match.cameraId);
        assertTrue(shadowOf(match.camera).isPreviewing());
        // A real MediaPlayer, prepared from media registered with a 1000 ms duration and no
        // preparation delay, is handed to the video's prepared listener. The screen must start it
        // and hide both loading layouts.
        MediaPlayer player = new MediaPlayer();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("a.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.setDataSource("a.mp4");
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, match.loadingLayout.getVisibility());
        assertEquals(View.GONE, match.cameraLoadingLayout.getVisibility());

        Consumer<rlive_viewfull> complete = m -> shadowOf(m.videoView).getOnCompletionListener().onCompletion(null);
        Consumer<rlive_viewfull> back = rlive_viewfull::onBackPressed;
        Consumer<rlive_viewfull> leave = m -> m.findViewById(R.id.btnLeave).performClick();
        // Video completion, back and the leave button must each stop the video and launch
        // rlive_Login. A fresh screen is built for each next way.
        for (Consumer<rlive_viewfull> way : new Consumer[]{complete, back, leave}) {
            // Kept before leaving, because destroying the surface must release this camera and
            // clear the field.
            Camera camera = match.camera;
            way.accept(match);
            assertEquals(ShadowVideoView.STOP, shadowOf(match.videoView).getCurrentVideoState());
            assertEquals(rlive_Login.class.getName(), started(match));
            // The screen is gone from view: the OS takes its preview surface away.
            for (SurfaceHolder.Callback callback : shadowOf(match.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceDestroyed(match.surfaceHolder);
            }
            assertTrue(shadowOf(camera).isReleased());
            assertNull(match.camera);
            match = match(videos);
        }
    }

    @Test
    public void fakeMatchWithoutVideosKeepsLoading() {
        // With an empty or null list no video is prepared, so both loading layouts stay visible.
        for (ArrayList<VideoItem> videos : new ArrayList[]{new ArrayList<>(), null}) {
            rlive_viewfull match = match(videos);
            assertEquals(View.VISIBLE, match.loadingLayout.getVisibility());
            assertEquals(View.VISIBLE, match.cameraLoadingLayout.getVisibility());
        }
    }
}
