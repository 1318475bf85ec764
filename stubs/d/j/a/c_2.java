// Stand-in for d.j.a.c_2 of the (not served) rate-prompt library: the prompt's dialog; a() dismisses it.
package d.j.a;

import android.app.AlertDialog;

public class c_2 {

    public AlertDialog dialog;

    public c_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void a() {
        dialog.dismiss();
    }
}
