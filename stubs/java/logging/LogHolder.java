// Stands in for the tree-holder object of a Timber-style logging facade.
package logging;

public final class LogHolder {
    public static final LogHolder instance = new LogHolder();
    public static final diagnostics.DebugLog logger = new diagnostics.DebugLog();

    private LogHolder() {
    }
}
