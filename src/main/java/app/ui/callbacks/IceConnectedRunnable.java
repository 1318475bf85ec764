/*
 * Marks the call as ICE-connected and then runs onCallConnected; delay, in milliseconds, is used
 * only in the log line.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class IceConnectedRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final long delay;

    public IceConnectedRunnable(rlive_Connectioncall call, long delay) {
        this.call = call;
        this.delay = delay;
    }

    @Override
    public void run() {
        call.logMessage("ICE connected, delay=" + delay + "ms");
        // Set before onCallConnected so that anything it triggers already sees iceConnected as
        // true.
        call.iceConnected = true;
        call.onCallConnected();
    }
}
