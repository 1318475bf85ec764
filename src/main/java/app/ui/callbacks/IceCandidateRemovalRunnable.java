/*
 * Asks the call's peer connection client to remove the given ICE candidates when run.
 */
package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.IceCandidate;

public class IceCandidateRemovalRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final IceCandidate[] candidates;

    public IceCandidateRemovalRunnable(rlive_Connectioncall call, IceCandidate[] candidates) {
        this.call = call;
        this.candidates = candidates;
    }

    @Override
    public void run() {
        // The client may not exist yet when removals arrive. In that case the removals are logged
        // as an error and dropped rather than queued for later.
        if (call.peerConnectionClient == null) {
            Log.e("rlive_Connectioncall", "Received ICE candidate removals for "
                    + "a non-initialized peer connection.");
            return;
        }
        call.peerConnectionClient.removeIceCandidates(candidates);
    }
}
