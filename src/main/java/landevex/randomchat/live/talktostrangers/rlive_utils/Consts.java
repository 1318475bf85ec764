package landevex.randomchat.live.talktostrangers.rlive_utils;

public interface Consts {

    /**
     * Both are runtime permissions and are requested or checked as a pair.
     */
    String[] PERMISSIONS  = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    enum StartConversationReason {
        INCOME_CALL_FOR_ACCEPTION,
        OUTCOME_CALL_MADE

    }
}
