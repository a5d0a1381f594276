/*
 * Two-way classification of page load failures.
 */
package app.errors;

/**
 * Why a page failed to load: no network (the host could not be looked up) or anything else.
 */
public enum LoadError {
    NO_NETWORK,
    OTHER
}
