/*
 * Renders one of three slot layouts chosen by mode, which is 0 when the three-argument constructor
 * is used and the given value otherwise. Mode 0 emits a row node directly, with start padding that
 * depends on whether the optional content slot exists. Inside the row come the content and a
 * spacer when present, then the fallback. Mode 1 hands both slots to SlotLayouts.stacked and every
 * other mode to SlotLayouts.inline. invoke only unboxes its arguments and calls render.
 */
package app.ui.compose;

import androidx.compose.ui.platform.q1_2;

import app.composer.NodeApplier;
import app.composer.UiComposer;
import app.composer.UiComposerImpl;
import app.composer.UpdaterScope;
import app.content.ComposableContent;
import app.create.NodeFactory;
import kotlin.jvm.functions.Function2;
import app.helper.LoggedInStateCheck;
import app.lambda.ArityLambda;
import app.layout.Arrangements;
import app.layout.LayoutScopeInstance;
import app.layout.RowMeasure;
import app.layout.SizeModifiers;
import app.layout.SizedElement;
import app.measure.MeasureRule;
import app.modifier.BaseModifier;
import app.modifier.ElementModifier;
import app.node.NodeInfo;
import app.node.NodeSetters;
import kotlin.Unit;
import app.serial.EmptySerializersKt;
import app.unit.LayoutDirectionKind;
import app.unit.ScreenDensity;
import app.widget.ButtonIcon;

public final class ModeContentLambda extends ArityLambda implements Function2 {
    public final int mode;
    public final Function2 content;
    public final Function2 fallback;
    public final int changedFlags;

    public ModeContentLambda(Function2 content, int changedFlags, Function2 fallback) {
        super(2);
        this.mode = 0;
        this.content = content;
        this.changedFlags = changedFlags;
        this.fallback = fallback;
    }

    public final void render(UiComposer composer, int changed) {
        switch (this.mode) {
            case 0: {
                // Nothing is emitted when changed & 11 equals 2 and the composer reports it is
                // skipping. For example, changed 2 gives 2 and qualifies, while changed 3 gives 3
                // and does not.
                if ((changed & 11) == 2) {
                    UiComposerImpl skipCheck = (UiComposerImpl) composer;
                    if (skipCheck.isSkipping()) {
                        skipCheck.skipToGroupEnd();
                        return;
                    }
                }
                // A null content slot gives basePadding on the start side; a present slot gives
                // slotPadding.
                float startPadding = this.content == null ? ActionRow.basePadding : ActionRow.slotPadding;
                ElementModifier modifier = LoggedInStateCheck.padded(BaseModifier.EMPTY, startPadding, ActionRow.basePadding, 0.0f, 10);
                UiComposerImpl impl = (UiComposerImpl) composer;
                impl.startGroup(693286680);
                MeasureRule measureRule = RowMeasure.rowPolicy(Arrangements.defaultArrangement, composer);
                impl.startGroup(-1323940314);
                ScreenDensity density = (ScreenDensity) impl.consume(androidx.compose.ui.platform.r0_2.e);
                LayoutDirectionKind direction = (LayoutDirectionKind) impl.consume(androidx.compose.ui.platform.r0_2.k);
                q1_2 viewConfig = (q1_2) impl.consume(androidx.compose.ui.platform.r0_2.o);
                NodeInfo.defaults.getClass();
                NodeFactory factory = NodeSetters.create;
                ComposableContent rowContent = EmptySerializersKt.contentOf(modifier);
                // A composer whose applier is not a NodeApplier never reaches node creation:
                // invalidApplier is called and throw null ends the branch.
                if (!(impl.applier instanceof NodeApplier)) {
                    ButtonIcon.invalidApplier();
                    throw null;
                }
                impl.startNode();
                // While inserting, a new node comes from NodeSetters.create; otherwise the
                // existing node is used. reusing stays false while the four node properties below
                // are written, and enableReusing turns it back on afterwards.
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
                // The content built from the padded modifier runs with a fresh UpdaterScope before
                // any child group opens.
                rowContent.call(new UpdaterScope(composer), composer, 0);
                impl.startGroup(2058660585);
                impl.startGroup(-678309503);
                impl.startGroup(-388203689);
                impl.startGroup(-1435223762);
                // The leading slot is optional and is followed by a spacer when present.
                if (this.content != null) {
                    // Bits 10 to 12 of changedFlags move down to bits 1 to 3 and are masked with
                    // 14, so changedFlags 7168 yields 14. The fallback below takes changedFlags &
                    // 14 directly instead.
                    this.content.invoke(composer, Integer.valueOf(this.changedFlags >> 9 & 14));
                    float spacing = ActionRow.slotPadding;
                    LayoutScopeInstance scope = SizeModifiers.scope;
                    LoggedInStateCheck.spacer(new SizedElement(spacing, Float.NaN, spacing, Float.NaN), composer, 6);
                }
                // The groups and the node close in reverse order of opening. This end closes the
                // innermost group around the leading slot, and the single end(true) further down
                // matches startNode. Adding a start without its end breaks the pairing.
                impl.end(false);
                this.fallback.invoke(composer, Integer.valueOf(this.changedFlags & 14));
                impl.end(false);
                impl.end(false);
                impl.end(false);
                impl.end(true);
                impl.end(false);
                impl.end(false);
                return;
            }
            case 1:
                // Both non-zero modes set the lowest flag bit before delegating, in the same way
                // as ButtonLambda.
                SlotLayouts.stacked(this.content, this.fallback, composer, this.changedFlags | 1);
                return;
            default:
                SlotLayouts.inline(this.content, this.fallback, composer, this.changedFlags | 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit result = Unit.INSTANCE;
        // All three branches make the same call, because render dispatches on mode itself.
        switch (this.mode) {
            case 0:
                render((UiComposer) composer, ((Number) changed).intValue());
                return result;
            case 1:
                render((UiComposer) composer, ((Number) changed).intValue());
                return result;
            default:
                render((UiComposer) composer, ((Number) changed).intValue());
                return result;
        }
    }

    public ModeContentLambda(Function2 content, Function2 fallback, int changedFlags, int mode) {
        super(2);
        this.mode = mode;
        this.content = content;
        this.fallback = fallback;
        this.changedFlags = changedFlags;
    }
}
