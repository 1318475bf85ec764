package app.videocall.rtc;

import org.webrtc.PeerConnectionFactory;

public class RtcSetup {
    public static boolean initialized;

    // Each field trial is "Name/Value/"; they are joined into the one string the factory takes.
    public static void init(String[] fieldTrials) {
        if (initialized) {
            return;
        }
        StringBuilder trials = new StringBuilder();
        for (String trial : fieldTrials) {
            trials.append(trial);
        }
        PeerConnectionFactory.initializeFieldTrials(trials.toString());
        initialized = true;
    }
}
