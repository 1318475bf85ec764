/*
 * Shows WebRTC stats reports on the call's stats view only while the call is ICE-connected and no
 * error has been reported; otherwise the reports are discarded.
 */
package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Connectioncall;

import org.webrtc.StatsReport;

public class StatsReportRunnable implements Runnable {
    public final rlive_Connectioncall call;
    public final StatsReport[] reports;

    public StatsReportRunnable(rlive_Connectioncall call, StatsReport[] reports) {
        this.call = call;
        this.reports = reports;
    }

    @Override
    public void run() {
        if (!call.errorReported && call.iceConnected) {
            call.statsView.showStats(reports);
        }
    }
}
