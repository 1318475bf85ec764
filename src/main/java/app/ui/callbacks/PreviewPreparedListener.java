/*
 * Once the media player finishes preparing, hides both loading layouts of rlive_viewfull and then
 * starts playback, so the loading views disappear only when the video can play.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

public class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public final rlive_viewfull activity;

    public PreviewPreparedListener(rlive_viewfull activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.cameraLoadingLayout.setVisibility(View.GONE);
        mp.start();
    }
}
