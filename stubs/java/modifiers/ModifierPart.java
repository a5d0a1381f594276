// Stand-in for Compose UI's Modifier.Element under a relocated name.
package modifiers;

public interface ModifierPart {
}
