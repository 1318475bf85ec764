/*
 * Runnable that passes one remote ICE candidate to the connection's peer client. It reads
 * peerConnectionClient when it runs rather than when it is built, so a client created in between
 * is used. If no client exists yet, the candidate is logged and dropped, not queued.
 */
package app.ui.callbacks;

import android.util.Log;

import app.videocall.rtc.PCRTCClient;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.IceCandidate;

public class IceCandidateTask implements Runnable {
    public final rlive_Connectioncall connection;
    public final IceCandidate candidate;

    public IceCandidateTask(rlive_Connectioncall connection, IceCandidate candidate) {
        this.connection = connection;
        this.candidate = candidate;
    }

    @Override
    public void run() {
        PCRTCClient client = connection.peerConnectionClient;
        if (client == null) {
            Log.e("rlive_Connectioncall", "Received ICE candidate for a non-initialized peer connection.");
        } else {
            client.addRemoteIceCandidate(candidate);
        }
    }
}
