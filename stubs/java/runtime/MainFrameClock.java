// Stand-in for Compose runtime's private Choreographer frame clock: INSTANCE is Compose's DefaultMonotonicFrameClock, which makes the same main-looper choice.
package runtime;

import androidx.compose.runtime.ActualAndroid_androidKt;
import androidx.compose.runtime.MonotonicFrameClock;

public final class MainFrameClock {
    public static final MonotonicFrameClock INSTANCE = ActualAndroid_androidKt.getDefaultMonotonicFrameClock();

    private MainFrameClock() {
    }
}
