// Stand-in for an obfuscated API 29 accessibility helper: the recommended timeout for text content.
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityManager;

public final class e1_2 {
    private e1_2() {
    }

    public static int e(AccessibilityManager manager, int originalTimeout) {
        return manager.getRecommendedTimeoutMillis(originalTimeout,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
