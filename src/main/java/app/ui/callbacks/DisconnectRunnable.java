/*
 * Calls disconnect() on the stored call each time it runs, with no state checks beforehand.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class DisconnectRunnable implements Runnable {
    public final rlive_Connectioncall call;

    public DisconnectRunnable(rlive_Connectioncall call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.disconnect();
    }
}
