// Stands in for Compose UI's ViewConfiguration under a relocated name.
package ui.input;

public interface InputConfig {
}
