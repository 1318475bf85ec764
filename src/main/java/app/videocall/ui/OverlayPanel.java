package app.videocall.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.webrtc.StatsReport;

/**
 * The call's stats overlay: shows the last stats reports as text; a tap hides or shows the text once
 * there are stats to show.
 */
public class OverlayPanel extends LinearLayout {
    public boolean canToggle;
    public TextView controlsView;

    public OverlayPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlsView = new TextView(context);
        controlsView.setTextColor(Color.WHITE); // readable on the call's black background
        addView(controlsView);
        setOnClickListener(new OverlayVisibilityListener(this));
    }

    public void showStats(StatsReport[] reports) {
        StringBuilder text = new StringBuilder();
        for (StatsReport report : reports) {
            text.append(report.type).append(' ').append(report.id).append('\n');
            for (StatsReport.Value value : report.values) {
                text.append("  ").append(value.name).append(": ").append(value.value).append('\n');
            }
        }
        controlsView.setText(text);
        canToggle = true;
    }

    public void setControlsVisibility(int visibility) {
        controlsView.setVisibility(visibility);
    }
}
