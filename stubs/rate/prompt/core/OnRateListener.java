// Stand-in for the rate listener of the (not served) rate-prompt library: told when the prompt's positive button
// is tapped.
package rate.prompt.core;

public interface OnRateListener {
    void onRate(PromptDialog dialog);
}
