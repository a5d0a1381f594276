/*
 * Stateless singleton that packs the raw screen x and y of the pointer at a given index into one
 * long with packOffset.
 */
package app.state;

import android.view.MotionEvent;

public final class RawPositionHelper {
    public static final RawPositionHelper instance = new RawPositionHelper();

    public final long getRawPosition(MotionEvent motionEvent, int pointerIndex) {
        com.google.gson.internal.bind.a_2.H(motionEvent, "motionEvent");
        return i7.h_2.packOffset(motionEvent.getRawX(pointerIndex), motionEvent.getRawY(pointerIndex));
    }
}
