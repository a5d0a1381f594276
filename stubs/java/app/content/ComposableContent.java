// Stand-in for the composable block of a layout's modifier (materializerOf) under a relocated name.
package app.content;

import app.composer.UiComposer;
import app.composer.UpdaterScope;

public interface ComposableContent {
    Object call(UpdaterScope scope, UiComposer composer, int changed);
}
