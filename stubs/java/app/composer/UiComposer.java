// Stand-in for Compose runtime's Composer under a relocated name.
package app.composer;

public interface UiComposer {
}
