/*
 * Robolectric tests of the video call flow against the local test server. They cover pairing two
 * searchers into one room, a lone caller timing out, a hang-up before a late join answer, the
 * in-call controls and report dialog, and a search error. setUp starts the server and calls
 * RtcSetup.init before any call activity is built. The helpers chain: search taps start on a new
 * search screen and returns the intent it opened, and call builds the call activity from that
 * intent and waits for roomParameters. newRooms swaps the server's /search and /room/ handlers for
 * a fresh RoomHandler whose join answers can be held back by a latch.
 */
package landevex.randomchat.live.talktostrangers.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;

import app.videocall.rtc.RtcSetup;
import app.videocall.ui.VideoCallFragment;
import com.github.clans.fab.FloatingActionButton;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_app;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;
import landevex.randomchat.live.talktostrangers.rlive_utils.Consts;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.AudioTrack;
import org.webrtc.RendererCommon;
import standin.server.RoomHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        RtcSetup.init(new String[0]); // as the start screen does before any call
    }

    /**
     * Each round drains the main looper and sleeps 25 ms, for up to 400 rounds (about 10 s), so
     * work posted from other threads gets run between checks.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps search on a new search screen; returns the intent of the screen it opened. */
    static Intent search() throws Exception {
        rlive_SearchActivity search = Robolectric.buildActivity(rlive_SearchActivity.class).setup().get();
        search.startView.performClick();
        // The loading view shows as soon as start is tapped, before the server answers.
        assertEquals(View.VISIBLE, search.loadingView.getVisibility());
        // peek leaves the intent queued, so getNextStartedActivity can still return it below.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        return shadowOf(search).getNextStartedActivity();
    }

    /** A call screen for the intent, once it has joined its room. */
    static rlive_Connectioncall call(Intent intent) throws Exception {
        rlive_Connectioncall call = Robolectric.buildActivity(rlive_Connectioncall.class, intent).setup().get();
        // A non-null roomParameters means the join answer was handled and the room was joined.
        await(() -> call.roomParameters != null);
        return call;
    }

    static rlive_Connectioncall loneCall(int runTimeMs) throws Exception {
        // A room id built from nanoTime keeps each lone call out of rooms left by earlier calls.
        // The RUNTIME extra gives the call's run time in milliseconds.
        return call(new Intent(RuntimeEnvironment.getApplication(), rlive_Connectioncall.class)
                .putExtra("org.appspot.apprtc.ROOMID", "Videocall_lone" + System.nanoTime())
                .putExtra("org.appspot.apprtc.RUNTIME", runTimeMs));
    }

    /** Gives the search and the rooms a new room server, whose join answers wait for the latch. */
    static RoomHandler newRooms(CountDownLatch joinAnswers) throws Exception {
        HttpServer server = StandInServer.start();
        RoomHandler rooms = new RoomHandler();
        // The old contexts go first because HttpServer rejects a second context on a path that is
        // already taken.
        server.removeContext("/search");
        server.removeContext("/room/");
        server.createContext("/search", rooms);
        server.createContext("/room/", exchange -> {
            try {
                // Only join requests wait on the latch; all other /room/ requests go straight to
                // the handler.
                if (exchange.getRequestURI().getPath().startsWith("/room/join/")) {
                    joinAnswers.await();
                }
            } catch (InterruptedException e) {
                // HttpHandler.handle may throw only IOException, so the interruption is wrapped in
                // one.
                throw new java.io.IOException(e);
            }
            rooms.handle(exchange);
        });
        return rooms;
    }

    static void assertIcon(int drawable, FloatingActionButton fab) {
        // the fab draws its icon as the top layer of its background
        LayerDrawable layers = (LayerDrawable) fab.getBackground();
        // The top layer has index count minus one. Its source resource id is compared with the
        // expected drawable.
        assertEquals(drawable, shadowOf(layers.getDrawable(layers.getNumberOfLayers() - 1)).getCreatedFromResId());
    }

    /** Whether the call's microphone track sends, once the peer connection has one. */
    static Boolean micTrackEnabled(rlive_Connectioncall call) {
        // The private field is read by reflection. It is null until the peer connection has
        // created the track, hence the null Boolean case.
        AudioTrack track = ReflectionHelpers.getField(call.peerConnectionClient, "localAudioTrack");
        return track == null ? null : track.enabled();
    }

    @Test
    public void twoSearchersArePairedAndConnect() throws Exception {
        // Granting the call permissions first keeps the search screen from showing its permission
        // dialog, which the next assert checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Consts.PERMISSIONS);
        Intent first = search(), second = search();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(rlive_Connectioncall.class.getName(), first.getComponent().getClassName());
        String room = first.getStringExtra("org.appspot.apprtc.ROOMID");
        assertTrue(room.startsWith("Videocall_"));
        // Both intents carry the same room id, so the second searcher was paired into the first
        // one's room.
        assertEquals(room, second.getStringExtra("org.appspot.apprtc.ROOMID"));

        rlive_Connectioncall a = call(first), b = call(second);
        // Only the first to join is the initiator, so a sends the offer and b answers it.
        assertTrue(a.roomParameters.initiator);
        assertFalse(b.roomParameters.initiator);
        // offer, answer and candidates crossed through the room: both sides connect and show stats
        await(() -> a.iceConnected && b.iceConnected);
        await(() -> b.statsView.controlsView.getText().toString().contains("googCandidatePair"));
        // The stats text contains googCandidatePair once stats reports arrive. Clicking the stats
        // view then hides its controls view.
        b.statsView.performClick();
        assertEquals(View.INVISIBLE, b.statsView.controlsView.getVisibility());
        // a connected call outlives the fake-call time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rlive_app.getInstance().timeoutMs + 1000));
        assertFalse(a.isFinishing() || b.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // hanging up leaves the room; the peer learns it and ends its call too
        a.callFragment.disconnectButton.performClick();
        assertTrue(a.isFinishing());
        // Hanging up clears both clients at once, before the peer has ended its call.
        assertNull(a.signalingClient);
        assertNull(a.peerConnectionClient);
        await(b::isFinishing);
    }

    @Test
    public void loneCallerBecomesFakeCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Consts.PERMISSIONS);
        // A latch at zero lets join answers through at once. With a fresh RoomHandler there is no
        // waiting room, so this searcher stays alone.
        RoomHandler rooms = newRooms(new CountDownLatch(0));
        Intent lone = search();
        rlive_Connectioncall call = call(lone);
        assertTrue(call.roomParameters.initiator);
        // After timeoutMs with no peer, the call opens rlive_viewfull, finishes and drops its
        // signaling client.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rlive_app.getInstance().timeoutMs));
        assertEquals(rlive_viewfull.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        assertTrue(call.isFinishing());
        assertNull(call.signalingClient);

        // the room it left waits no more: the next searcher gets a new room
        await(() -> rooms.rooms.isEmpty());
        assertNotEquals(lone.getStringExtra("org.appspot.apprtc.ROOMID"), search().getStringExtra("org.appspot.apprtc.ROOMID"));

        // with a run time the call just ends then
        rlive_Connectioncall timed = loneCall(1000);
        // With a run time of 1000 ms, the call just finishes at that point and starts no other
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(timed.isFinishing());
        assertNull(shadowOf(timed).getNextStartedActivity());
    }

    @Test
    public void hangUpBeforeALateJoinAnswer() throws Exception {
        CountDownLatch late = new CountDownLatch(1); // a slow network: the join answer comes late
        RoomHandler rooms = newRooms(late);
        rlive_Connectioncall call = Robolectric.buildActivity(rlive_Connectioncall.class, new Intent(
                RuntimeEnvironment.getApplication(), rlive_Connectioncall.class)
                .putExtra("org.appspot.apprtc.ROOMID", "Videocall_late")).setup().get();
        // Hangs up while the latch still holds the join answer. countDown then lets the answer go
        // through.
        call.callFragment.disconnectButton.performClick();
        late.countDown();
        // the late answer starts nothing, and the client it joined as leaves again
        await(() -> rooms.lastClient == 1 && rooms.rooms.isEmpty());
        assertNull(call.roomParameters);
    }

    @Test
    public void callControls() throws Exception {
        // A lone call with no peer is enough to exercise every control.
        rlive_Connectioncall call = loneCall(0);
        VideoCallFragment fragment = call.callFragment;
        // Each tap on the camera fab swaps the icon, from front to rear and back.
        fragment.cameraFab.performClick();
        assertIcon(R.drawable.ic_camera_rear_white_24dp, fragment.cameraFab);
        fragment.cameraFab.performClick();
        assertIcon(R.drawable.ic_camera_front_white_24dp, fragment.cameraFab);
        fragment.audioFab.performClick();
        // Muting changes the flag, icon and alpha at once, but the track is disabled later, hence
        // the await.
        assertFalse(fragment.micEnabled);
        assertIcon(R.drawable.ic_microphone_off_white_24dp, fragment.audioFab);
        assertEquals(0.3f, fragment.micToggle.getAlpha(), 0);
        await(() -> micTrackEnabled(call) == Boolean.FALSE);
        fragment.audioFab.performClick();
        assertIcon(R.drawable.ic_mic_white_24dp, fragment.audioFab);
        assertEquals(1f, fragment.micToggle.getAlpha(), 0);
        await(() -> micTrackEnabled(call) == Boolean.TRUE);
        // The first tap gives SCALE_ASPECT_FIT and the second goes back to SCALE_ASPECT_FILL.
        fragment.scalingButton.performClick();
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FIT, call.remoteRender.scalingType);
        fragment.scalingButton.performClick();
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FILL, call.remoteRender.scalingType);
        // Tapping the remote view hides the call fragment, which shows only after the main looper
        // runs.
        call.remoteRender.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isHidden());

        // both ways into the report dialog, and both reasons end the call
        fragment.moreButton.performClick();
        // The more button opens the report dialog. Picking tvBehaviour ends the call at once.
        call.findViewById(R.id.tvBehaviour).performClick();
        assertTrue(call.isFinishing());
        rlive_Connectioncall other = loneCall(0);
        // The report fab is the second way into the dialog, and tvIncorrectGender also ends the
        // call.
        other.callFragment.reportFab.performClick();
        other.findViewById(R.id.tvIncorrectGender).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void searchServerErrorOpensViewfull() throws Exception {
        // the server has no search for a while: it answers 404
        HttpServer server = StandInServer.start();
        server.removeContext("/search");
        try {
            rlive_SearchActivity search = Robolectric.buildActivity(rlive_SearchActivity.class).setup().get();
            // without the call's permissions a dialog says so; its cancel button closes it
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            search.startView.performClick();
            // With the 404 from the server, tapping start leads to rlive_viewfull instead of a
            // call.
            await(() -> shadowOf(search).peekNextStartedActivity() != null);
            assertEquals(rlive_viewfull.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // A bare /search context is made first because newRooms removes /search, and
            // HttpServer throws when asked to remove a path it does not have. newRooms then
            // restores a working search and rooms for later tests.
            server.createContext("/search");
            newRooms(new CountDownLatch(0));
        }
    }
}
