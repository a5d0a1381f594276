// Stand-in for Compose runtime's SkippableUpdater under a relocated name.
package app.composer;

public final class UpdaterScope {
    public final UiComposer composer;

    public UpdaterScope(UiComposer composer) {
        this.composer = composer;
    }
}
