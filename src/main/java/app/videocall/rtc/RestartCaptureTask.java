/*
 * Restarts a stopped video capturer of a PCRTCClient with the call's stored width, height and
 * frame rate, then clears the stopped flag so StopCaptureTask can stop it again; it returns early
 * if there is no capturer or it is already running.
 */
package app.videocall.rtc;

import android.util.Log;

public class RestartCaptureTask implements  Runnable {
    private final PCRTCClient call;

    public RestartCaptureTask(PCRTCClient call) {
        this.call = call;
    }



    @Override
    public void run() {
        if (PCRTCClient.getVideoCapturer(call) == null || !PCRTCClient.isVideoCapturerStopped(call)) {
            return;
        }
        Log.d("PCRTCClient", "Restart video source.");
        PCRTCClient.getVideoCapturer(call).startCapture(PCRTCClient.getVideoWidth(call), PCRTCClient.getVideoHeight(call), PCRTCClient.getVideoFps(call));
        PCRTCClient.setVideoCapturerStopped(call, false);

    }
}
