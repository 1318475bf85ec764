/*
 * Reacts to the remote side hanging up by logging it and disconnecting the call; unlike
 * IceDisconnectedRunnable, it leaves iceConnected as it is.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class RemoteHangupRunnable implements Runnable {
    public final rlive_Connectioncall call;

    public RemoteHangupRunnable(rlive_Connectioncall call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.logMessage("Remote end hung up; dropping PeerConnection");
        call.disconnect();
    }
}
