/*
 * Caps the outgoing video bitrate of a call, reading the peer connection, local video sender and
 * error flag through PCRTCClient static accessors. It does nothing if there is no peer connection
 * or sender, or if the client is in error. Otherwise it rewrites every encoding in the sender's
 * current RTP parameters and pushes them back.
 */
package app.videocall.rtc;

import android.util.Log;

import org.webrtc.RtpParameters;

public class MaxBitrateTask implements  Runnable {
    private final PCRTCClient call;
    /**
     * Limit in kilobits per second; null removes the limit.
     */
    private final Integer maxBitrate;

    public MaxBitrateTask(PCRTCClient call, Integer maxBitrate) {
        this.call = call;
        this.maxBitrate = maxBitrate;
    }



    @Override
    public void run() {
        if (PCRTCClient.getPeerConnection(call) == null || PCRTCClient.getLocalVideoSender(call) == null || PCRTCClient.isError(call)) {
            return;
        }
        Log.d("PCRTCClient", "Requested max video bitrate: " + maxBitrate);
        if (PCRTCClient.getLocalVideoSender(call) == null) {
            Log.w("PCRTCClient", "Sender is not ready.");
            return;
        }

        RtpParameters parameters = PCRTCClient.getLocalVideoSender(call).getParameters();
        // With no encodings there is nothing to cap, so the task returns without calling
        // setParameters.
        if (parameters.encodings.size() == 0) {
            Log.w("PCRTCClient", "RtpParameters are not ready.");
            return;
        }
        // Each encoding gets the same cap in bits per second, so 500 becomes 500000.
        for (RtpParameters.Encoding encoding : parameters.encodings) {
            // Null value means no limit.
            encoding.maxBitrateBps = maxBitrate == null ? null : Integer.valueOf(maxBitrate * 1000);
        }
        // setParameters returns false on failure; that is only logged, and the closing debug line
        // still runs.
        if (!PCRTCClient.getLocalVideoSender(call).setParameters(parameters)) {
            Log.e("PCRTCClient", "RtpSender.setParameters failed.");
        }
        Log.d("PCRTCClient", "Configured max video bitrate to: " + maxBitrate);


    }
}
