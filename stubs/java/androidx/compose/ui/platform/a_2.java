// Stand-in for an obfuscated Compose UI platform composable (a = Content(composer, changed)).
package androidx.compose.ui.platform;

import runtime.Composer;

public interface a_2 {
    void a(Composer composer, int changed);
}
