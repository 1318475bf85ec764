/*
 * Handles loss of ICE by logging it, clearing iceConnected (which also stops StatsReportRunnable
 * from showing stats), and then disconnecting the call.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class IceDisconnectedRunnable implements Runnable {
    public final rlive_Connectioncall call;

    public IceDisconnectedRunnable(rlive_Connectioncall call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.logMessage("ICE disconnected");
        call.iceConnected = false;
        call.disconnect();
    }
}
