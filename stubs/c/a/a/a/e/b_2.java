// Stand-in for c.a.a.a.e.b_2, one star view of the (not served) rating-bar library: a star shape drawn grey,
// and gold over the filled part.
package c.a.a.a.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class b_2 extends View {

    /** Filled part, 0 (empty) to 1 (full). */
    public float fill;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(Context context) {
        super(context);
    }

    public void a(float fill) {
        this.fill = fill;
        invalidate();
    }

    /** Empties the star. */
    public void b() {
        a(0f);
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
