/*
 * Supplies script source text through one getter.
 */
package app.script;

public interface ScriptSource {
    String getSource();
}
