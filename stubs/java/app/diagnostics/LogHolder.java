// Stands in for the tree-holder object of a Timber-style logging facade; callers only null-check it.
package app.diagnostics;

public final class LogHolder {
    public static final LogHolder instance = new LogHolder();

    private LogHolder() {
    }
}
