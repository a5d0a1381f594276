// Stands in for a library settings type under a relocated name; the files only pass it on.
package app.config;

public interface Settings {
}
