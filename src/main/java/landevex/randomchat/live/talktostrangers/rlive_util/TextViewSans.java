/*
 * Text view that draws its text in the OpenSans Light font from the app's assets. Every
 * constructor calls applyTypeface once super has set up the view.
 */
package landevex.randomchat.live.talktostrangers.rlive_util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSans extends AppCompatTextView
{
    public TextViewSans(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public TextViewSans(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyTypeface();
    }

    public TextViewSans(Context context)
    {
        super(context);
        applyTypeface();
    }

    /**
     * Skipped in the layout editor. A missing asset file makes createFromAsset throw.
     */
    public void applyTypeface()
    {
        if (!isInEditMode())
        {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Light.ttf"));
        }
    }
}
