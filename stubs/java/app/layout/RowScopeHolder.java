// Stand-in for Compose foundation's RowScopeInstance under a relocated name.
package app.layout;

public final class RowScopeHolder {
    public static final RowScopeHolder INSTANCE = new RowScopeHolder();

    private RowScopeHolder() {
    }
}
