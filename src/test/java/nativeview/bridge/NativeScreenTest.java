package nativeview.bridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** A native:// page start shows the app's own screen in the tab instead of the web page (J24). */
public class NativeScreenTest extends AppTest {

    @Test
    public void nativeCartAndShopUrlsShowTheShopScreens() throws Exception {
        MainActivity activity = start();
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);

        shop.webView.getWebViewClient().onPageStarted(shop.webView, "native://app/cart", null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, shop.nativeViewContainer.getVisibility());
        assertSame(activity.shopView, shop.nativeViewContainer.getChildAt(0));

        shop.webView.getWebViewClient().onPageStarted(shop.webView, "native://app/shop", null);
        ShadowLooper.idleMainLooper();
        assertSame(activity.shopList, shop.nativeViewContainer.getChildAt(0));

        // Back on a web page the native screen goes away.
        shop.webView.getWebViewClient().onPageStarted(shop.webView, "https://www.pcrichard.example/shop", null);
        assertEquals(View.GONE, shop.nativeViewContainer.getVisibility());
    }
}
