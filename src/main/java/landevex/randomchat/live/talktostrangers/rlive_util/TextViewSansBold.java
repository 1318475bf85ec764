/*
 * Text view that draws its text in the bold OpenSans font from the app's assets. Every constructor
 * calls applyTypeface once super has set up the view.
 */
package landevex.randomchat.live.talktostrangers.rlive_util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSansBold extends AppCompatTextView
{
    public TextViewSansBold(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public TextViewSansBold(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyTypeface();
    }

    public TextViewSansBold(Context context)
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
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/open-sans.bold.ttf"));
        }
    }
}
