/*
 * A single-method hook per URL, answered with a boolean.
 */
package app.filters;

/**
 * Asked about each URL a section is about to load; true means it was handled elsewhere.
 */
public interface UrlFilter {
    boolean handleUrl(String url);
}
