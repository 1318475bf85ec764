/*
 * Resets AdManager's shared initialized flag when an Appnext ad loads; the banner id and creative
 * type are ignored.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextLoadListener implements OnAdLoaded {
    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType) {
        AdManager.initialized = false;
    }
}
