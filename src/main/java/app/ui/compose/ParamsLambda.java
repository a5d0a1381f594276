/*
 * Captures every argument of one com.google.gson.internal.bind.a_2.h call. When invoked with a
 * composer, it repeats that call with the same values, inserting the composer before the two flag
 * values.
 */
package app.ui.compose;

import app.collect.FlowHolder;
import app.composer.UiComposer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.lambda.ArityLambda;
import app.modifier.ElementModifier;
import kotlin.Unit;
import app.shape.OutlineShape;

public final class ParamsLambda extends ArityLambda implements Function2 {
    public final Function0 onClick;
    public final ElementModifier interactionSource;
    public final boolean enabled;
    public final OutlineShape border;
    public final long minWidth;
    public final long minHeight;
    public final float elevation;
    public final FlowHolder shape;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * invoke forwards the fields by position in this constructor's order, so the argument order
     * decides what a_2.h receives, not the field names.
     */
    public ParamsLambda(Function0 onClick, ElementModifier interactionSource, boolean enabled, OutlineShape border, long minWidth, long minHeight, float elevation, FlowHolder shape, Function2 content, int changedFlags, int defaultFlags) {
        super(2);
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.border = border;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        ((Number) p1).intValue();
        // Only the composer argument is used; the unboxed second argument is dropped. The lowest
        // bit of changedFlags is set, so 6 becomes 7, and defaultFlags passes unchanged.
        com.google.gson.internal.bind.a_2.h(this.onClick, this.interactionSource, this.enabled, this.border, this.minWidth, this.minHeight, this.elevation, this.shape, this.content, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
