/*
 * Supplies default values through no-argument providers: each shared static instance carries a
 * kind, and invoke switches on it to return a constant, a boxed value or a newly built object.
 * Kinds 4, 5, 13, 15, 16, 19 and 22 build a new object on every call, while 0, 7, 12, 17, 20, 23
 * and 24 return shared instances. The two Koin qualifiers are plain named constants kept alongside
 * the providers.
 */
package app.browser;

import android.os.Looper;

import collections.CollectionUtils;
import colors.ColorUtils;
import kotlin.NotImplementedError;
import kotlin.Unit;
import defaults.FocusDefaults;
import kotlin.jvm.functions.Function0;
import graphics.ColorValue;
import logging.LevelLogger;
import material.ColorPalette;
import material.LayoutState;
import material.MeasureState;
import material.PaddingDefaults;
import material.ThemeLocals;
import parameters.ParameterHolder;
import runtime.FallbackFrameClock;
import runtime.MainFrameClock;
import androidx.compose.runtime.ProvidableCompositionLocal;
import shapes.ShapeDefaults;
import styles.StyleDefaults;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import units.DimensionValue;

/**
 * Shared no-argument providers whose kind picks the value. Kinds 1–3 throw. Kinds with no case (6,
 * 9–11, 18, 25–30) return null, including throwingStub and the nullSlot instances.
 */
public final class StaticProviderFactory extends Lambda implements Function0 {
    /**
     * Chosen at construction and read on every invoke; each static instance below fixes one kind.
     */
    public final int kind;
    public static final StaticProviderFactory unitValue = new StaticProviderFactory(0);
    public static final StaticProviderFactory emptyListOne = new StaticProviderFactory(4);
    public static final StaticProviderFactory emptyListTwo = new StaticProviderFactory(5);
    public static final StaticProviderFactory throwingStub = new StaticProviderFactory(6);
    public static final StaticProviderFactory defaultLogger = new StaticProviderFactory(7);
    public static final StaticProviderFactory falseFlag = new StaticProviderFactory(8);
    public static final StaticProviderFactory nullSlotB = new StaticProviderFactory(9);
    public static final StaticProviderFactory nullSlotC = new StaticProviderFactory(10);
    public static final StaticProviderFactory nullSlotD = new StaticProviderFactory(11);
    public static final StaticProviderFactory fontWeightProvider = new StaticProviderFactory(12);
    public static final StaticProviderFactory colorSchemeProvider = new StaticProviderFactory(13);
    public static final StaticProviderFactory floatOneProvider = new StaticProviderFactory(14);
    public static final StaticProviderFactory colorProvider = new StaticProviderFactory(15);
    public static final StaticProviderFactory densityProvider = new StaticProviderFactory(16);
    public static final StaticProviderFactory emptyPaddingProvider = new StaticProviderFactory(17);
    public static final StaticProviderFactory nullSlotK = new StaticProviderFactory(18);
    public static final StaticProviderFactory newLayoutProvider = new StaticProviderFactory(19);
    public static final StaticProviderFactory shapeProvider = new StaticProviderFactory(20);
    public static final StaticProviderFactory trueFlag = new StaticProviderFactory(21);
    public static final StaticProviderFactory newMeasureProvider = new StaticProviderFactory(22);
    public static final StaticProviderFactory focusProvider = new StaticProviderFactory(23);
    public static final StaticProviderFactory nullSlotQ = new StaticProviderFactory(25);
    public static final StaticProviderFactory nullSlotS = new StaticProviderFactory(26);
    public static final StaticProviderFactory nullSlotT = new StaticProviderFactory(27);
    public static final StaticProviderFactory nullSlotU = new StaticProviderFactory(28);
    public static final StaticProviderFactory nullSlotU2 = new StaticProviderFactory(29);
    public static final StaticProviderFactory selectionColorsSlot = new StaticProviderFactory(30);
    // Koin names of the two login listener registries (loading-state and multi-step login).
    public static final Qualifier LOADING_STATE_LISTENERS = QualifierKt.named("loadingStateListeners");
    public static final Qualifier MULTI_STEP_LOGIN_LISTENERS = QualifierKt.named("multiStepLoginListeners");

    /**
     * Arity 0 matches the argument-free invoke.
     */
    public StaticProviderFactory(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // -1 is the single element of the parameter lists built by kinds 4 and 5.
        Integer integer = -1;
        Boolean falseValue = Boolean.FALSE;
        Boolean trueValue = Boolean.TRUE;
        return switch (this.kind) {
            case 0 -> Unit.INSTANCE;
            case 1 ->
                    throw new NotImplementedError("Shouldn't have called that, ye have no login section 'nyway, lad!");
            case 2 ->
                    throw new NotImplementedError("Shouldn't have called that, ye have no login section 'nyway, lad!");
            case 3 ->
                    throw new NotImplementedError("Shouldn't have called that, ye have no login section 'nyway, lad!");
            // Kinds 4 and 5 each build a new ParameterHolder over the one-element list [-1], so
            // separate calls get separate holders.
            case 4 -> {
                Object[] values = {integer};
                yield new ParameterHolder(CollectionUtils.toList(values));
            }
            case 5 -> {
                Object[] values = {integer};
                yield new ParameterHolder(CollectionUtils.toList(values));
            }
            // The shared default logger, the same object on every call.
            case 7 -> LevelLogger.DEFAULT;
            case 8 -> {
                // Only kind 8 reaches this branch, so the check against 8 fails and false is
                // returned.
                if (this.kind != 8) {
                    yield trueValue;
                }
                yield falseValue;
            }
            case 12 -> StyleDefaults.DEFAULT;
            // Builds a new twelve-slot palette from four fixed ARGB tones, one accent and the
            // shared base and contrast colours: base fills slots 5, 6, 8 and 12, and contrast
            // fills slots 9 to 11.
            case 13 -> {
                ProvidableCompositionLocal colorsLocal = ThemeLocals.COLORS;
                long tone1 = ColorUtils.fromArgb(4284612846L);
                long tone2 = ColorUtils.fromArgb(4281794739L);
                long tone3 = ColorUtils.fromArgb(4278442694L);
                long tone4 = ColorUtils.fromArgb(4278290310L);
                long base = ColorValue.BASE;
                long accent = ColorUtils.fromArgb(4289724448L);
                long contrast = ColorValue.CONTRAST;
                yield new ColorPalette(tone1, tone2, tone3, tone4, base, base, accent, base, contrast, contrast, contrast, base);
            }
            // Boxed as a Float on each call.
            case 14 -> 1.0F;
            case 15 -> new ColorValue(ColorValue.CONTRAST);
            // A zero dimension, newly wrapped on each call.
            case 16 -> new DimensionValue(0);
            case 17 -> PaddingDefaults.EMPTY;
            // A new LayoutState per call, so callers do not share one instance; kind 22 does the
            // same for MeasureState.
            case 19 -> new LayoutState();
            case 20 -> ShapeDefaults.DEFAULT;
            case 21 -> {
                // Here kind is 21, which differs from 8, so this branch yields true.
                if (this.kind != 8) {
                    yield trueValue;
                }
                yield falseValue;
            }
            case 22 -> new MeasureState();
            case 23 -> {
                yield FocusDefaults.DEFAULT;
            }
            // Kind 24 picks MainFrameClock when Looper.getMainLooper() returns a looper and
            // FallbackFrameClock when it returns null, checking again on every call.
            case 24 -> {
                yield (Looper.getMainLooper() != null) ? MainFrameClock.INSTANCE : FallbackFrameClock.INSTANCE;
            }
            default -> null;
        };
    }
}
