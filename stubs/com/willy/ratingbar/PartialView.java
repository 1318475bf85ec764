// Stand-in for com.willy.ratingbar.PartialView, one star view of the (not served) rating-bar library: a star shape drawn grey,
// and gold over the filled part.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class PartialView extends View {

    /** Filled part, 0 (empty) to 1 (full). */
    public float fill;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PartialView(Context context) {
        super(context);
    }

    public void setFill(float fill) {
        this.fill = fill;
        invalidate();
    }

    /** Empties the star. */
    public void setEmpty() {
        setFill(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        Path star = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0 ? 0.5f : 0.2f) * Math.min(w, h);
            float x = w / 2 + (float) (r * Math.cos(angle)), y = h / 2 + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        paint.setColor(Color.LTGRAY);
        canvas.drawPath(star, paint);
        canvas.save();
        canvas.clipRect(0, 0, w * fill, h);
        paint.setColor(Color.rgb(255, 180, 0));
        canvas.drawPath(star, paint);
        canvas.restore();
    }
}
