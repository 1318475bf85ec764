// Stand-in for c.a.a.a.e.a_2, the base class of rlive_ratting.RotationRatingBar in the (not served) rating-bar
// library: a row of star views kept in n, each star's id its 1-based position.
package c.a.a.a.e;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends LinearLayout {

    public List<b_2> n = new ArrayList<>();

    public a_2(Context context) {
        this(context, null);
    }

    public a_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the row with count empty stars. */
    public void setNumStars(int count) {
        removeAllViews();
        n.clear();
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= count; i++) {
            b_2 star = new b_2(getContext());
            star.setId(i);
            addView(star, new LayoutParams(size, size));
            n.add(star);
        }
    }

    /** Sets the rating; RotationRatingBar overrides it. */
    public void a(float rating) {
    }
}
