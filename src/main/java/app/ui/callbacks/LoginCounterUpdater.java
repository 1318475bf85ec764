/*
 * Self-reposting Runnable that shows the login counter, increments it, and reschedules itself on
 * the login handler every 1500 ms.
 */
package app.ui.callbacks;

import android.widget.TextView;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Login;

public class LoginCounterUpdater implements Runnable {
    public final rlive_Login login;

    public LoginCounterUpdater(rlive_Login login) {
        this.login = login;
    }

    @Override
    public void run() {
        ((TextView) login.findViewById(R.id.txtCounter)).setText(String.format("" + rlive_Login.getCounter(login)));
        rlive_Login.incrementCounter(login);
        // The loop stops only when the counter exactly equals getStopCount.
        if (rlive_Login.getCounter(login) != rlive_Login.getStopCount(login)) {
            rlive_Login.getHandler(login).postDelayed(this, 1500);
        }
    }
}
