// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
