// Stands in for Material's Snackbar internals (private constructor, view, duration, manager callback) under a relocated name; hands on to the real Snackbar.
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.Snackbar;

public final class StatusSnackbar {
    public static final int[] STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle, com.google.android.material.R.attr.snackbarTextViewStyle};

    public final Snackbar snackbar;
    public final ViewGroup view;
    public final AccessibilityManager accessibilityManager;
    public final QueueCallback managerCallback;
    public int duration;

    // The real Snackbar inflates its own content layout into the parent the caller found.
    public StatusSnackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        // content and contentViewCallback go unused, while Material's constructor adds the given
        // content to its own view; this Snackbar starts with empty text and the short duration.
        this.snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT);
        this.view = (ViewGroup) snackbar.getView();
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.managerCallback = new QueueCallback(snackbar);
    }
}
