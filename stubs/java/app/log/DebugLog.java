// Stands in for the tree-holder object of a Timber-style logging facade; callers only null-check it.
package app.log;

public final class DebugLog {
    public static final DebugLog instance = new DebugLog();

    private DebugLog() {
    }
}
