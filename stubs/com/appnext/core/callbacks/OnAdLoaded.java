// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType);
}
