// Stand-in for the native WebRTC engine (org.webrtc): a source of camera or screen frames.
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
