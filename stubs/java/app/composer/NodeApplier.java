// Stand-in for Compose UI's UiApplier (the applier of layout nodes) under a relocated name.
package app.composer;

public interface NodeApplier {
}
