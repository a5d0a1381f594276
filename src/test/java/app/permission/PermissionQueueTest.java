/*
 * Checks the activity's PermissionQueue, reached as controller.logger, from request to answer. A
 * request goes into queue.requests with its owner callback and a request code. The system's answer
 * comes back through the activity, is passed to the owner as a map of PermissionState values, and
 * the request then leaves the queue. The second test answers through the permission dialog intent
 * that Robolectric records, and checks that the queue's tick asks for one request at a time, in
 * order.
 */
package app.permission;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nativeview.bridge.PermissionState;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** A permission the user denies reaches the callback that asked for it as denied, and the request is done. */
public class PermissionQueueTest extends AppTest {

    @Test
    public void deniedAnswerReachesTheRequester() throws Exception {
        MainActivity activity;
        activity = start();
        PermissionQueue queue = activity.controller.logger;
        List<Map> answers = new ArrayList<>();
        // The callback is kept in a variable so its request can be found among queue.requests by
        // identity.
        Function1<Object, Unit> owner = results -> {
            answers.add((Map) results);
            return Unit.INSTANCE;
        };
        queue.request(List.of(Manifest.permission.CAMERA), owner);
        ShadowLooper.idleMainLooper();
        PermissionRequest2 asked = null;
        for (Object request : queue.requests) {
            // The cast to Object makes this a reference comparison, so only the request holding
            // this very lambda matches.
            if ((Object) ((PermissionRequest2) request).owner == owner) {
                asked = (PermissionRequest2) request;
            }
        }

        // The system's answer comes back to the activity by the request's code.
        activity.onRequestPermissionsResult(asked.requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers.size());
        assertEquals(PermissionState.DENIED, answers.get(0).get(Manifest.permission.CAMERA));
        // A request that has been answered is removed from queue.requests.
        assertFalse(queue.requests.contains(asked));
    }

    /** The system's answer to the permission dialog the activity has open, as the system delivers it. */
    private static void systemAnswers(MainActivity activity, int result) {
        // Takes the next intent the activity started for a result, which is the system permission
        // dialog, and reads the names it asked for.
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = dialog.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every asked name gets the same result, in an array as long as the names, as the dialog
        // would return it.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        shadowOf(activity).receiveResult(dialog.intent, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void theTickAsksTheSystemForOneRequestAtATimeInOrder() throws Exception {
        MainActivity activity = start();
        // The system shows one permission dialog at a time: the one the app's start opened goes first.
        systemAnswers(activity, PackageManager.PERMISSION_DENIED);
        PermissionQueue queue = activity.controller.logger;
        List<Map> answers = new ArrayList<>();
        queue.request(List.of(Manifest.permission.CAMERA), results -> {
            answers.add((Map) results);
            return Unit.INSTANCE;
        });
        queue.request(List.of(Manifest.permission.RECORD_AUDIO), results -> Unit.INSTANCE);
        // queue.requests keeps the order of the request calls: CAMERA is at the head, RECORD_AUDIO
        // next.
        PermissionRequest2 head = (PermissionRequest2) queue.requests.get(0);
        PermissionRequest2 next = (PermissionRequest2) queue.requests.get(1);

        // 300 ms of clock time lets the queue's tick run and ask the system for the head request.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(head.requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        // refCount reads 3 on the head it asked for and 2 on the waiting request; the second half
        // shows next going from 2 to 3 once it is asked for.
        assertEquals(3, head.refCount);
        assertEquals(2, next.refCount);

        // Once the head is answered, the next tick asks for the one behind it.
        systemAnswers(activity, PackageManager.PERMISSION_GRANTED);
        // The granted answer reaches the first owner before the next tick, because it is delivered
        // when the result is received.
        assertEquals(PermissionState.GRANTED, answers.get(0).get(Manifest.permission.CAMERA));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(next.requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(3, next.refCount);
    }
}
