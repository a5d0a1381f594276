// Stand-in for Compose UI's MeasurePolicy under a relocated name.
package app.measure;

public interface MeasureRule {
}
