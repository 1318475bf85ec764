// Stand-in for rate.prompt.core.RatingBuilder (a rate-prompt library no registry serves): builds the prompt
// dialog; show() shows it only when RatingPrompt found it due. The positive and negative buttons leave
// closing to their listeners, which get the prompt's d.j.a.c_2.
package rate.prompt.core;

import android.app.AlertDialog;
import android.content.Context;

import d.j.a.c_2;
import g.a.a.a.a_2;
import g.a.a.a.b_2;

public class RatingBuilder {

    public Context context;
    public boolean due, cancelable, showCloseButton;
    public String positiveText, negativeText;
    public int icon;
    public b_2 rateListener;
    public a_2 cancelListener;

    public RatingBuilder(Context context, boolean due) {
        this.context = context;
        this.due = due;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOnRateListener(b_2 rateListener) {
        this.rateListener = rateListener;
    }

    public void setOnCancelListener(a_2 cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void show() {
        if (!due) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you rate it on the store?")
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null);
        if (showCloseButton) {
            builder.setNeutralButton("Close", null);
        }
        AlertDialog dialog = builder.show();
        c_2 prompt = new c_2(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> rateListener.a(prompt));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> cancelListener.a(prompt));
    }
}
