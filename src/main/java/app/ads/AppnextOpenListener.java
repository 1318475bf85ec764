/*
 * Appnext open callback with an empty body, so opening an ad changes no AdManager state.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextOpenListener implements OnAdOpened {
    @Override
    public void adOpened() {
    }
}
