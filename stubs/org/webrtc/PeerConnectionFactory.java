// Stand-in for the native WebRTC engine (org.webrtc): makes the in-process peer connections, sources
// and tracks. It must be initialised once first, as the real engine must.
package org.webrtc;

public class PeerConnectionFactory {
    static String fieldTrials;

    public static void initializeFieldTrials(String trials) {
        fieldTrials = trials;
    }

    public PeerConnectionFactory() {
        if (fieldTrials == null) {
            throw new IllegalStateException("PeerConnectionFactory is not initialized.");
        }
    }

    public PeerConnection createPeerConnection(PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public VideoSource createVideoSource() {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public AudioSource createAudioSource() {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }
}
