// Stand-in for Compose UI's Modifier under a relocated name.
package app.modifier;

public interface ElementModifier {
}
