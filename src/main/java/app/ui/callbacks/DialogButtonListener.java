package app.ui.callbacks;

import android.view.View;

import landevex.randomchat.live.talktostrangers.R;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_app;

public class DialogButtonListener implements d.h.a.t {
    public final rlive_app app;

    public DialogButtonListener(rlive_app app) {
        this.app = app;
    }

    @Override
    public void a(d.h.a.g_2 dialogPlus, View view) {
        // Only clicks on btnDialog act; clicks from any other view in the dialog are ignored.
        switch (view.getId()) {
            case R.id.btnDialog:
                dialogPlus.a();
                break;
        }
    }
}
