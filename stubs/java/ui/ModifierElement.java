// Stand-in for Compose UI's Modifier.Element under a relocated name.
package ui;

public interface ModifierElement extends Modifier {
}
