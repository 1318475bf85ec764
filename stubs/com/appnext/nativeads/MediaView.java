// Stand-in for the Appnext SDK: no network; see standin.ads.AdFill.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only stores the mute, autoplay and click settings; unlike Appnext's MediaView, it plays no
 * video.
 */
public class MediaView extends FrameLayout {
    public boolean mute, autoPlay, clickEnabled;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPLay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }
}
