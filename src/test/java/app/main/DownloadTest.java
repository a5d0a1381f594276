/*
 * Opens the app's first navigation item and fires its WebView's download listener twice. A blob:
 * URL must not reach the DownloadManager. An HTTPS file must produce a request carrying its URL,
 * its MIME type, the page's cookie and the user agent, and a toast must follow.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Pair;
import android.webkit.CookieManager;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A file the page offers for download is handed to the system's DownloadManager. */
public class DownloadTest extends AppTest {

    @Test
    public void aPageDownloadGoesToTheDownloadManager() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // A download the page makes itself (blob:) is not the system's to fetch.
        shadowOf(home.webView).getDownloadListener().onDownloadStart("blob:https://www.pcrichard.example/1",
                "PCRichardApp", "", "application/pdf", 1024);
        // Nothing was enqueued for the blob: URL, so the manager's next request is its first.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // The page's session cookie goes along, so a file behind the login can be fetched.
        CookieManager.getInstance().setCookie("https://www.pcrichard.example/", "session=42");
        shadowOf(home.webView).getDownloadListener().onDownloadStart("https://www.pcrichard.example/manuals/tv.pdf",
                "PCRichardApp", "attachment; filename=\"tv.pdf\"", "application/pdf", 1024);

        // Index 0 is the HTTPS download, since the blob: one produced no request.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("https://www.pcrichard.example/manuals/tv.pdf", request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType());
        // The header list is compared in order: the cookie stored for the URL first, then the user
        // agent string passed to the listener.
        assertEquals(List.of(Pair.create("cookie", "session=42"), Pair.create("User-Agent", "PCRichardApp")),
                request.getRequestHeaders());
        // The toast is checked last, so it is known to come with a download that was actually
        // enqueued.
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
    }
}
