/*
 * Wraps a non-null View; ModifierFactory keeps one per View.
 */
package app.bringintoview;

import android.view.View;

public final class ViewRef {
    public final View view;

    public ViewRef(View view) {
        com.google.gson.internal.bind.a_2.H(view, "view");
        this.view = view;
    }
}
