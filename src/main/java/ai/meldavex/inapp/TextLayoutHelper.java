/*
 * Static wrappers over PrecomputedText.Params.Builder and StaticLayout.Builder, each making one
 * platform call.
 */
package ai.meldavex.inapp;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class TextLayoutHelper {
    /**
     * PrecomputedText and setUseLineSpacingFromFallbacks need API 28, so callers must check the
     * SDK level before using these.
     */
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }
}
