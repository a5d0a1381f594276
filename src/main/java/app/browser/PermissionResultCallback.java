/*
 * Runs a captured no-argument action after a permission result or an offset event, depending on
 * kind: kind 0 needs the camera permission, kind 1 needs write-external-storage, and any other
 * kind runs the action unconditionally.
 */
package app.browser;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.OffsetValue;
import nativeview.bridge.PermissionState;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultCallback extends Lambda implements Function1 {

    public final int kind;

    public final Function0 target;

    /**
     * The argument order is target first, then kind.
     */
    public PermissionResultCallback(Function0 target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object resultMap) {
        PermissionState granted = PermissionState.GRANTED;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Function0 target = this.target;
        switch (kind) {
            case 0:
                {
                    Map map = (Map) resultMap;
                    com.google.gson.internal.bind.a_2.H(map, "resultMap");
                    // The action runs only when the entry is exactly GRANTED; a denied or missing
                    // entry leaves it uncalled, and Unit is still returned.
                    if (map.get("android.permission.CAMERA") == granted) {
                        target.invoke();
                    }
                    return unit;
                }
            case 1:
                {
                    Map map = (Map) resultMap;
                    com.google.gson.internal.bind.a_2.H(map, "resultMap");
                    if (map.get("android.permission.WRITE_EXTERNAL_STORAGE") == granted) {
                        target.invoke();
                    }
                    return unit;
                }
            default:
                {
                    // Here the argument must be an OffsetValue, or the cast throws
                    // ClassCastException; the action then runs whatever the offset is.
                    long offset = ((OffsetValue) resultMap).packed;
                    target.invoke();
                    return unit;
                }
        }
    }
}
