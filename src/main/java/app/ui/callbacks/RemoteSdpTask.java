/*
 * Runnable that applies a remote session description to the connection's peer client. With no
 * client yet, the description is logged and dropped. Otherwise it logs the SDP type with the delay
 * passed in, which is used only in that message. It then sets the remote description and, on the
 * non-initiating side only, starts creating an answer.
 */
package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.SessionDescription;

public class RemoteSdpTask implements Runnable {
    public final rlive_Connectioncall connection;
    public final SessionDescription sessionDescription;
    public final long delayMs;

    public RemoteSdpTask(rlive_Connectioncall connection, SessionDescription sessionDescription, long delayMs) {
        this.connection = connection;
        this.sessionDescription = sessionDescription;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        if (connection.peerConnectionClient == null) {
            Log.e("rlive_Connectioncall", "Received remote SDP for non-initilized peer connection.");
            return;
        }
        connection.logMessage("Received remote " + sessionDescription.type + ", delay=" + delayMs + "ms");
        connection.peerConnectionClient.setRemoteDescription(sessionDescription);
        // The answer has to come after setRemoteDescription, because WebRTC builds it against the
        // remote offer; the initiator sent that offer and does not answer.
        if (!connection.roomParameters.initiator) {
            connection.logMessage("Creating ANSWER...");
            connection.peerConnectionClient.createAnswer();
        }
    }
}
