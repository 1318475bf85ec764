/*
 * Edit text that draws in the OpenSans Light asset font and can hand the back key to a listener
 * before the input method handles it. Every constructor ends in applyTypeface, and onKeyPreIme
 * consults the listener set through setOnBackButtonListener.
 */
package landevex.randomchat.live.talktostrangers.rlive_util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextOpenSans extends AppCompatEditText
{
    /**
     * Null until set; while null, back presses go straight to the normal handling.
     */
    public OnBackButtonListener backButtonListener;

    public EditTextOpenSans(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public EditTextOpenSans(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyTypeface();
    }

    public EditTextOpenSans(Context context)
    {
        super(context);
        applyTypeface();
    }

    /**
     * Loads the font from assets on each construction. The layout editor skips it because it
     * cannot read app assets.
     */
    public void applyTypeface()
    {
        if (!isInEditMode())
        {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Light.ttf"));
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Only a back-key release reaches the listener. A true result skips super and returns
        // false, which leaves the event unconsumed.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && this.backButtonListener != null && this.backButtonListener.onBackPressed())
        {
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Replaces any earlier listener; passing null turns the back-key hook off.
     */
    public void setOnBackButtonListener(OnBackButtonListener onBackButtonListener)
    {
        this.backButtonListener = onBackButtonListener;
    }

    public interface OnBackButtonListener
    {
        boolean onBackPressed();
    }
}
