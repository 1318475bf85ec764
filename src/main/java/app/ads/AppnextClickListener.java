/*
 * Appnext click callback with an empty body, so a click changes no AdManager state.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickListener implements OnAdClicked {
    @Override
    public void adClicked() {
    }
}
