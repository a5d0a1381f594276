/*
 * Runs one of many unrelated deferred jobs, chosen by taskId, on the object passed as target. Each
 * case casts target to the type it expects, so the pair must be built to match or the cast fails
 * with ClassCastException. Any id above 20 falls to the camera preview job. Two cases keep
 * themselves going: case 0 reposts itself on the activity handler every 100 ms while the activity
 * is started, and case 7 reposts on the next animation frame while the fling can still scroll. The
 * rest run once per post.
 */
package app.browser;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x1_2;
import androidx.biometric.e0_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewAccess;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.DragHelperAccess;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutAccess;
import androidx.lifecycle.a0_2;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.gpshopper.pcrichard.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

import nativeview.bridge.PermissionState;

import app.analytics.AnalyticsApp;
import app.analytics.AnalyticsCore;
import app.analytics.AnalyticsTask;
import app.analytics.AppLogger;
import app.analytics.EventLogger;
import app.analytics.EventManager;
import app.analytics.Flags;
import app.analytics.SessionController;
import app.analytics.SessionTimer;
import app.camera.CameraController;
import app.camera.CameraHolder;
import app.camera.CameraHolderCallback;
import app.camera.CameraPreviewHolder;
import app.camera.PreviewCallback;
import app.compat.ViewTagStore;
import app.drawer.DrawerLayoutParams;
import app.drawer.DrawerState;
import app.logging.DebugLog;
import app.login.LoginSection;
import app.main.MainActivityBase;
import app.main.MainScreenPresenter;
import app.modules.ActivityTracker;
import app.pages.PageView;
import app.permission.PermissionHelper;
import app.permission.PermissionQueue;
import app.permission.PermissionRequest2;
import app.result.ResultHandler;
import app.rpc.ResponseHolder;
import app.rpc.ResponseTask;
import app.rpc.RpcCall;
import app.scroll.FlingScroller;
import app.scroll.ScrollState;
import app.scroll.ViewScroller;
import app.session.SheetAnimator;
import app.tracking.AnalyticsTracker;
import app.ui.ProgressDrawable;
import app.util.RequestStatus;
import app.wakelock.WakeLockHolder;

/**
 * Both fields are final, so the same instance can be posted again and again; cases 0, 6 and 7
 * post, remove or repost this very object.
 */
public final class RunnableTask implements Runnable {
    /**
     * Values 0 through 20 have their own switch cases in run; every other value goes to the
     * default camera preview case.
     */
    public final int taskId;
    public final Object target;

    public RunnableTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Gravity.LEFT (3) in Android's Gravity constants; case 9 uses it as the side opposite a
        // right-hand drawer.
        int leftGravity = 3;
        // Used only in case 6, as the false value of the hover test.
        int index = 0;
        // Stays true except in case 13 when timed events are off; case 7 reads it only negated, so
        // that term is false there.
        boolean flag = true;
        switch (taskId) {
            // Periodic foreground tick for the main activity: reports the current URL, drives
            // login checks, starts at most one pending permission request, then reposts itself.
            case 0: {
                MainActivityBase activity = (MainActivityBase) this.target;
                InternalBrowser browser = activity.internalBrowser;
                if (browser != null) {
                    CustomizableWebView webView = browser.webView;
                    if (webView == null) {
                        // When the browser exists but its web view is unset, this call and the
                        // throw null end the run, so the rest of the tick and the repost are
                        // skipped.
                        com.google.gson.internal.bind.a_2.u1("webView");
                        throw null;
                    }
                    webView.sendCurrentUrlEvent();
                }
                MainScreenPresenter presenter = activity.controller;
                int authState = presenter.authState;
                // Auth states 3 and 4 hand off to the login section; other states get the timed
                // check below only when StatusCheck.isActive accepts them.
                if ((authState != 3 && authState != 4 ? 0 : 1) != 0) {
                    LoginSection loginSection = presenter.loginSection;
                    if (loginSection == null) {
                        com.google.gson.internal.bind.a_2.u1("loginSection");
                        throw null;
                    }
                    loginSection.checkLogin();
                } else if (StatusCheck.isActive(authState)) {
                    Iterator iterator = presenter.tabs.iterator();
                    while (iterator.hasNext()) ((PageView) iterator.next()).tick();
                    long lastLoad = presenter.lastLoadTime;
                    // A check is due once the delay has passed since the last load; for example
                    // lastLoadTime 10000 and delay 5000 give 15000, so a tick at 16000 checks and
                    // one at 14000 does not.
                    long nextCheck = presenter.view.getLoginCheckDelay() + lastLoad;
                    presenter.sessionStore.getClass();
                    if ((nextCheck < System.currentTimeMillis() ? 1 : 0) != 0) {
                        presenter.sessionStore.getClass();
                        // Stamping the time before the check restarts the delay, so the next check
                        // waits a full period instead of firing on every 100 ms tick.
                        presenter.lastLoadTime = System.currentTimeMillis();
                        presenter.checkLoginOnForeground(false);
                    }
                }
                PermissionQueue queue = presenter.logger;
                ArrayList requests = queue.requests;
                if (!requests.isEmpty()) {
                    Iterator iterator = requests.iterator();
                    // This loop runs at most once: it scans for any request with refCount 2, and
                    // if one exists it acts on the first request in the list, but only when that
                    // first request is itself at 2 and not yet 3.
                    while (true) {
                        Object item;
                        if (iterator.hasNext()) {
                            item = iterator.next();
                            if ((((PermissionRequest2) item).refCount == 2 ? 1 : 0) == 0) {
                                continue;
                            }
                        } else {
                            item = null;
                        }
                        if ((item != null ? 1 : 0) != 0) {
                            PermissionRequest2 request = (PermissionRequest2) CollectionsKt.firstOrNull((java.util.List) requests);
                            if (request == null) break;
                            int refCount = request.refCount;
                            if ((refCount == 3 ? 1 : 0) != 0 || (refCount == 2 ? 1 : 0) == 0) break;
                            // Marking 3 first keeps later ticks from requesting this one again,
                            // since the check above stops at 3.
                            request.refCount = 3;
                            LinkedHashMap map = new LinkedHashMap<>();
                            // Only permissions not yet GRANTED are asked for; the LinkedHashMap
                            // keeps their original order.
                            for (Map.Entry entry : request.extras.entrySet()) {
                                if (((PermissionState) entry.getValue() != PermissionState.GRANTED ? 1 : 0) != 0)
                                    map.put(entry.getKey(), entry.getValue());
                            }
                            ArrayList list = new ArrayList<>(map.size());
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
                                list.add((String) entry.getKey());
                            // If every permission is already granted, the request completes with
                            // EMPTY and no system request is made.
                            if (list.isEmpty()) {
                                queue.complete(request, RequestStatus.EMPTY);
                                break;
                            }
                            PermissionHelper helper = queue.helper;
                            helper.getClass();
                            helper.delegate.getClass();
                            androidx.appcompat.app.AppCompatActivity currentActivity = ActivityTracker.currentActivity;
                            // Without a tracked current activity, the call below and throw null
                            // end the tick before the repost.
                            if (currentActivity == null) {
                                com.google.gson.internal.bind.a_2.u1("diCurrentActivity");
                                throw null;
                            }
                            // The request's own code is passed so the permission result can be
                            // matched back to this request.
                            ActivityCompat.requestPermissions(currentActivity,
                                    (String[]) list.toArray(new String[0]), request.requestCode);
                        }
                        break;
                    }
                }
                // The activity delegate's web view also gets a URL event, skipped when it is null.
                CustomizableWebView webView = (CustomizableWebView) activity.activityDelegate.webView;
                if (webView != null) webView.sendCurrentUrlEvent();
                // Reposting only while started makes this a 100 ms poll that stops once isStarted
                // turns false; the same instance is reused on each tick.
                if (activity.isStarted) {
                    Handler handler = activity.handler;
                    if (handler != null) handler.postDelayed(this, 100L);
                }
                return;
            }
            // An IllegalStateException with exactly this message is swallowed; any other exception
            // from the call is rethrown.
            case 1:
                try {
                    androidx.activity.g_2.access$001((androidx.activity.g_2) this.target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            // The drawable is refreshed first, then invalidated so it is redrawn with the new
            // state.
            case 2: {
                ProgressDrawable drawable = (ProgressDrawable) this.target;
                drawable.refresh(true);
                drawable.invalidateSelf();
                return;
            }
            case 3: {
                x1_2 view = (x1_2) this.target;
                view.F = null;
                view.drawableStateChanged();
                return;
            }
            case 4: {
                // Toolbar goes through its menu view to the presenter, each skipped when absent.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            // When g() yields no Context, nothing is reset and only a warning is logged, since the
            // prompt string needs a Context to be resolved.
            case 5: {
                e0_2 fragment = (e0_2) this.target;
                Context context = fragment.g();
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                } else {
                    fragment.G0.g(1);
                    fragment.G0.f(context.getString(R.string.fingerprint_dialog_touch_sensor));
                }
                return;
            }
            // Sends a simulated event built from the last motion event; removeCallbacks first
            // drops any still-pending post of this same runnable so it does not run twice.
            case 6: {
                AndroidComposeView composeView = (AndroidComposeView) this.target;
                composeView.removeCallbacks(this);
                MotionEvent event = ComposeViewAccess.previousMotionEvent(composeView);
                if (event != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. For a mouse the replay is
                    // skipped after ACTION_UP (1) or ACTION_HOVER_EXIT (10); for other tools only
                    // after ACTION_UP.
                    int isStylus = event.getToolType(0) == 3 ? 1 : 0;
                    int actionMasked = event.getActionMasked();
                    if (((isStylus != 0
                            ? actionMasked != 10 && actionMasked != 1
                            : actionMasked != 1) ? 1 : index) != 0) {
                        // Hover enter (9) or hover move (7) is replayed as ACTION_HOVER_MOVE (7);
                        // anything else becomes ACTION_MOVE (2).
                        ComposeViewAccess.sendSimulatedEvent(composeView, event,
                                actionMasked != 7 && actionMasked != 9 ? 2 : 7,
                                ComposeViewAccess.relayoutTime(composeView),
                                false);
                    }
                }
                return;
            }
            // One animation frame of a fling: moves the view by a delta from elapsed time and
            // progress, then posts itself for the next frame until it can no longer scroll or the
            // finish delay has passed.
            case 7: {
                FlingScroller scroller = (FlingScroller) this.target;
                if (scroller.running) {
                    // On the first frame the state timers restart from now, with no finish time
                    // (-1) and scale 0.5, so the first delta is measured from the start.
                    if (scroller.justStarted) {
                        scroller.justStarted = false;
                        ScrollState state = scroller.state;
                        state.getClass();
                        long startTime = state.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state.finishTime = -1L;
                        state.lastTime = startTime;
                        state.scale = 0.5F;
                    }
                    ScrollState state = scroller.state;
                    // Continues while no finish time is set or the finish delay has not yet run
                    // out, and only while scrolling is still possible.
                    if ((state.finishTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= state.finishTime + state.finishDelay ? true : !flag)
                            && scroller.canScroll()) {
                        // A pending cancel is sent once as a synthetic ACTION_CANCEL (3) at the
                        // current uptime, and the event is recycled right after use.
                        if (scroller.cancelPending) {
                            scroller.cancelPending = false;
                            long uptimeMillis;
                            long time = uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, time, 3, 0.0F, 0.0F, 0);
                            scroller.view.onTouchEvent(event);
                            event.recycle();
                        }
                        // lastTime 0 means the state was never started, and the delta below would
                        // then be measured from zero.
                        if (state.lastTime == 0L)
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float progress = state.progress(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - state.lastTime;
                        // lastTime is updated before scrolling so the next frame measures only its
                        // own interval.
                        state.lastTime = currentAnimationTimeMillis;
                        // The factor 4p - 4p² peaks at 1 when progress is 0.5 and is 0 at 0 and 1;
                        // for example 16 ms elapsed, progress 0.5 and scaleFactor 2 give dx = 16 *
                        // 1 * 2 = 32.
                        int dx = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * state.scaleFactor);
                        ViewScroller.scroll(scroller.viewScroller, dx);
                        View view = scroller.view;
                        WeakHashMap tagMap = ViewTagStore.viewMap;
                        ViewCompat.postOnAnimation(view, this);
                    } else {
                        // Once stopped, running stays false and later runs return at once until
                        // something sets it again.
                        scroller.running = false;
                    }
                }
                return;
            }
            // Sets the drag helper's state to 0, which ViewDragHelper defines as STATE_IDLE.
            case 8: {
                DragHelperAccess.setDragState((ViewDragHelper) this.target, 0);
                return;
            }
            // Peeks a drawer: slides the drawer on the state's edge in until only the edge size
            // shows, marks it as peeking and closes the drawer on the other side.
            case 9: {
                DrawerState state = (DrawerState) this.target;
                int offset = state.dragger.getEdgeSize();
                int opening;
                // Absolute gravity 3 is Gravity.LEFT; any other value is handled as the right
                // drawer, gravity 5.
                if (state.absoluteGravity == 3) opening = 1;
                else opening = 0;
                DrawerLayout drawer = state.drawerLayout;
                View view;
                int targetX;
                if (opening != 0) {
                    view = DrawerLayoutAccess.findDrawerWithGravity(drawer, 3);
                    // For a left drawer 300 wide with edge size 20, targetX = -300 + 20 = -280,
                    // leaving 20 visible; a missing left drawer gives 20, but the null check below
                    // then skips the slide.
                    targetX = (view != null ? -view.getWidth() : 0) + offset;
                } else {
                    view = DrawerLayoutAccess.findDrawerWithGravity(drawer, 5);
                    // For the right drawer the left edge goes to layout width minus edge size, for
                    // example 1080 - 20 = 1060.
                    targetX = drawer.getWidth() - offset;
                }
                // Slides only if the drawer is not already past the peek point and its
                // lock mode is 0 (unlocked).
                if (view != null && (opening != 0 && view.getLeft() < targetX || opening == 0 && view.getLeft() > targetX)
                        && drawer.getDrawerLockMode(view) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                    state.dragger.smoothSlideViewTo(view, targetX, view.getTop());
                    layoutParams.isPeeking = true;
                    drawer.invalidate();
                    // The opposite gravity comes from the same state: 5 when this side is left, 3
                    // otherwise, and that drawer is closed so the other side does not stay open.
                    int nextGravity = state.absoluteGravity == 3 ? 5 : leftGravity;
                    DrawerLayout drawerAgain = state.drawerLayout;
                    View otherView = DrawerLayoutAccess.findDrawerWithGravity(drawerAgain, nextGravity);
                    if (otherView != null) drawerAgain.closeDrawer(otherView);
                    // Children get a cancel event only once; the layout records that it has been sent.
                    DrawerLayoutAccess.cancelChildViewTouch(drawer);
                }
                return;
            }
            // Reads f and puts k in its place while holding a, so the swap happens as one step for
            // any code locking a; the call with the old value runs after the lock is released.
            case 10: {
                Object previous;
                synchronized (((a0_2) this.target).a) {
                    previous = ((a0_2) this.target).f;
                    ((a0_2) this.target).f = a0_2.k;
                }
                ((a0_2) this.target).f(previous);
                return;
            }
            // Forces the bottom navigation to measure and lay out again.
            case 11: {
                ((AHBottomNavigation) this.target).requestLayout();
                return;
            }
            // Fails the call with an IOException whose message is TIMEOUT; the warning is logged
            // only when fail returns true.
            case 12: {
                if (((RpcCall) this.target).fail(new IOException("TIMEOUT")))
                    Log.w("Rpc", "No response");
                return;
            }
            // Marks the app as backgrounded for analytics: stops the core timer, logs the
            // transition and sends the _ab event, adding timed-event data to the same bundle when
            // enabled.
            case 13: {
                AnalyticsTask task = (AnalyticsTask) this.target;
                AnalyticsTracker tracker = task.tracker;
                long sessionTime = task.sessionTime;
                ((AnalyticsCore) tracker.core).stopTimer();
                AppLogger appLogger = ((AnalyticsApp) ((AnalyticsCore) tracker.core).app).logger;
                AnalyticsApp.requireLogger(appLogger);
                appLogger.info.log("Application going to the background");
                // BACKGROUND_SESSION_CONTROL sets the controller's backgrounded flag, and it is
                // checked before any timer work.
                if (((AnalyticsApp) ((AnalyticsCore) tracker.core).app)
                        .settings.isEnabled(null, Flags.BACKGROUND_SESSION_CONTROL)) {
                    SessionController sessionController = ((AnalyticsApp) ((AnalyticsCore) tracker.core).app).sessionController;
                    AnalyticsApp.requireSessionController(sessionController);
                    sessionController.backgrounded.set(true);
                }
                Bundle bundle = new Bundle();
                // While analytics are not disabled the clock is reset and the timer updated;
                // otherwise the bundle stays empty and only the _ab event is logged.
                if (!((AnalyticsApp) ((AnalyticsCore) tracker.core).app).settings.isDisabled()) {
                    SessionTimer timer = ((AnalyticsCore) tracker.core).timer;
                    long currentTime = task.currentTime;
                    timer.clock.reset();
                    if (((AnalyticsApp) ((AnalyticsCore) tracker.core).app)
                            .settings.isEnabled(null, Flags.TIMED_EVENTS)) {
                        SessionTimer timer2 = ((AnalyticsCore) tracker.core).timer;
                        // _et is the time since the previous stamp; for example lastTime 1000 and
                        // currentTime 4000 put 3000, and lastTime becomes 4000 for the next call.
                        long previousTime = timer2.lastTime;
                        timer2.lastTime = currentTime;
                        bundle.putLong("_et", currentTime - previousTime);
                        EventManager eventManager = ((AnalyticsApp) ((AnalyticsCore) tracker.core).app).eventManager;
                        AnalyticsApp.requireEvents(eventManager);
                        EventManager.sendEvent(eventManager.createEvent(true), bundle, true);
                    } else {
                        // With timed events off, update gets false as its second argument;
                        // otherwise flag stays true.
                        flag = false;
                    }
                    ((AnalyticsCore) tracker.core).timer.update(false, flag, currentTime);
                }
                EventLogger eventLogger = ((AnalyticsApp) ((AnalyticsCore) tracker.core).app).eventLogger;
                AnalyticsApp.requireEvents(eventLogger);
                // Logged with origin auto and the task's session time, reusing the bundle that may
                // already hold _et.
                eventLogger.logEvent(sessionTime, bundle, "auto", "_ab");
                return;
            }
            // Wake lock timeout: if still held it is force-released with an error log, and if
            // forceRelease leaves it held, count is set to 1 and release is called once more, all
            // under the holder's lock.
            case 14: {
                WakeLockHolder holder = (WakeLockHolder) this.target;
                synchronized (holder.lock) {
                    if (holder.isHeld()) {
                        Log.e("WakeLock",
                                String.valueOf(holder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        holder.forceRelease();
                        if (holder.isHeld()) {
                            holder.count = 1;
                            holder.release();
                        }
                    }
                }
                return;
            }
            // Runs the holder's current task while holding its lock, so code using the same lock
            // cannot swap the task mid-run; a null task is skipped.
            case 15: {
                synchronized (((ResponseHolder) this.target).lock) {
                    Object task;
                    Object current = task = ((ResponseHolder) this.target).task;
                    if ((ResponseTask) task != null) ((ResponseTask) current).execute();
                }
                return;
            }
            // One settling step of a bottom sheet; pending is cleared first to record that this
            // step has run.
            case 16: {
                SheetAnimator animator = (SheetAnimator) this.target;
                animator.pending = false;
                ViewDragHelper behaviorState = BottomSheetAccess.viewDragHelper((BottomSheetBehavior) animator.sheet);
                // Keeps settling while the drag helper still moves the sheet; otherwise sets the state
                // directly, and only while the sheet is settling (2).
                if (behaviorState != null && behaviorState.continueSettling(true)) {
                    animator.animateTo(animator.targetState);
                } else {
                    BottomSheetBehavior bottomSheet = (BottomSheetBehavior) animator.sheet;
                    if (BottomSheetAccess.state(bottomSheet) == 2) BottomSheetAccess.setStateInternal(bottomSheet, animator.targetState);
                }
                return;
            }
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, and input_method is the
            // Context.INPUT_METHOD_SERVICE name.
            case 17: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 18: {
                AppStartTrace trace = (AppStartTrace) this.target;
                if (trace.z == null) trace.C = true;
                return;
            }
            case 19: {
                ResultHandler.handle((ResultHandler) ((DebugLog) this.target).entry);
                return;
            }
            // Clears ready before releasing the preview.
            case 20: {
                CameraPreviewHolder preview = ((CameraHolderCallback) this.target).preview;
                preview.ready = false;
                preview.release();
                return;
            }
            // Any taskId not matched above lands here, so target must be a PreviewTask. The debug
            // log is attached to the callback before it is registered, and nothing is registered
            // unless a camera exists and preview is enabled.
            default: {
                PreviewTask task = (PreviewTask) this.target;
                CameraController controller = ((CameraHolder) task.holder).controller;
                DebugLog debugLog = (DebugLog) task.debugLog;
                Camera camera = controller.camera;
                if (camera != null && controller.previewEnabled) {
                    PreviewCallback callback = controller.previewCallback;
                    callback.debugLog = debugLog;
                    camera.setOneShotPreviewCallback(callback);
                }
                return;
            }
        }
    }
}
