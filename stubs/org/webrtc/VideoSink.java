// Stand-in for the native WebRTC engine (org.webrtc): where video frames are rendered.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
