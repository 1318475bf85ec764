package app.ui.callbacks;

import android.util.Log;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_startAct;

import g.a.a.a.a_2;

public class LaterDialogListener implements a_2 {
    public final rlive_startAct activity;

    public LaterDialogListener(rlive_startAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j.a.c_2 dialog) {
        // Differs from UpdateDialogListener only in the logged text; both then call dialog.a().
        Log.d(g.a.a.e_2.a, "Later Button Clicked");
        dialog.a();
    }
}
