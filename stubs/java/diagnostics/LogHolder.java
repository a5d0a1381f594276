// Stands in for the tree-holder object of a Timber-style logging facade.
package diagnostics;

public final class LogHolder {
    public static final logging.DebugLog debugLog = new logging.DebugLog();

    private LogHolder() {
    }
}
