// Stand-in for an obfuscated Compose UI render node (H = read its transform matrix).
package androidx.compose.ui.platform;

import android.graphics.Matrix;

public interface s0_2 {
    void H(Matrix matrix);
}
