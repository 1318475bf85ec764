// Stand-in for the cancel listener of the (not served) rate-prompt library: told when the prompt's negative button
// is tapped.
package rate.prompt.core;

public interface OnCancelListener {
    void onCancel(PromptDialog dialog);
}
