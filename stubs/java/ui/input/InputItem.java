// Stands in for a Compose element folded into a description under a relocated name.
package ui.input;

public interface InputItem {
}
