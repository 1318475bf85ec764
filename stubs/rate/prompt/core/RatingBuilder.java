// Stand-in for rate.prompt.core.RatingBuilder (a rate-prompt library no registry serves): builds the prompt
// dialog; show() shows it only when RatingPrompt found it due. The positive and negative buttons leave
// closing to their listeners, which get the prompt's PromptDialog.
package rate.prompt.core;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Holds the prompt's settings set through its setters; show() returns without a dialog unless due
 * is set, else shows an AlertDialog and only then replaces the positive and negative click
 * handlers, so those taps call the listeners instead of closing the dialog.
 */
public class RatingBuilder {

    public Context context;
    public boolean due, cancelable, showCloseButton;
    public String positiveText, negativeText;
    public int icon;
    public OnRateListener rateListener;
    public OnCancelListener cancelListener;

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

    public void setOnRateListener(OnRateListener rateListener) {
        this.rateListener = rateListener;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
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
        PromptDialog prompt = new PromptDialog(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> rateListener.onRate(prompt));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> cancelListener.onCancel(prompt));
    }
}
