/*
 * Captures every argument of one ActionRow.compose call. When invoked with a composer, it repeats
 * that call with the same values, so the row can be composed again later without its original
 * caller.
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

public final class ButtonLambda extends ArityLambda implements Function2 {
    public final Function2 content;
    public final Function0 shape;
    public final ElementModifier background;
    public final Function2 border;
    public final FlowHolder interactionSource;
    public final OutlineShape enabled;
    public final long minWidth;
    public final long minHeight;
    public final ColorSet colors;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * invoke forwards the fields by position in this constructor's order, so the argument order
     * decides what ActionRow.compose receives, not the field names.
     */
    public ButtonLambda(Function2 content, Function0 shape, ElementModifier background, Function2 border, FlowHolder interactionSource, OutlineShape enabled, long minWidth, long minHeight, ColorSet colors, int changedFlags, int defaultFlags) {
        super(2);
        this.content = content;
        this.shape = shape;
        this.background = background;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        ((Number) p1).intValue();
        // The unboxed second argument is thrown away and the flags come from changedFlags. The | 1
        // forces the lowest bit on: 0b100 becomes 0b101, while 0b101 stays as it is.
        ActionRow.compose(this.content, this.shape, this.background, this.border, this.interactionSource, this.enabled, this.minWidth, this.minHeight, this.colors, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
