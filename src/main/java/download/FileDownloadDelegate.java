/*
 * Receives the four parameters of a page-started download; returning true claims it.
 */
package download;

/**
 * Takes over a download that a page starts; false leaves it to the next delegate.
 */
public interface FileDownloadDelegate {
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype);
}
