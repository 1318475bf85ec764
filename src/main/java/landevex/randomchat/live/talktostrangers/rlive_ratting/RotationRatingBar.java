package landevex.randomchat.live.talktostrangers.rlive_ratting;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import c.a.a.a.e.a_2;
import c.a.a.a.e.b_2;
import c.a.a.a.e.k;

public class RotationRatingBar extends a_2 {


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
    public void a(float xRating) {
        handler.removeCallbacksAndMessages(null);
        // each filled star is posted 15 ms after the previous one
        int sum = 0;
        for (b_2 star : n) {
            int id = star.getId();
            // Example: xRating 2.5 rounds up to 3. Stars with id above 3 get b() at once, and the
            // rest are posted in turn at 15, 30 and 45 ms.
            if (id > Math.ceil(xRating)) {
                star.b();
                continue;
            }
            double num = Math.ceil(xRating);
            handler.postDelayed(new k(this, id, num, star, xRating), sum+=15);
        }
    }


}
