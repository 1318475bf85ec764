/*
 * Flips the visibility of the call controls on each click by passing the negation of the current
 * controlsVisible flag to setControlsVisible.
 */
package app.ui.callbacks;

import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

public class ToggleClickListener implements View.OnClickListener {
    public final rlive_Connectioncall call;

    public ToggleClickListener(rlive_Connectioncall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        call.setControlsVisible(!call.controlsVisible);
    }
}
