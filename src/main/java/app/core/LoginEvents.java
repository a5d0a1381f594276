package app.core;

import download.DownloadHandler;

/**
 * Login events handled as a download handler.
 */
public interface LoginEvents extends DownloadHandler {
}
