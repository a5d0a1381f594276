// Stand-in for Compose's PointerId equality under a relocated name.
package app.state;

public final class PointerIdOps {
    private PointerIdOps() {
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
