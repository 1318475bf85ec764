package app.ui.callbacks;

import android.content.Intent;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_SearchActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_viewfull;

import d.a.b.a_2;

public class ServerMessageListener implements d.a.b.s.a_2 {
    public final rlive_SearchActivity activity;

    public ServerMessageListener(rlive_SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Any error reported here, whatever its class, sends the user to rlive_viewfull.
     */
    @Override
    public void a(d.a.b.x error) {
        activity.startActivity(new Intent(activity, rlive_viewfull.class));
        if (error instanceof d.a.b.l_2) { }
        else if (error instanceof d.a.b.v) { }
        else if (error instanceof a_2) { }
        else if (error instanceof d.a.b.o) { }
        else if (error instanceof d.a.b.n) { }
        else if (error instanceof d.a.b.w) { }
    }
}
