// Stand-in for the Kotlin runtime's Intrinsics-style helpers (handing on to kotlin-stdlib and kotlinx-coroutines) that the files reach under this relocated name; its instance side is androidx's ViewDragHelper.Callback under obfuscated method names.
package com.google.gson.internal.bind;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.io.Reader;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public abstract class a_2 extends ViewDragHelper.Callback {

    /** checkNotNullParameter */
    public static void H(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void G(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void E(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean t(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void u1(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Result.throwOnFailure */
    public static void s1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** addSuppressed */
    public static void q(Throwable into, Throwable suppressed) {
        ExceptionsKt.addSuppressed(into, suppressed);
    }

    /** roundToInt */
    public static int a1(float value) {
        return MathKt.roundToInt(value);
    }

    /** Reader.readText */
    public static String Q0(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /**
     * CoroutineScope.launch with Kotlin's default-argument mask: bit 1 leaves the context empty,
     * bit 2 starts at once (DEFAULT); otherwise start is the CoroutineStart ordinal.
     */
    public static Job y0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart how = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, how, block);
    }

    /** callUndeliveredElementCatchingException */
    public static UndeliveredElementException C(Function1 onUndeliveredElement, Object element, UndeliveredElementException previous) {
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, element, previous);
    }

    // ViewDragHelper.Callback: each callback hands on to the obfuscated name that subclasses override.

    public abstract boolean w1(View child, int pointerId);

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return w1(child, pointerId);
    }

    public void J0(int state) {
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        J0(state);
    }

    public void K0(View changedView, int left, int top) {
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // dx and dy are dropped, so K0 overrides see only the new left and top.
        // ViewDragHelper.Callback overrides get all five values.
        K0(changedView, left, top);
    }

    public void I0(View capturedChild, int activePointerId) {
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        I0(capturedChild, activePointerId);
    }

    public void L0(View releasedChild, float xvel, float yvel) {
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        L0(releasedChild, xvel, yvel);
    }

    public void H0() {
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        // The edge flags and pointer id are not passed on, so an H0 override cannot tell which
        // edge was touched. ViewDragHelper.Callback hands both to onEdgeTouched overrides.
        H0();
    }

    public void G0(int edgeFlags, int pointerId) {
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        G0(edgeFlags, pointerId);
    }

    public int o0(View child) {
        return 0;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return o0(child);
    }

    public int I(View child, int left) {
        return 0;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return I(child, left);
    }

    public int J(View child, int top) {
        return 0;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return J(child, top);
    }

    // di:
    /** GlobalContext.get(): the started container */
    public static container.DependencyContainer i0() {
        container.DependencyContainer current = registry.StatusCheck.current;
        if (current == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return current;
    }

    // compose:

    /** A Compose material surface-button composable; the stand-in composers draw nothing. */
    public static void h(Object onClick, app.modifier.ElementModifier modifier, boolean enabled,
            app.shape.OutlineShape border, long minWidth, long minHeight, float elevation, Object shape, Object content,
            app.composer.UiComposer composer, int changed, int defaults) {
    }

    /** FocusModifier.requestFocus: the node takes the focus. */
    public static void T0(focus.FocusNode node) {
        // This only sets this node's flag, with no check, and no other node loses focus. In
        // Compose, a focus request goes through the focus tree, can be refused, and takes focus
        // away from the node that held it.
        node.focused = true;
    }

    // tdc:

    /** okhttp's immutableListOf: an unmodifiable copy of the array (peer certificates). */
    public static java.util.List w0(Object[] elements) {
        return okhttp3.internal.Util.immutableListOf(elements);
    }

    /** savedStateHandlesVM: the owner's SavedStateHandlesVM, made on first use. */
    public static app.lifecycle.SavedStateHandlesVM m0(androidx.lifecycle.ViewModelStoreOwner owner) {
        return new androidx.lifecycle.ViewModelProvider(owner, new androidx.lifecycle.ViewModelProvider.NewInstanceFactory())
                .get("androidx.lifecycle.internal.SavedStateHandlesVM", app.lifecycle.SavedStateHandlesVM.class);
    }
}
