package landevex.randomchat.live.talktostrangers.rlive_ratting;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.PartialView;
import com.willy.ratingbar.StarFillRunnable;

public class RotationRatingBar extends BaseRatingBar {


    /**
     * Each bar has its own handler, so the cleanup in one bar drops only its own pending posts.
     */
    public Handler handler = new Handler();

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void fillRatingBar(float rating) {
        handler.removeCallbacksAndMessages(null);
        // each filled star is posted 15 ms after the previous one
        int delay = 0;
        for (PartialView star : mPartialViews) {
            int id = star.getId();
            // Example: rating 2.5 rounds up to 3. Stars with id above 3 get setEmpty() at once, and the
            // rest are posted in turn at 15, 30 and 45 ms.
            if (id > Math.ceil(rating)) {
                star.setEmpty();
                continue;
            }
            double ceilRating = Math.ceil(rating);
            handler.postDelayed(new StarFillRunnable(this, id, ceilRating, star, rating), delay+=15);
        }
    }


}
