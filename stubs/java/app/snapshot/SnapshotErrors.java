// Stand-in for Compose runtime's snapshot error helper under a relocated name.
package app.snapshot;

public final class SnapshotErrors {
    private SnapshotErrors() {
    }

    public static void fail() {
        throw new IllegalStateException("Unsupported operation on the global snapshot");
    }
}
