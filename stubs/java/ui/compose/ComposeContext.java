// Stands in for Compose runtime's Composer under a relocated name.
package ui.compose;

public interface ComposeContext {
}
