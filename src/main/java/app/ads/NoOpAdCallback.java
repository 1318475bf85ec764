/*
 * Completion callback whose onComplete does nothing, so finishing an ad triggers no follow-up.
 */
package app.ads;

public class NoOpAdCallback implements AdCallback {

    public final AdManager owner;

    public NoOpAdCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
    }
}
