package app.permission;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.pm.PackageManager;

import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nativeview.bridge.PermissionState;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** A permission the user denies reaches the callback that asked for it as denied, and the request is done. */
public class PermissionQueueTest extends AppTest {

    @Test
    public void deniedAnswerReachesTheRequester() throws Exception {
        MainActivity activity;
        activity = start();
        PermissionQueue queue = activity.controller.logger;
        List<Map> answers = new ArrayList<>();
        Function1<Object, Unit> owner = results -> {
            answers.add((Map) results);
            return Unit.INSTANCE;
        };
        queue.request(List.of(Manifest.permission.CAMERA), owner);
        ShadowLooper.idleMainLooper();
        PermissionRequest2 asked = null;
        for (Object request : queue.requests) {
            if ((Object) ((PermissionRequest2) request).owner == owner) {
                asked = (PermissionRequest2) request;
            }
        }

        // The system's answer comes back to the activity by the request's code.
        activity.onRequestPermissionsResult(asked.requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers.size());
        assertEquals(PermissionState.DENIED, answers.get(0).get(Manifest.permission.CAMERA));
        assertFalse(queue.requests.contains(asked));
    }
}
