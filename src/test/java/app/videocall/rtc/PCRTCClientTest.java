/*
 * Robolectric tests that run two PCRTCClient peers in one process. Events records each peer's
 * callbacks and Capturer counts capture starts and stops. setUp calls RtcSetup.init before
 * building the clients. Client a gets ConnectionEvent(true) and the counting capturer, and b gets
 * ConnectionEvent(false). Results arrive later than the calls that cause them, so the recorder
 * fields are volatile and the tests poll them through await instead of asserting at once.
 */
package app.videocall.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PCRTCClientTest {
    static class Events implements PCRTCClient.PeerConnectionEvents {
        volatile SessionDescription sdp;
        volatile IceCandidate candidate;
        volatile boolean connected, closed;

        public void onLocalDescription(SessionDescription s) { sdp = s; }
        public void onIceCandidate(IceCandidate c) { candidate = c; }
        public void onIceCandidatesRemoved(IceCandidate[] c) { }
        public void onIceConnected() { connected = true; }
        public void onIceDisconnected() { }
        public void onPeerConnectionClosed() { closed = true; }
        public void onPeerConnectionStatsReady(StatsReport[] r) { }
        public void onPeerConnectionError(String d) { }
    }

    static class Capturer implements VideoCapturer {
        final List<String> starts = new ArrayList<>();
        volatile int stops;

        /**
         * Each start is stored as width x height @ fps, for example "1280x720@30", so the format
         * of a restart can be compared as a string.
         */
        public void startCapture(int w, int h, int fps) { starts.add(w + "x" + h + "@" + fps); }
        public void stopCapture() { stops++; }
        public void dispose() { }
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all, then fails if the condition still
     * does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    Events ea = new Events(), eb = new Events();
    Capturer capturer = new Capturer();
    PCRTCClient a, b;

    @Before
    public void setUp() {
        RtcSetup.init(new String[0]);
        a = new PCRTCClient(RuntimeEnvironment.getApplication(), EglBase.create(), ea);
        b = new PCRTCClient(RuntimeEnvironment.getApplication(), EglBase.create(), eb);
        // Only a gets the counting capturer, so its starts and stops are the ones the video-source
        // test checks.
        a.createPeerConnection(null, null, capturer, new IceCandidateSink.ConnectionEvent(true));
        b.createPeerConnection(null, null, new Capturer(), new IceCandidateSink.ConnectionEvent(false));
    }

    @Test
    public void offerAnswerAndCandidatesConnectBothSides() throws Exception {
        a.createOffer();
        // The offer must yield both a local description and at least one ICE candidate before b
        // can answer it.
        await(() -> ea.sdp != null && ea.candidate != null);
        assertEquals(SessionDescription.Type.OFFER, ea.sdp.type);
        // b needs a's offer as its remote description before createAnswer. After that each side
        // adds the other's recorded candidate, so both sides can report connected.
        b.setRemoteDescription(ea.sdp);
        b.createAnswer();
        await(() -> eb.sdp != null && eb.candidate != null);
        assertEquals(SessionDescription.Type.ANSWER, eb.sdp.type);
        a.setRemoteDescription(eb.sdp);
        a.addRemoteIceCandidate(eb.candidate);
        b.addRemoteIceCandidate(ea.candidate);
        await(() -> ea.connected && eb.connected);
    }

    @Test
    public void maxBitrateCapsTheVideoEncodingsAndNullClears() throws Exception {
        await(() -> PCRTCClient.getLocalVideoSender(a) != null);
        // The cap is given in kbps and read back in bps, so 1500 becomes 1500000 on the first
        // encoding. Passing null removes the cap and leaves maxBitrateBps null.
        a.setVideoMaxBitrate(1500);
        await(() -> Integer.valueOf(1500000).equals(bitrate()));
        a.setVideoMaxBitrate(null);
        await(() -> bitrate() == null);
    }

    /**
     * Reads maxBitrateBps from the first encoding of a's local video sender. A null value means no
     * cap is set.
     */
    Integer bitrate() {
        return PCRTCClient.getLocalVideoSender(a).getParameters().encodings.get(0).maxBitrateBps;
    }

    @Test
    public void stopAndRestartActOnceAtTheStoredFormat() throws Exception {
        // Stops and starts are each issued twice to show that only the first one of each pair
        // acts.
        a.stopVideoSource();
        a.stopVideoSource();
        a.startVideoSource();
        a.startVideoSource();
        a.close();
        await(() -> ea.closed);
        // One stop by StopCaptureTask, one by close; the start at creation and one restart.
        assertEquals(2, capturer.stops);
        assertEquals(2, capturer.starts.size());
        // Index 0 is the start at creation and index 1 is the restart, which must reuse that
        // 1280x720@30 format.
        assertEquals("1280x720@30", capturer.starts.get(1));
    }
}
