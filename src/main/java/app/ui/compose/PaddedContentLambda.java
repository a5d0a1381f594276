/*
 * Renders button content inside a row that has at least the default button size and the given
 * padding. Mode 0 builds that row and calls the content with the row scope as its receiver. Any
 * other mode reads the current typography and provides its button style as the text style. It then
 * passes a new mode-0 instance, wrapped by ConfigParser.composableLambda, as the content, so the
 * same padding, content and flags reach the row.
 */
package app.ui.compose;

import androidx.compose.ui.platform.q1_2;

import app.composer.LocalValueKey;
import app.composer.NodeApplier;
import app.composer.UiComposer;
import app.composer.UiComposerImpl;
import app.composer.UpdaterScope;
import app.config.ConfigParser;
import app.content.ComposableContent;
import app.create.NodeFactory;
import kotlin.jvm.functions.Function2;
import app.function.TernaryFunction;
import app.lambda.ArityLambda;
import app.layout.Arrangements;
import app.layout.HorizontalArrangement;
import app.layout.LayoutScopeInstance;
import app.layout.MinSizeElement;
import app.layout.PaddingElement;
import app.layout.PaddingSpec;
import app.layout.RowMeasure;
import app.layout.RowScopeHolder;
import app.layout.SizeModifiers;
import app.measure.MeasureRule;
import app.modifier.ElementModifier;
import app.node.NodeInfo;
import app.node.NodeSetters;
import kotlin.Unit;
import app.serial.EmptySerializersKt;
import app.unit.LayoutDirectionKind;
import app.unit.ScreenDensity;
import app.widget.ButtonIcon;

public final class PaddedContentLambda extends ArityLambda implements Function2 {
    public final int mode;
    public final PaddingSpec paddingValues;
    public final TernaryFunction content;
    public final int changedFlags;

    public PaddedContentLambda(PaddingSpec paddingValues, TernaryFunction content, int changedFlags, int mode) {
        super(2);
        this.mode = mode;
        this.paddingValues = paddingValues;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    public final void render(UiComposer composer, int changed) {
        switch (this.mode) {
            case 0: {
                // Same skip rule as in ModeContentLambda: changed & 11 equal to 2, together with a
                // skipping composer, emits nothing.
                if ((changed & 11) == 2) {
                    UiComposerImpl skipCheck = (UiComposerImpl) composer;
                    if (skipCheck.isSkipping()) {
                        skipCheck.skipToGroupEnd();
                        return;
                    }
                }
                // Width 64 and height 36 from SizeDefaults become the row's minimum size, which is
                // then combined with the padding element.
                float minWidth = SizeDefaults.MinButtonWidth;
                float minHeight = SizeDefaults.MinButtonHeight;
                LayoutScopeInstance scope = SizeModifiers.scope;
                MinSizeElement minSize = new MinSizeElement(minWidth, minHeight);
                com.google.gson.internal.bind.a_2.H(this.paddingValues, "paddingValues");
                ElementModifier modifier = ConfigParser.combine(minSize, new PaddingElement(this.paddingValues));
                HorizontalArrangement horizontalAlignment = Arrangements.centeredArrangement;
                // Bits 28 to 30 of changedFlags, shifted right by 18, land in bits 10 to 12 (mask
                // 7168). With changedFlags 0, rowFlags is 0 | 432 = 432.
                int rowFlags = this.changedFlags >> 18 & 7168 | 432;
                UiComposerImpl impl = (UiComposerImpl) composer;
                impl.startGroup(693286680);
                MeasureRule measureRule = RowMeasure.rowPolicy(horizontalAlignment, composer);
                impl.startGroup(-1323940314);
                ScreenDensity density = (ScreenDensity) impl.consume(androidx.compose.ui.platform.r0_2.e);
                LayoutDirectionKind direction = (LayoutDirectionKind) impl.consume(androidx.compose.ui.platform.r0_2.k);
                q1_2 viewConfig = (q1_2) impl.consume(androidx.compose.ui.platform.r0_2.o);
                NodeInfo.defaults.getClass();
                NodeFactory factory = NodeSetters.create;
                ComposableContent rowContent = EmptySerializersKt.contentOf(modifier);
                // Bits kept by & 112 move to bits 13 to 15 after << 9, outside mask 7168, so
                // contentFlags comes to 6. With rowFlags 432, 432 << 3 = 3456 and 3456 & 112 = 0.
                int contentFlags = (rowFlags << 3 & 112) << 9 & 7168 | 6;
                if (!(impl.applier instanceof NodeApplier)) {
                    ButtonIcon.invalidApplier();
                    throw null;
                }
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                impl.reusing = false;
                ButtonIcon.update(composer, measureRule, NodeSetters.setMeasure);
                ButtonIcon.update(composer, density, NodeSetters.setDensity);
                ButtonIcon.update(composer, direction, NodeSetters.setDirection);
                ButtonIcon.update(composer, viewConfig, NodeSetters.setViewConfig);
                impl.enableReusing();
                // With contentFlags 6, the flags passed are 6 >> 3 & 112 = 0.
                rowContent.call(new UpdaterScope(composer), composer, contentFlags >> 3 & 112);
                impl.startGroup(2058660585);
                impl.startGroup(-678309503);
                // With contentFlags 6, 6 >> 9 is 0, so the test fails and the content is called.
                if ((contentFlags >> 9 & 14 & 11) == 2 && impl.isSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    // With rowFlags 432, the content receives 432 >> 6 & 112 | 6 = 6 as its flags.
                    this.content.call(RowScopeHolder.INSTANCE, composer, rowFlags >> 6 & 112 | 6);
                }
                // Five ends close, innermost first: the two groups opened after the row content,
                // then the node through end(true), then the two outer groups. They must stay
                // paired with the starts above.
                impl.end(false);
                impl.end(false);
                impl.end(true);
                impl.end(false);
                impl.end(false);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    UiComposerImpl skipCheck = (UiComposerImpl) composer;
                    if (skipCheck.isSkipping()) {
                        skipCheck.skipToGroupEnd();
                        return;
                    }
                }
                LocalValueKey typographyKey = TypographyLocals.current;
                // The mode-0 copy carries this instance's padding, content and flags, so the row
                // it builds matches a direct mode-0 render.
                TextStyles.provide(((TypographySet) ((UiComposerImpl) composer).consume(typographyKey)).buttonStyle, ConfigParser.composableLambda(composer, -630330208, new PaddedContentLambda(this.paddingValues, this.content, this.changedFlags, 0)), composer, 48);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit result = Unit.INSTANCE;
        // Both branches make the same call; render does the mode dispatch.
        switch (this.mode) {
            case 0:
                render((UiComposer) composer, ((Number) changed).intValue());
                return result;
            default:
                render((UiComposer) composer, ((Number) changed).intValue());
                return result;
        }
    }
}
