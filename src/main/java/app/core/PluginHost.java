package app.core;

/**
 * What the main screen keeps its plugins in.
 */
public interface PluginHost {
}
