// Stand-in for the native WebRTC engine (org.webrtc): a camera capturer that delivers no frames and keeps
// its state (camera, started/stopped, size, fps).
package org.webrtc;

public class Camera1Capturer implements CameraVideoCapturer {
    private final Camera1Enumerator enumerator;
    public String deviceName;
    public boolean capturing;
    public int width;
    public int height;
    public int framerate;

    Camera1Capturer(Camera1Enumerator enumerator, String deviceName) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
    }

    @Override
    public void stopCapture() {
        capturing = false;
    }

    @Override
    public void dispose() {
    }

    // Moves to the next camera of the device.
    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        String[] names = enumerator.getDeviceNames();
        int i = java.util.Arrays.asList(names).indexOf(deviceName);
        deviceName = names[(i + 1) % names.length];
        if (handler != null) {
            handler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
        }
    }
}
