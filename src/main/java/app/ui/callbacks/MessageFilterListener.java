package app.ui.callbacks;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_FirebaseService;

import d.a.b.a_2;

/**
 * Error listener that sorts the message by type but changes no state for any type.
 */
public class MessageFilterListener implements d.a.b.s.a_2 {
    public final rlive_FirebaseService firebaseService;

    public MessageFilterListener(rlive_FirebaseService service) {
        this.firebaseService = service;
    }

    @Override
    public void a(d.a.b.x message) {
        if (!(message instanceof d.a.b.l_2) && !(message instanceof d.a.b.v) && !(message instanceof a_2) && !(message instanceof d.a.b.o) && !(message instanceof d.a.b.n)) {
            boolean handled = message instanceof d.a.b.w;
        }
    }

}
