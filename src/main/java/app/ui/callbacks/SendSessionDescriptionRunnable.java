/*
 * Sends a local session description to the peer and applies the bitrate cap. The initiator sends
 * it as an offer and the other side as an answer; a positive videoMaxBitrate is then pushed to the
 * peer connection client.
 */
package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.SessionDescription;

public class SendSessionDescriptionRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final SessionDescription descriptor;
    public final long delay;

    public SendSessionDescriptionRunnable(rlive_Connectioncall call, SessionDescription descriptor, long delay) {
        this.call = call;
        this.descriptor = descriptor;
        this.delay = delay;
    }

    @Override
    public void run() {
        // With no signaling client the description is not sent, but the bitrate step below still
        // runs.
        if (call.signalingClient != null) {
            call.logMessage("Sending " + descriptor.type + ", delay=" + delay + "ms");
            if (call.roomParameters.initiator) {
                call.signalingClient.sendOfferDescription(descriptor);
            } else {
                call.signalingClient.sendAnswerDescription(descriptor);
            }
        }
        // Zero or a negative value means no cap is set; for example, 1700 passes 1700 to
        // setVideoMaxBitrate.
        if (call.callParameters.videoMaxBitrate > 0) {
            Log.d("rlive_Connectioncall", "Set video maximum bitrate: " + call.callParameters.videoMaxBitrate);
            call.peerConnectionClient.setVideoMaxBitrate(call.callParameters.videoMaxBitrate);
        }
    }
}
