/*
 * Holds styling for up to five ad layout sections: sections one to four each get a typeface,
 * background drawable, text size and text color, and section five gets only a background. The
 * fields are public and the getters return them as they stand, so nothing here validates or
 * defaults them. An unset drawable or typeface reads as null, and an unset size or color reads as
 * zero. The nested Builder only creates an empty instance and hands it back, so callers fill the
 * fields directly on the object it returns.
 */
package app.ads;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class AdConfig {

    public Typeface fontSection1;

    public ColorDrawable backgroundSection1;

    public float textSizeSection1;

    public int textColorSection1;

    public Typeface fontSection2;

    public ColorDrawable backgroundSection2;

    public float textSizeSection2;

    public int textColorSection2;

    public Typeface fontSection3;

    public ColorDrawable backgroundSection3;

    public float textSizeSection3;

    public int textColorSection3;

    public Typeface fontSection4;

    public ColorDrawable backgroundSection4;

    public float textSizeSection4;

    public int textColorSection4;

    public ColorDrawable backgroundSection5;

    /**
     * getConfig returns the same instance on every call, so changes made through one reference are
     * seen by every holder of it.
     */
    public static class Builder {
        public AdConfig config;

        public Builder() {
            config = new AdConfig();
        }

        public AdConfig getConfig() {
            return this.config;
        }
    }

    public ColorDrawable getBackground1() {
        return backgroundSection1;
    }

    public float getTextSize1() {
        return textSizeSection1;
    }

    public Typeface getFont1() {
        return fontSection1;
    }

    public int getTextColor1() {
        return textColorSection1;
    }

    public ColorDrawable getBackground5() {
        return backgroundSection5;
    }

    public ColorDrawable getBackground2() {
        return backgroundSection2;
    }

    public float getTextSize2() {
        return textSizeSection2;
    }

    public Typeface getFont2() {
        return fontSection2;
    }

    public int getTextColor2() {
        return textColorSection2;
    }

    public ColorDrawable getBackground3() {
        return backgroundSection3;
    }

    public float getTextSize3() {
        return textSizeSection3;
    }

    public Typeface getFont3() {
        return fontSection3;
    }

    public int getTextColor3() {
        return textColorSection3;
    }

    public ColorDrawable getBackground4() {
        return backgroundSection4;
    }

    public float getTextSize4() {
        return textSizeSection4;
    }

    public Typeface getFont4() {
        return fontSection4;
    }

    public int getTextColor4() {
        return textColorSection4;
    }
}
