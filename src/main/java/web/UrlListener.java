/*
 * Its single callback receives a URL and answers with a boolean.
 */
package web;

/**
 * Told of each URL a section's page is about to load; true means the listener took the load over.
 */
public interface UrlListener {
    boolean onUrlLoading(String url);
}
