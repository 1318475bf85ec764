/*
 * start records the current audio mode and speakerphone flag, switches to communication mode,
 * picks the headset or speaker route, and reports that route together with the routes that could
 * be used. stop puts the recorded mode and flag back and resets state to NONE. stop depends on
 * start having run, because only start fills the saved values.
 */
package app.videocall.rtc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The call's audio session: communication mode, and the speakerphone unless a wired headset is in.
 */
public class CallSession {
    public enum PeerState { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, NONE }

    public interface SessionListener {
        void onPeerStateChanged(PeerState state, Set<PeerState> available);
    }

    public final Context context;
    public final AudioManager audioManager;
    public PeerState state = PeerState.NONE;
    public int savedMode;
    public boolean savedSpeakerphoneOn;

    public CallSession(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static CallSession create(Context context) {
        return new CallSession(context);
    }

    public void start(SessionListener listener) {
        savedMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        Set<PeerState> available = new HashSet<>();
        if (audioManager.isWiredHeadsetOn()) {
            available.add(PeerState.WIRED_HEADSET);
            state = PeerState.WIRED_HEADSET;
        } else {
            available.add(PeerState.SPEAKER_PHONE);
            // The earpiece is offered only when no headset is plugged in and the device has
            // telephony. It is listed as available, but start never chooses it.
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                available.add(PeerState.EARPIECE);
            }
            state = PeerState.SPEAKER_PHONE;
        }
        // This is true only for SPEAKER_PHONE, so with a wired headset the speaker is switched
        // off.
        audioManager.setSpeakerphoneOn(state == PeerState.SPEAKER_PHONE);
        listener.onPeerStateChanged(state, available);
    }

    public void stop() {
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMode(savedMode);
        state = PeerState.NONE;
    }
}
