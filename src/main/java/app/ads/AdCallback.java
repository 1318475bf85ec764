/*
 * Declares one no-argument completion hook; NoOpAdCallback implements it with an empty body.
 */
package app.ads;

public interface AdCallback {

    void onComplete();

}
