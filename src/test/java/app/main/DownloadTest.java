package app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A file the page offers for download is handed to the system's DownloadManager (J21). */
public class DownloadTest extends AppTest {

    @Test
    public void aPageDownloadGoesToTheDownloadManager() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);

        shadowOf(home.webView).getDownloadListener().onDownloadStart("https://www.pcrichard.example/manuals/tv.pdf",
                "PCRichardApp", "attachment; filename=\"tv.pdf\"", "application/pdf", 1024);

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("https://www.pcrichard.example/manuals/tv.pdf", request.getUri().toString());
        assertEquals("application/pdf", request.getMimeType());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
    }
}
