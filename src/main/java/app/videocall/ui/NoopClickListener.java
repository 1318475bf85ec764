/*
 * Click handler for the video floating button; clicking does nothing and the stored fragment is
 * never read.
 */
package app.videocall.ui;

import android.view.View;

public class NoopClickListener implements  View.OnClickListener  {
    private final VideoCallFragment fragment;

    public NoopClickListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
