/*
 * Checks PermissionResultCallback. It is built with an action and a second argument (0 here) and
 * is then invoked with a map from permission name to PermissionState. The action must run only
 * when the map grants android.permission.CAMERA; grants for other permissions do not count.
 */
package app.browser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import nativeview.bridge.PermissionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The camera opens only once the permission answer grants CAMERA; a denial or another permission leaves it closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionResultCallbackTest {

    @Test
    public void cameraActionRunsOnlyWhenCameraIsGranted() {
        AtomicInteger opened = new AtomicInteger();
        // The action is a Kotlin function type, so the lambda returns Unit.INSTANCE. The counter
        // records each run.
        PermissionResultCallback callback = new PermissionResultCallback(() -> {
            opened.incrementAndGet();
            return Unit.INSTANCE;
        }, 0);

        Map<String, PermissionState> answer = new HashMap<>();
        answer.put("android.permission.CAMERA", PermissionState.DENIED);
        answer.put("android.permission.WRITE_EXTERNAL_STORAGE", PermissionState.GRANTED);
        // A storage grant next to a denied camera must not run the action.
        callback.invoke(answer);
        assertEquals(0, opened.get());

        answer.put("android.permission.CAMERA", PermissionState.GRANTED);
        // The same map with CAMERA now granted must run the action exactly once.
        callback.invoke(answer);
        assertEquals(1, opened.get());
    }
}
