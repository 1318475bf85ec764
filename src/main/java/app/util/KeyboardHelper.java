/*
 * Hides the soft keyboard from the window holding the given EditText, using the rlive_app instance
 * as context for the input method service. rlive_app.onCreate must therefore have set that
 * instance before this is called.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_app;

public class KeyboardHelper {

    public static void hideKeyboard(EditText target) {
        Context ctx = rlive_app.getInstance();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
