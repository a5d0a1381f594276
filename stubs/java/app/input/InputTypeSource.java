// Stand-in for Compose's InputModeManager under a relocated name.
package app.input;

public interface InputTypeSource {
}
