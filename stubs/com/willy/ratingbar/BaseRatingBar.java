// Stand-in for com.willy.ratingbar.BaseRatingBar, the base class of rlive_ratting.RotationRatingBar in the (not
// served) rating-bar library: a row of star views kept in mPartialViews, each star's id its 1-based position.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseRatingBar extends LinearLayout {

    public List<PartialView> mPartialViews = new ArrayList<>();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the row with count empty stars. */
    public void setNumStars(int count) {
        removeAllViews();
        mPartialViews.clear();
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= count; i++) {
            PartialView star = new PartialView(getContext());
            star.setId(i);
            addView(star, new LayoutParams(size, size));
            mPartialViews.add(star);
        }
    }

    /** Sets the rating; RotationRatingBar overrides it. */
    public void fillRatingBar(float rating) {
    }
}
