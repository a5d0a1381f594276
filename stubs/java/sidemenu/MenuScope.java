// Stand-in for Compose foundation's PressGestureScope (awaitRelease) under a relocated name.
package sidemenu;

import kotlin.coroutines.Continuation;

public interface MenuScope {
    Object await(Continuation continuation);
}
