/*
 * Reports a call error at most once. The first run sets errorReported and disconnects with the
 * message; later runs, or runs after another path has set the flag, do nothing.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class CloseOnceRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final String message;

    public CloseOnceRunnable(rlive_Connectioncall call, String message) {
        this.call = call;
        this.message = message;
    }

    @Override
    public void run() {
        if (!call.errorReported) {
            call.errorReported = true;
            call.disconnectWithError(message);
        }
    }
}
