/*
 * Shared constants: the camera and microphone permissions, and the two ways a conversation can
 * start.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

import android.Manifest;

public interface Consts {

    /**
     * An array, so it can be passed straight to the varargs of
     * PermissionsChecker.lacksPermissions.
     */
    String[] PERMISSIONS  = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    enum StartConversationReason {
        INCOME_CALL_FOR_ACCEPTION,
        OUTCOME_CALL_MADE

    }
}
