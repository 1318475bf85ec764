/*
 * Sends the given ICE candidates to the signaling client as removals of local candidates when run.
 * If the call has no signaling client then, nothing is sent and no error is raised.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.IceCandidate;

public class AddIceCandidatesRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final IceCandidate[] candidates;

    public AddIceCandidatesRunnable(rlive_Connectioncall call, IceCandidate[] candidates) {
        this.call = call;
        this.candidates = candidates;
    }

    @Override
    public void run() {
        if (call.signalingClient != null) {
            call.signalingClient.sendLocalIceCandidateRemovals(candidates);
        }
    }
}
