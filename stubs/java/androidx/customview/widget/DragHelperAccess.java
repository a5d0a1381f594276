// Stands in for ViewDragHelper's package-private setDragState, which its idle runnable (merged into RunnableTask) calls; hands on to the real ViewDragHelper.
package androidx.customview.widget;

public final class DragHelperAccess {
    private DragHelperAccess() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
