// Stand-in for Compose foundation's rowMeasurePolicy under a relocated name.
package app.layout;

import app.composer.UiComposer;
import app.measure.MeasureRule;

public final class RowMeasure {
    private RowMeasure() {
    }

    public static MeasureRule rowPolicy(HorizontalArrangement arrangement, UiComposer composer) {
        // The composer is ignored, so the policy is not remembered, unlike Compose's
        // rowMeasurePolicy.
        return new Policy(arrangement);
    }

    /** A row laid out with the given arrangement. */
    static final class Policy implements MeasureRule {
        final HorizontalArrangement arrangement;

        Policy(HorizontalArrangement arrangement) {
            this.arrangement = arrangement;
        }
    }
}
