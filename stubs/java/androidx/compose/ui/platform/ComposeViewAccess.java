// Stands in for AndroidComposeView's private motion-event replay state (obfuscated z0, A0, D0 and A(...)), which its runnables merged into RunnableTask and TaskDispatcher read; hands on to the real fields by reflection.
package androidx.compose.ui.platform;

import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ComposeViewAccess {
    private ComposeViewAccess() {
    }

    private static Field field(String name) throws ReflectiveOperationException {
        Field field = AndroidComposeView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static MotionEvent previousMotionEvent(AndroidComposeView view) {
        try {
            return (MotionEvent) field("previousMotionEvent").get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long relayoutTime(AndroidComposeView view) {
        try {
            return field("relayoutTime").getLong(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setRelayoutTime(AndroidComposeView view, long time) {
        try {
            field("relayoutTime").setLong(view, time);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Runnable resendMotionEventRunnable(AndroidComposeView view) {
        try {
            return (Runnable) field("resendMotionEventRunnable").get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void sendSimulatedEvent(AndroidComposeView view, MotionEvent event, int action, long eventTime, boolean forceHover) {
        try {
            Method method = AndroidComposeView.class.getDeclaredMethod("sendSimulatedEvent",
                    MotionEvent.class, int.class, long.class, boolean.class);
            method.setAccessible(true);
            method.invoke(view, event, action, eventTime, forceHover);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
