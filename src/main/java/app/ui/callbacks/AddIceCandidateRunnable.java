/*
 * Sends one local ICE candidate through the call's signaling client when run. If the call has no
 * signaling client at that moment, the candidate is dropped without error.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.IceCandidate;

public class AddIceCandidateRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final IceCandidate candidate;

    public AddIceCandidateRunnable(rlive_Connectioncall call, IceCandidate candidate) {
        this.call = call;
        this.candidate = candidate;
    }

    @Override
    public void run() {
        if (call.signalingClient != null) {
            call.signalingClient.sendIceCandidate(candidate);
        }
    }
}
