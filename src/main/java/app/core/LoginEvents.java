/*
 * Adds no members of its own; implementers take on only what FileDownloadDelegate declares.
 */
package app.core;

import download.FileDownloadDelegate;

public interface LoginEvents extends FileDownloadDelegate {
}
