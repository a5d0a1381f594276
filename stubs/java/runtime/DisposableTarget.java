// Stand-in for a Compose runtime object released by a DisposableEffect's onDispose, under a relocated name.
package runtime;

public interface DisposableTarget {
    void dispose();
}
