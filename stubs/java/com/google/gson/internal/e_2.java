// Stand-in for a TypefaceCompat implementation picker under an obfuscated name: variant 0 from API 28, else 1.
package com.google.gson.internal;

public class e_2 {
    public final int variant;

    public e_2(int variant) {
        this.variant = variant;
    }

    // dispatch: the typeface for a family name (null: the default family), weight and style (1 is
    // italic). c() is the API 28 way, with any weight; d() the older one, bold from weight 600.
    public static android.graphics.Typeface c(String familyName, fonts.FontWeightSpec fontWeight, int style) {
        android.graphics.Typeface family = familyName == null ? android.graphics.Typeface.DEFAULT
                : android.graphics.Typeface.create(familyName, android.graphics.Typeface.NORMAL);
        return android.graphics.Typeface.create(family, fontWeight.weight, style == 1);
    }

    public static android.graphics.Typeface d(String familyName, fonts.FontWeightSpec fontWeight, int style) {
        boolean bold = fontWeight.weight >= 600;
        boolean italic = style == 1;
        int typefaceStyle = bold && italic ? android.graphics.Typeface.BOLD_ITALIC
                : bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
        return familyName == null ? android.graphics.Typeface.defaultFromStyle(typefaceStyle)
                : android.graphics.Typeface.create(familyName, typefaceStyle);
    }
}
