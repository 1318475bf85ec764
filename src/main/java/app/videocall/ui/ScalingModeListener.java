/*
 * Alternates the video between aspect fill and aspect fit on each click, swaps the scaling
 * button's background, and passes the new mode to the activity through CallControls.
 */
package app.videocall.ui;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;

import org.webrtc.RendererCommon;

public class ScalingModeListener implements View.OnClickListener {
    private final VideoCallFragment fragment;

    public ScalingModeListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment starts at SCALE_ASPECT_FILL, so the first click switches to fit; any other
        // value, including null, switches to fill.
        if (fragment.scalingType == RendererCommon.ScalingType.SCALE_ASPECT_FILL) {
            fragment.scalingButton.setBackgroundResource(R.drawable.ic_action_full_screen);
            fragment.scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        } else {
            fragment.scalingButton.setBackgroundResource(R.drawable.ic_action_return_from_full_screen);
            fragment.scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        }
        fragment.callControls.applyScalingType(fragment.scalingType);
    }
}
