package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.pm.PackageManager;

import app.core.AppUpdateChecker;

import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.PCRichardApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nativeview.bridge.PermissionState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/** A permission the user denies reaches the callback that asked for it as denied, and the request is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public class PermissionQueueTest {

    @After
    public void stopContainer() {
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void deniedAnswerReachesTheRequester() throws Exception {
        MainActivity activity;
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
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
            if (((PermissionRequest2) request).owner == owner) {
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
