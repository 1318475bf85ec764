// Stand-in for the native WebRTC engine (org.webrtc): a screen capturer that delivers no frames and keeps
// its state (started/stopped, size, fps).
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    public final Intent permissionData;
    public final MediaProjection.Callback callback;
    public boolean capturing;
    public int width;
    public int height;
    public int framerate;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        permissionData = mediaProjectionPermissionResultData;
        callback = mediaProjectionCallback;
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
}
