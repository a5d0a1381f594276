// Stand-in for the Firebase app handle under a relocated name; get() gives its persistence key.
package app.helpers;

public interface Settings {
    String get();
}
