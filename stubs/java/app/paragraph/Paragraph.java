// Stand-in for Compose UI's AndroidParagraph (its intrinsics' paint and its text layout) under a relocated name.
package app.paragraph;

import android.text.Layout;
import android.text.TextPaint;

public class Paragraph {
    public final Intrinsics intrinsics;
    public final Layout layout;

    public Paragraph(TextPaint textPaint, Layout layout) {
        this.intrinsics = new Intrinsics(textPaint);
        this.layout = layout;
    }

    public static final class Intrinsics {
        public final TextPaint textPaint;

        Intrinsics(TextPaint textPaint) {
            this.textPaint = textPaint;
        }
    }
}
