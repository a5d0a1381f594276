package app.core;

/**
 * The app's navigator, one for the process.
 */
public final class Navigator {
}
