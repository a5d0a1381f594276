// Stand-in for Compose UI's InputModeManager under a relocated name.
package input;

public interface InputModeSource {
}
