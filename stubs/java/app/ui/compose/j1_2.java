// Stand-in for Compose material's Text composable under an obfuscated name; draws nothing.
package app.ui.compose;

import i1.f_2;

public final class j1_2 {
    private j1_2() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, Object onTextLayout, Object style, f_2 composer, int changed, int changed1,
            int defaults) {
    }
}
