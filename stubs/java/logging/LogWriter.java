// Stands in for the datatransport backend's logger type, which the callers only hold.
package logging;

public final class LogWriter {
}
