// Stand-in for Compose UI's Modifier under a relocated name.
package t1;

public interface UiModifier {
}
