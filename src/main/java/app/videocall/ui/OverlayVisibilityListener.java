/*
 * Flips an OverlayPanel's controls between visible and invisible on each click, but only while the
 * panel's canToggle flag is set; INVISIBLE rather than GONE keeps their layout space.
 */
package app.videocall.ui;

import android.view.View;

public class OverlayVisibilityListener implements View.OnClickListener {
    private final OverlayPanel panel;

    public OverlayVisibilityListener(OverlayPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.canToggle) {
            panel.setControlsVisibility(panel.controlsView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
