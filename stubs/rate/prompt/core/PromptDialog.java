// Stand-in for the dialog of the (not served) rate-prompt library: dismiss() closes it.
package rate.prompt.core;

import android.app.AlertDialog;

public class PromptDialog {

    public AlertDialog dialog;

    public PromptDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
