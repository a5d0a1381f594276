// Stands in for the tree-holder object of a Timber-style logging facade; callers only null-check it.
package app.logs;

public final class LogHolder {
    public static final LogHolder INSTANCE = new LogHolder();

    private LogHolder() {
    }
}
