/*
 * Ends the video screen's flow when playback completes. The VideoView is stopped,
 * rlive_viewfull.cleanup() runs, and the login activity is started from an intent built with the
 * application context.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Login;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final rlive_viewfull activity;

    public VideoCompletionListener(rlive_viewfull activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.stopPlayback();
        activity.cleanup();
        activity.startActivity(new Intent(activity.getApplicationContext(),
                rlive_Login.class));
    }
}
