// Stand-in for an obfuscated Compose UI platform class: component callbacks registered with the application context.
package androidx.compose.ui.platform;

import android.content.ComponentCallbacks;

public interface c0_2 extends ComponentCallbacks {
}
