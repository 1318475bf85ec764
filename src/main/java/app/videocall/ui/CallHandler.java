/*
 * Hangs up the call through the fragment's CallControls when it receives a message whose what is
 * 1114; all other messages are ignored.
 */
package app.videocall.ui;

import android.os.Handler;
import android.os.Message;

public class CallHandler extends Handler {
    private final VideoCallFragment fragment;

    public CallHandler(VideoCallFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1114) {
            fragment.callControls.hangUp();
        }
    }
}
