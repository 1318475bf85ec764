package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

public class UpdateDialogListener implements g.a.a.a.b_2 {
    public final rlive_startAct activity;

    public UpdateDialogListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j.a.c_2 dialog) {
        // Logs the click, then calls dialog.a(); this listener does no other work.
        Log.d(g.a.a.e_2.a, "Update Button Clicked");
        dialog.a();
    }
}
