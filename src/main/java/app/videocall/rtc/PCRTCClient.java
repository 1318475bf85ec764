/*
 * createPeerConnection must be queued before the offer, answer, remote description and candidate
 * calls, because each of those does nothing while peerConnection is null. All of these calls share
 * one queue, so calls made in that order also run in that order. The executor is static, so every
 * client in the process shares one queue and one thread. After an error is recorded, most queued
 * work skips the connection, but close still tears it down and reports onPeerConnectionClosed. The
 * static accessors let code outside the class read and set private fields.
 */
package app.videocall.rtc;

import android.content.Context;
import android.util.Log;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The call's peer connection: local camera video and audio, offer/answer, ICE candidates and stats.
 * Everything runs, and every event is reported, on one single-thread executor.
 */
public class PCRTCClient {
    private static final String TAG = "PCRTCClient";

    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);
    }

    // A daemon thread, so an idle client does not keep the process alive.
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });

    private final PeerConnectionEvents events;
    /**
     * One observer of each kind serves the whole connection. SDPObserver receives both create and
     * set results, so onSetSuccess has to work out which description was just set.
     */
    private final PCObserver pcObserver = new PCObserver();
    private final SDPObserver sdpObserver = new SDPObserver();
    private PeerConnection peerConnection;
    private VideoCapturer videoCapturer;
    private boolean videoCapturerStopped;
    /**
     * This is the capture format passed to startCapture: 1280x720 at 30 frames per second. Nothing
     * in this class changes these values.
     */
    private int videoWidth = 1280;
    private int videoHeight = 720;
    private int videoFps = 30;
    private VideoTrack localVideoTrack;
    private VideoTrack remoteVideoTrack;
    private RtpSender localVideoSender;
    private AudioTrack localAudioTrack;
    /**
     * This flag keeps a mute that was requested before the audio track existed, so
     * createPeerConnection can apply it when it builds the track.
     */
    private boolean enableAudio = true;
    private VideoSink localRender;
    private VideoSink remoteRender;
    /**
     * This holds the description last created locally. onSetSuccess reports this one, because set
     * callbacks carry no description.
     */
    private SessionDescription localSdp;
    /**
     * The value comes from whichever of createOffer or createAnswer ran last, and onSetSuccess
     * reads it.
     */
    private boolean isInitiator;
    private boolean isError;
    /**
     * The timer only queues stats requests on the executor. It is null while stats are off.
     */
    private Timer statsTimer;

    // The in-process engine needs neither the context nor the GL context.
    public PCRTCClient(Context appContext, EglBase eglBase, PeerConnectionEvents events) {
        this.events = events;
    }

    // The room's parameters hold no ICE servers the in-process engine would need.
    public void createPeerConnection(VideoSink localRender, VideoSink remoteRender,
                                     VideoCapturer videoCapturer, IceCandidateSink.ConnectionEvent params) {
        // These are stored at once on the caller's thread, and the queued task reads them later
        // through this.
        this.localRender = localRender;
        this.remoteRender = remoteRender;
        this.videoCapturer = videoCapturer;
        executor.execute(() -> {
            PeerConnectionFactory factory;
            try {
                // If the factory fails, the failure goes to reportError and peerConnection stays
                // null, so every later call that checks it does nothing.
                factory = new PeerConnectionFactory();
            } catch (IllegalStateException e) {
                reportError("Failed to create peer connection: " + e.getMessage());
                return;
            }
            peerConnection = factory.createPeerConnection(pcObserver);
            // Without a camera the call goes on with audio only.
            if (this.videoCapturer != null) {
                VideoSource videoSource = factory.createVideoSource();
                this.videoCapturer.startCapture(videoWidth, videoHeight, videoFps);
                localVideoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
                // The local preview gets the same frames that are sent to the peer.
                localVideoTrack.addSink(this.localRender);
                // Both tracks join the stream id "ARDAMS", so the remote side receives them as one
                // stream. The sender is kept in localVideoSender for getLocalVideoSender.
                localVideoSender = peerConnection.addTrack(localVideoTrack, Collections.singletonList("ARDAMS"));
            }
            AudioSource audioSource = factory.createAudioSource();
            localAudioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
            // This applies a mute that was requested before the track existed.
            localAudioTrack.setEnabled(enableAudio);
            peerConnection.addTrack(localAudioTrack, Collections.singletonList("ARDAMS"));
            Log.d(TAG, "Peer connection created.");
        });
    }

    public void createOffer() {
        executor.execute(() -> {
            // Nothing happens when creating the connection failed or an error has been reported.
            if (peerConnection != null && !isError) {
                Log.d(TAG, "PC Create OFFER");
                // This is set before the offer is created, because onSetSuccess uses it to decide
                // which set result carries the local description.
                isInitiator = true;
                peerConnection.createOffer(sdpObserver);
            }
        });
    }

    public void createAnswer() {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                Log.d(TAG, "PC create ANSWER");
                // This is cleared, so onSetSuccess reports the answer once it is set locally
                // rather than when the remote offer is set.
                isInitiator = false;
                peerConnection.createAnswer(sdpObserver);
            }
        });
    }

    public void setRemoteDescription(SessionDescription sdp) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                Log.d(TAG, "Set remote SDP.");
                // The result goes to sdpObserver.onSetSuccess, the same as a local set.
                peerConnection.setRemoteDescription(sdpObserver, sdp);
            }
        });
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                peerConnection.addIceCandidate(candidate);
            }
        });
    }

    public void removeIceCandidates(IceCandidate[] candidates) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                peerConnection.removeIceCandidates(candidates);
            }
        });
    }

    public void setAudioEnabled(boolean enable) {
        executor.execute(() -> {
            // The value is stored even when no track exists yet, so createPeerConnection applies
            // it later. Unlike the other calls, this one also runs after an error.
            enableAudio = enable;
            if (localAudioTrack != null) {
                localAudioTrack.setEnabled(enableAudio);
            }
        });
    }

    public void setVideoMaxBitrate(Integer maxBitrateKbps) {
        // The task runs on the same executor, after any work queued before it.
        executor.execute(new MaxBitrateTask(this, maxBitrateKbps));
    }

    public void switchCamera() {
        executor.execute(() -> {
            // Only camera capturers can switch, so a null or other capturer is ignored. No switch
            // callback is given.
            if (videoCapturer instanceof CameraVideoCapturer && !isError) {
                ((CameraVideoCapturer) videoCapturer).switchCamera(null);
            }
        });
    }

    public void stopVideoSource() {
        executor.execute(new StopCaptureTask(this));
    }

    public void startVideoSource() {
        executor.execute(new RestartCaptureTask(this));
    }

    public void enableStatsEvents(boolean enable, int periodMs) {
        // Any earlier timer is cancelled first, so calling this again restarts the schedule
        // instead of adding a second timer. This part runs on the caller's thread, not on the
        // executor.
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (enable) {
            statsTimer = new Timer(true);
            // periodMs must be positive when enable is true, because Timer.schedule rejects a
            // period of zero or less. Each tick only queues the request. With periodMs 1000, the
            // first request is queued at once and then one every second.
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    executor.execute(() -> {
                        if (peerConnection != null && !isError) {
                            peerConnection.getStats(reports -> events.onPeerConnectionStatsReady(reports));
                        }
                    });
                }
            }, 0, periodMs);
        }
    }

    public void close() {
        // Stats are stopped first, on this thread. Requests already queued run before the close
        // task, and any that run after it find peerConnection null.
        enableStatsEvents(false, 0);
        executor.execute(() -> {
            Log.d(TAG, "Closing peer connection.");
            if (peerConnection != null) {
                peerConnection.close();
                // The field is nulled so that work queued after close does nothing.
                peerConnection = null;
            }
            if (videoCapturer != null) {
                try {
                    videoCapturer.stopCapture();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                videoCapturerStopped = true;
                videoCapturer.dispose();
                videoCapturer = null;
            }
            localRender = null;
            remoteRender = null;
            // This is reported even after an error, because this task does not check isError.
            events.onPeerConnectionClosed();
        });
    }

    // Only the first error is reported.
    private void reportError(String errorMessage) {
        // The log line is written on the caller's thread for every error. Only the report to
        // events is deduplicated.
        Log.e(TAG, "Peerconnection error: " + errorMessage);
        executor.execute(() -> {
            // The flag is read and set on the executor thread, so two errors arriving from
            // different threads still produce one report.
            if (!isError) {
                events.onPeerConnectionError(errorMessage);
                isError = true;
            }
        });
    }

    public static PeerConnection getPeerConnection(PCRTCClient client) {
        return client.peerConnection;
    }

    public static RtpSender getLocalVideoSender(PCRTCClient client) {
        return client.localVideoSender;
    }

    public static boolean isError(PCRTCClient client) {
        return client.isError;
    }

    public static VideoCapturer getVideoCapturer(PCRTCClient client) {
        return client.videoCapturer;
    }

    public static boolean isVideoCapturerStopped(PCRTCClient client) {
        return client.videoCapturerStopped;
    }

    public static void setVideoCapturerStopped(PCRTCClient client, boolean stopped) {
        client.videoCapturerStopped = stopped;
    }

    public static int getVideoWidth(PCRTCClient client) {
        return client.videoWidth;
    }

    public static int getVideoHeight(PCRTCClient client) {
        return client.videoHeight;
    }

    public static int getVideoFps(PCRTCClient client) {
        return client.videoFps;
    }

    private class PCObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Observer callbacks are queued onto the executor, so events receive them on the same
            // thread as everything else and after work that was already queued.
            executor.execute(() -> events.onIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            executor.execute(() -> events.onIceCandidatesRemoved(candidates));
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            executor.execute(() -> {
                Log.d(TAG, "IceConnectionState: " + state);
                // Only CONNECTED and DISCONNECTED are forwarded. Other states, such as CHECKING,
                // FAILED or CLOSED, are only logged.
                if (state == PeerConnection.IceConnectionState.CONNECTED) {
                    events.onIceConnected();
                } else if (state == PeerConnection.IceConnectionState.DISCONNECTED) {
                    events.onIceDisconnected();
                }
            });
        }

        // The remote video is shown on the remote renderer.
        @Override
        public void onAddStream(MediaStream stream) {
            executor.execute(() -> {
                // A stream with no video track, or with more than one, is ignored, so an
                // audio-only peer leaves the remote renderer without video.
                if (peerConnection == null || isError || stream.videoTracks.size() != 1) {
                    return;
                }
                remoteVideoTrack = stream.videoTracks.get(0);
                remoteVideoTrack.addSink(remoteRender);
            });
        }
    }

    private class SDPObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            // The description is stored on the callback's thread before the set is queued, so
            // onSetSuccess, which comes later, can read it.
            localSdp = sdp;
            executor.execute(() -> {
                if (peerConnection != null && !isError) {
                    Log.d(TAG, "Set local SDP from " + sdp.type);
                    // The same observer receives the set result in onSetSuccess.
                    peerConnection.setLocalDescription(sdpObserver, sdp);
                }
            });
        }

        // The initiator reports its offer once it is set; the other side reports its answer once
        // it is set after the remote offer.
        @Override
        public void onSetSuccess() {
            executor.execute(() -> {
                if (peerConnection == null || isError) {
                    return;
                }
                // For the initiator, setting its offer finds no remote description, so the offer
                // is reported; setting the answer later finds one and only logs. For the answerer,
                // setting the remote offer finds no local description and only logs; setting its
                // own answer finds one and reports it.
                if (isInitiator ? peerConnection.getRemoteDescription() == null
                        : peerConnection.getLocalDescription() != null) {
                    Log.d(TAG, "Local SDP set successfully");
                    events.onLocalDescription(localSdp);
                } else {
                    Log.d(TAG, "Remote SDP set successfully");
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            // Failures go through reportError, so only the first one reaches events, and later SDP
            // work is skipped.
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            // A failure to set either description also marks the client as errored, which stops
            // later offers, answers and candidates.
            reportError("setSDP error: " + error);
        }
    }
}
