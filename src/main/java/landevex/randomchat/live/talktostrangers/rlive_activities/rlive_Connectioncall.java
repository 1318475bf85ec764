/*
 * onCreate sets up the renderers, the controls fragment, the peer connection client and the audio
 * session, sends the join request and starts fakeCallTimer. The join answer is posted to the main
 * thread as ProcessStateRunnable. handleConnectionEvent builds the peer connection and, for the
 * initiator, queues the offer. After that, descriptions and candidates move between
 * RoomSignalingClient and PCRTCClient through the runnables posted here. disconnect is the
 * teardown used by hangUp, disconnectWithError and onDestroy, and it nulls each part as it
 * releases it.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.AddIceCandidateRunnable;
import app.ui.callbacks.AddIceCandidatesRunnable;
import app.ui.callbacks.CloseOnceRunnable;
import app.ui.callbacks.DisconnectRunnable;
import app.ui.callbacks.FakeCallTimer;
import app.ui.callbacks.IceCandidateRemovalRunnable;
import app.ui.callbacks.IceCandidateTask;
import app.ui.callbacks.IceConnectedRunnable;
import app.ui.callbacks.IceDisconnectedRunnable;
import app.ui.callbacks.PeerEventListener;
import app.ui.callbacks.ProcessStateRunnable;
import app.ui.callbacks.RemoteHangupRunnable;
import app.ui.callbacks.RemoteSdpTask;
import app.ui.callbacks.SendSessionDescriptionRunnable;
import app.ui.callbacks.StatsReportRunnable;
import app.ui.callbacks.ToggleClickListener;
import app.videocall.rtc.CallSession;
import app.videocall.rtc.IceCandidateSink;
import app.videocall.rtc.PCRTCClient;
import app.videocall.rtc.RoomSignalingClient;
import app.videocall.ui.OverlayPanel;
import app.videocall.ui.VideoCallFragment;

import landevex.randomchat.live.talktostrangers.R;

import org.webrtc.Camera1Enumerator;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

import java.util.Set;

/**
 * Video call in the room of the intent's ROOMID: signaling through the room server, media through
 * PCRTCClient. Signaling and peer connection events arrive on other threads and are posted to the
 * main thread.
 */
public class rlive_Connectioncall extends AppCompatActivity
        implements VideoCallFragment.CallControls, IceCandidateSink, PCRTCClient.PeerConnectionEvents {

    public static class CallParameters {
        /**
         * The value comes from the intent's VIDEO_BITRATE extra and is 0 when the extra is absent.
         */
        public int videoMaxBitrate;
    }

    public RoomSignalingClient signalingClient;
    public PCRTCClient peerConnectionClient;
    public IceCandidateSink.ConnectionEvent roomParameters;
    public CallParameters callParameters = new CallParameters();
    public boolean errorReported;
    public boolean iceConnected;
    public boolean controlsVisible = true;
    public boolean micEnabled = true;
    public OverlayPanel statsView;
    public SurfaceViewRenderer localRender, remoteRender;
    public EglBase eglBase;
    public VideoCallFragment callFragment;
    public CallSession callSession;
    public FakeCallTimer fakeCallTimer;
    /**
     * This time is taken just before the join request. Every delay that is logged or passed to the
     * posted tasks is measured from it.
     */
    public long callStartedTimeMs;

    /**
     * A call whose peer has not connected (ICE) is a fake call.
     */
    public static boolean isFakeCall(rlive_Connectioncall call) {
        return !call.iceConnected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rlive_activity_call);
        localRender = findViewById(R.id.localRender);
        remoteRender = findViewById(R.id.remoteRender);
        statsView = findViewById(R.id.statsView);
        remoteRender.setOnClickListener(new ToggleClickListener(this));
        eglBase = EglBase.create();
        // Both renderers share one EGL context, which disconnect releases only after both of them.
        localRender.init(eglBase.getEglBaseContext(), null);
        remoteRender.init(eglBase.getEglBaseContext(), null);
        remoteRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        callParameters.videoMaxBitrate = getIntent().getIntExtra("org.appspot.apprtc.VIDEO_BITRATE", 0);

        callFragment = new VideoCallFragment();
        callFragment.setArguments(getIntent().getExtras());
        // The fragment receives the same intent extras as this activity.
        getFragmentManager().beginTransaction().add(R.id.callFragmentContainer, callFragment).commit();

        // The client ignores the context and EGL base passed here and keeps only this activity as
        // its events sink.
        peerConnectionClient = new PCRTCClient(getApplicationContext(), eglBase, this);
        signalingClient = new RoomSignalingClient(this);
        callStartedTimeMs = System.currentTimeMillis();
        // Joining is asynchronous. The result comes back through onConnectedToRoom or
        // onChannelError.
        signalingClient.connectToRoom(getString(R.string.room_server_url),
                getIntent().getStringExtra("org.appspot.apprtc.ROOMID"));
        callSession = CallSession.create(getApplicationContext());
        // The audio session starts before the room answers, and PeerEventListener receives the
        // chosen route.
        callSession.start(new PeerEventListener(this));

        fakeCallTimer = new FakeCallTimer(this, rlive_app.getInstance().timeoutMs, 1000);
        fakeCallTimer.start();
        int runTimeMs = getIntent().getIntExtra("org.appspot.apprtc.RUNTIME", 0);
        // A positive RUNTIME extra posts DisconnectRunnable after that many milliseconds. Zero or
        // less sets no limit.
        if (runTimeMs > 0) {
            new Handler().postDelayed(new DisconnectRunnable(this), runTimeMs);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // peerConnectionClient is null once disconnect has run.
        if (peerConnectionClient != null) {
            peerConnectionClient.startVideoSource();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (peerConnectionClient != null) {
            peerConnectionClient.stopVideoSource();
        }
    }

    @Override
    public void onDestroy() {
        // Parts already released by an earlier disconnect are skipped here.
        disconnect();
        super.onDestroy();
    }

    /**
     * Joined the room: creates the peer connection; the initiator makes the offer, the other side
     * answers the offer when it arrives (RemoteSdpTask).
     */
    public void handleConnectionEvent(IceCandidateSink.ConnectionEvent params) {
        roomParameters = params;
        logMessage("Creating peer connection, delay=" + (System.currentTimeMillis() - callStartedTimeMs) + "ms");
        // Without video the client gets a null capturer and sets up audio only.
        // createVideoCapturer also returns null when the device lists no camera.
        VideoCapturer videoCapturer = isVideoEnabled() ? createVideoCapturer() : null;
        peerConnectionClient.createPeerConnection(localRender, remoteRender, videoCapturer, roomParameters);
        if (roomParameters.initiator) {
            logMessage("Creating OFFER...");
            // The offer is queued after createPeerConnection on the same executor, so it is made
            // on the new connection.
            peerConnectionClient.createOffer();
        }
    }

    /**
     * The front camera, or the first one when none faces front.
     */
    public VideoCapturer createVideoCapturer() {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String camera = null;
        for (String name : enumerator.getDeviceNames()) {
            // The first name is always taken, and any front-facing one replaces it. With cameras
            // listed as back, front, back2, the result is front. When several cameras face front,
            // the last of them wins.
            if (camera == null || enumerator.isFrontFacing(name)) {
                camera = name;
            }
        }
        // The null events handler means camera events are not reported.
        return camera == null ? null : enumerator.createCapturer(camera, null);
    }

    public void onCallConnected() {
        logMessage("Call connected: delay=" + (System.currentTimeMillis() - callStartedTimeMs) + "ms");
        // Stats arrive every 1000 ms, and the first request is queued at once.
        peerConnectionClient.enableStatsEvents(true, 1000);
    }

    public void onPeerStateChanged(CallSession.PeerState state, Set<CallSession.PeerState> available) {
        logMessage("Audio: " + state + " of " + available);
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (visible) {
            transaction.show(callFragment);
        } else {
            transaction.hide(callFragment);
        }
        transaction.commit();
    }

    public void logMessage(String message) {
        Log.d("rlive_Connectioncall", message);
    }

    public void reportError(String description) {
        // Errors come from request threads and from the client's executor, so handling them is
        // posted to the main thread.
        runOnUiThread(new CloseOnceRunnable(this, description));
    }

    public void disconnectWithError(String message) {
        Log.e("rlive_Connectioncall", "Critical error: " + message);
        // The error is only logged before the same teardown that hangUp uses.
        disconnect();
    }

    /**
     * Leaves the room and releases signaling, peer connection, renderers and the audio session;
     * later calls find them released and only finish again.
     */
    public void disconnect() {
        // There is no null check here, so disconnect relies on onCreate having created the timer.
        fakeCallTimer.cancel();
        if (signalingClient != null) {
            signalingClient.disconnectFromRoom();
            // Each field is cleared right after its release, which is what makes a second
            // disconnect skip it.
            signalingClient = null;
        }
        if (peerConnectionClient != null) {
            // close finishes on the client's executor, so the connection may still be closing when
            // finish runs.
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (localRender != null) {
            localRender.release();
            localRender = null;
        }
        if (remoteRender != null) {
            remoteRender.release();
            remoteRender = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        if (callSession != null) {
            // This puts back the audio mode and speakerphone state saved when the call started.
            callSession.stop();
            callSession = null;
        }
        finish();
    }

    // VideoCallFragment.CallControls

    @Override
    public void switchCamera() {
        if (peerConnectionClient != null) {
            peerConnectionClient.switchCamera();
        }
    }

    /**
     * Whether this is a video call (the intent's VIDEO_CALL); it does not change anything.
     */
    @Override
    public boolean isVideoEnabled() {
        // The default is true when the extra is missing.
        return getIntent().getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", true);
    }

    /**
     * Mutes or unmutes the microphone; returns whether it is on now.
     */
    @Override
    public boolean onToggleMic() {
        // With no client, only the flag flips.
        micEnabled = !micEnabled;
        if (peerConnectionClient != null) {
            peerConnectionClient.setAudioEnabled(micEnabled);
        }
        return micEnabled;
    }

    @Override
    public void hangUp() {
        disconnect();
    }

    @Override
    public void applyScalingType(RendererCommon.ScalingType scalingType) {
        remoteRender.setScalingType(scalingType);
    }

    // IceCandidateSink: signaling events, on the request threads

    @Override
    public void onConnectedToRoom(IceCandidateSink.ConnectionEvent params) {
        runOnUiThread(new ProcessStateRunnable(this, params));
    }

    @Override
    public void onRemoteDescription(SessionDescription sdp) {
        // The delay is measured now, on the request thread, not when the task runs on the main
        // thread.
        runOnUiThread(new RemoteSdpTask(this, sdp, System.currentTimeMillis() - callStartedTimeMs));
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        runOnUiThread(new IceCandidateTask(this, candidate));
    }

    @Override
    public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        runOnUiThread(new IceCandidateRemovalRunnable(this, candidates));
    }

    @Override
    public void onChannelClose() {
        runOnUiThread(new RemoteHangupRunnable(this));
    }

    @Override
    public void onChannelError(String description) {
        reportError(description);
    }

    // PCRTCClient.PeerConnectionEvents, on the client's executor

    @Override
    public void onLocalDescription(SessionDescription sdp) {
        // The delay is taken here on the client's executor, before the description is posted for
        // sending.
        runOnUiThread(new SendSessionDescriptionRunnable(this, sdp, System.currentTimeMillis() - callStartedTimeMs));
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        runOnUiThread(new AddIceCandidateRunnable(this, candidate));
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        runOnUiThread(new AddIceCandidatesRunnable(this, candidates));
    }

    @Override
    public void onIceConnected() {
        runOnUiThread(new IceConnectedRunnable(this, System.currentTimeMillis() - callStartedTimeMs));
    }

    @Override
    public void onIceDisconnected() {
        runOnUiThread(new IceDisconnectedRunnable(this));
    }

    /**
     * Nothing is needed here: close is called only from disconnect, which has already released the
     * other parts.
     */
    @Override
    public void onPeerConnectionClosed() {
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
        runOnUiThread(new StatsReportRunnable(this, reports));
    }

    @Override
    public void onPeerConnectionError(String description) {
        reportError(description);
    }
}
