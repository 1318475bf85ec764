// Stand-in for the native WebRTC engine (org.webrtc): an audio track (no sound; keeps its enabled state).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, "audio");
    }
}
