/*
 * Calls Home's WebChromeClient directly, as a page would. The first test passes onCreateWindow a
 * WebViewTransport wrapped in a Message, as WebView does for window.open. It checks that the new
 * window gets Home's user agent and that its first same-domain page loads in Home instead. The
 * second test runs alert, confirm and prompt in turn, answers each through the latest AlertDialog
 * with the click helper, and reads the answer back from the JsResult the page would receive.
 */
package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.mivario.pcrichard.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a page opens through the chrome client: windows (window.open) and alert, confirm and prompt dialogs. */
public class WebViewChromeClientTest extends AppTest {

    @Test
    public void aWindowThePageOpensFollowsTheSectionsLinkPolicy() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        // WebViewTransport is an inner class, so it is created from Home's WebView; the client
        // puts the new window into it and sends the message, which the looper idle below delivers.
        WebView.WebViewTransport transport = home.webView.new WebViewTransport();
        Message created = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);

        assertTrue(shadowOf(home.webView).getWebChromeClient().onCreateWindow(home.webView, false, true, created));
        ShadowLooper.idleMainLooper();
        CustomizableWebView popup = (CustomizableWebView) transport.getWebView();
        // The new window must carry the same user agent as Home, suffix included.
        assertEquals(home.webView.getSettings().getUserAgentString(), popup.getSettings().getUserAgentString());

        // The window's first page is a same-domain one: the section loads it in place.
        shadowOf(popup).getWebViewClient().onPageStarted(popup, "https://www.pcrichard.example/brands", null);
        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());
    }

    @Test
    public void alertConfirmAndPromptAnswerThePage() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        WebChromeClient chrome = shadowOf(home.webView).getWebChromeClient();
        // The receiver ignores answers; each check reads the result object that the dialog
        // confirmed or cancelled.
        JsResult.ResultReceiver page = answer -> { };

        JsResult alert = new JsResult(page);
        assertTrue(chrome.onJsAlert(home.webView, "https://www.pcrichard.example/", "Saved", alert));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(alert.getResult());

        JsResult confirm = new JsResult(page);
        assertTrue(chrome.onJsConfirm(home.webView, "https://www.pcrichard.example/", "Remove item?", confirm));
        click(DialogInterface.BUTTON_NEGATIVE);
        // Declining calls cancel(), which leaves the result false.
        assertFalse(confirm.getResult());
        assertTrue(shadowOf(confirm).wasCancelled());

        JsPromptResult prompt = new JsPromptResult(page);
        assertTrue(chrome.onJsPrompt(home.webView, "https://www.pcrichard.example/", "ZIP code?", "02886", prompt));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt dialog holds an EditText with id value. It starts with the page's default,
        // and whatever it holds at the positive click is returned to the page.
        EditText value = dialog.findViewById(R.id.value);
        assertEquals("02886", value.getText().toString());
        value.setText("10001");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("10001", prompt.getStringResult());
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
