// Stand-in for Compose's PointerInputEvent under a relocated name.
package app.state;

import android.view.MotionEvent;

import java.util.List;

public final class PointerFrame {
    public final List changes;
    public final MotionEvent motionEvent;

    public PointerFrame(List changes, MotionEvent motionEvent) {
        this.changes = changes;
        this.motionEvent = motionEvent;
    }
}
