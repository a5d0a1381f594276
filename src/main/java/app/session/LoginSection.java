/*
 * Only onDestroy has a default, which does nothing; attach and getIdentifier must be implemented.
 */
package app.session;

/**
 * A nav bar button as the bar and a multistate button see it: it is attached when shown, destroyed
 * with the bar, and known by its configured id.
 */
public interface LoginSection {
    void attach();

    String getIdentifier();

    default void onDestroy() {
    }
}
