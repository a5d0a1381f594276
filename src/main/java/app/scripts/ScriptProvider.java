/*
 * ScriptContinuation calls getScript on each use, so a provider may return different text each
 * time.
 */
package app.scripts;

/**
 * Supplies a script when it is first needed (the login fill scripts are built from the stored
 * credentials at injection time, not when the bundle is assembled).
 */
public interface ScriptProvider {
    String getScript();
}
