/*
 * Handles taps for two kinds of actions, chosen by which constructor built the listener: mode 0
 * opens a URL in another app and closes the activity, falling back to an error snackbar when
 * launching fails; mode 1 removes a view from its container and runs a cancel callback. The same
 * three fields are reused by both modes and cast back in onClick, so each field's type depends on
 * mode. The snackbar path finds a host view, inflates the content layout, then registers the
 * snackbar with the shared queue under its lock.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.e1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.functions.Function0;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.gpshopper.pcrichard.R;

import snackbar.QueueCallback;
import snackbar.QueuedSnackbar;
import snackbar.SnackbarQueue;
import snackbar.StatusSnackbar;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set to 0 for the open-URL action and 1 for remove-and-cancel; any value other than 0 runs
     * the remove branch.
     */
    public final int mode;
    public final Object extra;
    public final ViewGroup container;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, which lets one field
     * hold the activity in mode 0 and the child view in mode 1.
     */
    public final KeyEvent.Callback target;

    public ActionClickListener(ViewGroup viewGroup, View view, Function0 cancelCallback) {
        this.mode = 1;
        this.container = viewGroup;
        this.target = view;
        this.extra = cancelCallback;
    }

    public ActionClickListener(MainActivityBase mainActivityBase, String url, ViewGroup viewGroup) {
        this.mode = 0;
        this.target = mainActivityBase;
        this.extra = url;
        this.container = viewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivityBase mainActivityBase = (MainActivityBase) this.target;
                String url = (String) this.extra;
                ViewGroup viewGroup = this.container;
                com.google.gson.internal.bind.a_2.H(mainActivityBase, "this$0");
                com.google.gson.internal.bind.a_2.H(url, "$url");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    mainActivityBase.startActivity(intent);
                    // Reached only if startActivity returns normally; when it throws, the activity
                    // stays open and the catch block shows the failure snackbar instead.
                    mainActivityBase.finish();
                    break;
                } catch (Exception e) {
                    CharSequence text = viewGroup.getResources().getText(R.string.build_sdk_app_update_failed_to_open);
                    // Walk up to a coordinator layout or the content frame to host the snackbar
                    View candidate = viewGroup;
                    ViewGroup parentGroup = null;
                    // A CoordinatorLayout or the content FrameLayout ends the search, while any
                    // other FrameLayout is kept as a fallback as the loop climbs. For a view
                    // inside a plain FrameLayout inside the content frame, the content frame wins;
                    // with neither kind found, the exception below is thrown.
                    do {
                        if (candidate instanceof CoordinatorLayout) {
                            parentGroup = (ViewGroup) candidate;
                            break;
                        }
                        if (candidate instanceof FrameLayout) {
                            if (candidate.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup) candidate;
                                break;
                            }
                            parentGroup = (ViewGroup) candidate;
                        }
                        ViewParent parent = candidate.getParent();
                        candidate = parent instanceof View ? (View) parent : null;
                    } while (candidate != null);
                    if (parentGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = parentGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TypedArray styleAttributes = context.obtainStyledAttributes(StatusSnackbar.STYLE_ATTRS);
                    int firstStyleRes = styleAttributes.getResourceId(0, -1);
                    int secondStyleRes = styleAttributes.getResourceId(1, -1);
                    styleAttributes.recycle();
                    // Both attributes must resolve to a resource id; if either is missing (-1),
                    // the older design layout is inflated instead of the material one.
                    boolean hasMaterialStyles = firstStyleRes != -1 && secondStyleRes != -1;
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(hasMaterialStyles
                            ? R.layout.mtrl_layout_snackbar_include
                            : R.layout.design_layout_snackbar_include, parentGroup, false);
                    StatusSnackbar snackbar = new StatusSnackbar(context, parentGroup, contentLayout, contentLayout);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
                    snackbar.duration = 0;
                    SnackbarQueue queue = SnackbarQueue.instance();
                    int duration = snackbar.duration;
                    int timeout = -2;
                    // The timeout stays -2 only for a duration of -2; with the duration of 0 set
                    // above, this branch always runs.
                    if (duration != -2) {
                        timeout = Build.VERSION.SDK_INT >= 29 ? e1_2.e(snackbar.accessibilityManager, duration) : duration;
                    }
                    QueueCallback callback = snackbar.managerCallback;
                    // If this snackbar is already showing, its timeout is updated and rescheduled;
                    // otherwise it becomes the next entry, replacing any other queued one, and is
                    // shown right away when there is no current snackbar or cancelling the current
                    // one returns false.
                    synchronized (queue.lock) {
                        if (queue.isCurrent(callback)) {
                            QueuedSnackbar current = queue.current;
                            current.duration = timeout;
                            queue.handler.removeCallbacksAndMessages(current);
                            queue.scheduleTimeout(queue.current);
                        } else {
                            QueuedSnackbar next = queue.next;
                            if (next != null && callback != null && next.callback.get() == callback) {
                                queue.next.duration = timeout;
                            } else {
                                queue.next = new QueuedSnackbar(timeout, callback);
                            }
                            QueuedSnackbar current = queue.current;
                            if (current == null || !queue.cancel(current, 4)) {
                                queue.current = null;
                                queue.showNext();
                            }
                        }
                    }
                    break;
                }
            default:
                View childView = (View) this.target;
                Function0 cancelCallback = (Function0) this.extra;
                com.google.gson.internal.bind.a_2.H(cancelCallback, "$cancelCallback");
                // The view is removed before the callback runs, so the callback sees the container
                // without it.
                this.container.removeView(childView);
                cancelCallback.invoke();
                return;
        }
    }
}
