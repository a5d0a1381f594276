// Stand-in for Compose UI's Modifier under a relocated name.
package ui;

public interface Modifier {
    Modifier then(Modifier other);
}
