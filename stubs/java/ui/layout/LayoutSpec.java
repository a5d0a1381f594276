// Stands in for Compose UI's MeasurePolicy under a relocated name.
package ui.layout;

public interface LayoutSpec {
}
