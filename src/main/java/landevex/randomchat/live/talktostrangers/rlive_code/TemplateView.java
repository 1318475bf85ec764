/*
 * Inflates template_native into itself, keeps references to its background, icon and four text
 * views, and fills them in two independent steps. setStyles only changes fonts, backgrounds, sizes
 * and colors. setNativeAd copies the headline, body, call to action, advertiser and icon drawable
 * from a UnifiedNativeAd.
 */
package landevex.randomchat.live.talktostrangers.rlive_code;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdConfig;

import landevex.randomchat.live.talktostrangers.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The AdMob native ad template of ads_am_activity_native_ads_temp. AdConfig sections 1 to 4 style the
 * call to action, headline, body and advertiser texts; section 5 is the background.
 */
public class TemplateView extends FrameLayout {
    /**
     * All of these are looked up once in the constructor; a layout that lacks one of the ids
     * leaves that field null.
     */
    public final FrameLayout background;
    public final ImageView iconView;
    public final TextView callToActionView;
    public final TextView primaryView;
    public final TextView secondaryView;
    public final TextView tertiaryView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot as true adds the inflated views under this FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.template_native, this, true);
        background = findViewById(R.id.template_background);
        iconView = findViewById(R.id.template_icon);
        callToActionView = findViewById(R.id.template_cta);
        primaryView = findViewById(R.id.template_headline);
        secondaryView = findViewById(R.id.template_body);
        tertiaryView = findViewById(R.id.template_advertiser);
    }

    /**
     * Unset styles (null or 0) leave the view as it is.
     */
    public void setStyles(AdConfig styles) {
        // Each text view takes the AdConfig values with the same number. For example, font2,
        // background2, textSize2 and textColor2 all go to the headline view.
        applyStyle(callToActionView, styles.getFont1(), styles.getBackground1(), styles.getTextSize1(), styles.getTextColor1());
        applyStyle(primaryView, styles.getFont2(), styles.getBackground2(), styles.getTextSize2(), styles.getTextColor2());
        applyStyle(secondaryView, styles.getFont3(), styles.getBackground3(), styles.getTextSize3(), styles.getTextColor3());
        applyStyle(tertiaryView, styles.getFont4(), styles.getBackground4(), styles.getTextSize4(), styles.getTextColor4());
        // Section 5 has only a background and styles the whole container, so it does not go
        // through applyStyle.
        if (styles.getBackground5() != null) {
            background.setBackground(styles.getBackground5());
        }
    }

    /**
     * Each setting is checked on its own. A style with textSize 14 and textColor 0xFF000000
     * changes the size and color but keeps the font and background from the layout.
     */
    public static void applyStyle(TextView view, Typeface font, ColorDrawable background, float textSize, int textColor) {
        if (font != null) {
            view.setTypeface(font);
        }
        if (background != null) {
            view.setBackground(background);
        }
        // Sizes of 0 or less count as unset; setTextSize reads the value as scaled pixels.
        if (textSize > 0) {
            view.setTextSize(textSize);
        }
        // A color of 0 counts as unset; any other ARGB value, such as 0xFF2B71DA, is applied.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        primaryView.setText(nativeAd.getHeadline());
        secondaryView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        tertiaryView.setText(nativeAd.getAdvertiser());
        // Expects an ad that has an icon, because getIcon() is used without a null check.
        iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
    }
}
