// Stand-in for the native WebRTC engine (org.webrtc): a camera capturer that can switch cameras.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);
    }

    interface CameraEventsHandler {
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
