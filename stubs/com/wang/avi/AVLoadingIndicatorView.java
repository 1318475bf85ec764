// Stand-in for com.wang.avi.AVLoadingIndicatorView (the AVLoadingIndicatorView library, not served by any
// registry): here a plain indeterminate progress view.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
