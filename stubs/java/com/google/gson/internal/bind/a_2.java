// Stand-in for the Kotlin runtime's Intrinsics-style helpers that the files reach under this relocated name; each hands on to kotlin-stdlib.
package com.google.gson.internal.bind;

import java.io.Reader;
import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public abstract class a_2 {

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

    // compose:

    /** A Compose material surface-button composable; the stand-in composers draw nothing. */
    public static void h(Object onClick, app.modifier.ElementModifier modifier, boolean enabled,
            app.shape.OutlineShape border, long minWidth, long minHeight, float elevation, Object shape, Object content,
            app.composer.UiComposer composer, int changed, int defaults) {
    }

    /** FocusModifier.requestFocus: the node takes the focus. */
    public static void T0(focus.FocusNode node) {
        node.focused = true;
    }
}
