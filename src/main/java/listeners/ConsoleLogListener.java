/*
 * A single callback receives each log line together with the SDK's severity enum.
 */
package listeners;

import ai.meldavex.Grow;

/**
 * Receives the SDK's log lines (set with Grow.ConfigurationBuilder.setOnConsoleLog), with the
 * same filtering by verbosity as logcat.
 */
public interface ConsoleLogListener {
    void onConsoleLog(Grow.Severity severity, String message);
}
