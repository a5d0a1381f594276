package app.web;

/**
 * An event a page's web client reports to a WebClientListener.
 */
public interface WebEvent {
}
