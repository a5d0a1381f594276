package download;

/**
 * Told when a page starts a download; returns whether it took the download on.
 */
public interface DownloadHandler {
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType);
}
