/*
 * Implementations answer with the name of the config file they read.
 */
package source;

/**
 * Where the app's config comes from, named by the config file it uses.
 */
public interface ConfigSource {
    String getConfigName();
}
