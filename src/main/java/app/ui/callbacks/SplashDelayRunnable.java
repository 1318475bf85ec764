/*
 * Calls openStartScreen on the splash each time it runs; the timing depends entirely on whoever
 * schedules it.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Splash;

public class SplashDelayRunnable implements Runnable {
    public final rlive_Splash splash;

    public SplashDelayRunnable(rlive_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.openStartScreen();
    }
}
