/*
 * Stops a running video capturer of a PCRTCClient and sets the stopped flag that
 * RestartCaptureTask checks; it returns early when there is no capturer or it is already stopped.
 */
package app.videocall.rtc;

import android.util.Log;

public class StopCaptureTask implements  Runnable {
    private final PCRTCClient call;

    public StopCaptureTask(PCRTCClient call) {
        this.call = call;
    }



    @Override
    public void run() {
        if (PCRTCClient.getVideoCapturer(call) == null || PCRTCClient.isVideoCapturerStopped(call)) {
            return;
        }
        Log.d("PCRTCClient", "Stop video source.");
        try {
            PCRTCClient.getVideoCapturer(call).stopCapture();
        } catch (InterruptedException e) {
        }
        PCRTCClient.setVideoCapturerStopped(call, true);

    }
}
