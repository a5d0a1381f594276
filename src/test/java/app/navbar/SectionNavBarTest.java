/*
 * Runs the app's tabs under Robolectric and checks the nav bars that the bundled config builds for
 * them. The helpers fetch a tab's WebSection, report a page start so the bar reacts, step the
 * drawer's slide, and pick a bar button by its row container and child index. Each test starts the
 * activity, clicks views, then reads back what the shadow WebView loaded or evaluated, what the
 * activity started, or the state of the badges and drawers. The cart tests share the process-wide
 * SelectorScript.disabled flag, which a websdk report sets, so they reset it in a finally block.
 * The last test builds its own bar with the login router's builder and makes Home its listener.
 */
package app.navbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.browser2.ContentHost;
import app.config.BarButtonMultiState;
import app.config.BarButtonShortcut;
import app.config.BarButtonToggleJsScript;
import app.config.BarButtonToggleJsSelector;
import app.config.ConfigSection;
import app.config.LocalImage;
import app.script.SelectorScript;
import app.ui.content.Side;
import app.webbridge.SessionCartJsBridge;
import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import navbar.LoggedOutCheck;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import title.TextTitle;

/** The nav bars of the running app's tabs, as the bundled config.json builds them. */
public class SectionNavBarTest extends AppTest {

    /**
     * Index is the position in getNavigationItems(), and the cast throws ClassCastException for
     * any item that is not a WebSection.
     */
    private static WebSection tab(MainActivity activity, int index) {
        return (WebSection) activity.getNavigationItems().get(index);
    }

    /** The tab's page starts loading, as its WebView reports it. */
    private static void pageStarts(WebSection section, String url) {
        // Calls the WebViewClient by hand because the Robolectric WebView fetches nothing, so no
        // real page start ever arrives; the favicon argument is null.
        section.webView.getWebViewClient().onPageStarted(section.webView, url, null);
        // Runs what the page start posted to the main looper, such as showing the bar, before the
        // caller asserts anything.
        ShadowLooper.idleMainLooper();
    }

    /** Frames go by: Robolectric draws none, so the drawer's slide is stepped as a draw would. */
    private static void settle(DrawerLayout drawer) {
        // Forty steps of 16 ms move the clock 640 ms in frame-sized ticks. Each computeScroll call
        // advances the drawer's settle animation, which a draw pass would otherwise drive.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * Row is a container id such as R.id.rightButtonsContainer, and index counts that container's
     * children in order, so (right, 2) is the third right button; getChildAt returns null past the
     * last child.
     */
    private static View button(WebSection section, int row, int index) {
        return ((ViewGroup) section.navbarContainer.findViewById(row)).getChildAt(index);
    }

    @Test
    public void homeBarButtonsShowWithTheWebPageAndActOnClick() throws Exception {
        MainActivity activity = start();
        WebSection home = tab(activity, 0);
        pageStarts(home, "https://www.pcrichard.example/");
        // The right row is asserted only after the page start, because the bar is checked as the
        // page start leaves it.
        assertEquals(View.VISIBLE, home.navbarContainer.findViewById(R.id.rightButtonsContainer).getVisibility());
        // Home's bar shows the config's logo image for a title, and each button its icon.
        ViewGroup bar = (ViewGroup) home.navbarContainer.getChildAt(0);
        // The title is taken as the bar's last child; a non-null drawable means the logo image was
        // set on it.
        assertNotNull(((ImageView) bar.getChildAt(bar.getChildCount() - 1)).getDrawable());
        assertNotNull(((ImageView) button(home, R.id.rightButtonsContainer, 0).findViewById(R.id.button_image)).getDrawable());

        // Scan: the scanner starts.
        button(home, R.id.rightButtonsContainer, 0).performClick();
        // getNextStartedActivity removes and returns the first intent recorded since start, so the
        // scan click must be the first thing that started an activity.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(activity).getNextStartedActivity().getAction());
        // Cart: its URL opens under the link policy, here in Home, whose prefix claims the whole site.
        button(home, R.id.rightButtonsContainer, 2).performClick();
        // The shadow WebView's last loaded URL shows that Home's own WebView took the cart link
        // instead of another tab's.
        assertEquals("https://www.pcrichard.example/cart", shadowOf(home.webView).getLastLoadedUrl());
    }

    @Test
    public void hamburgerOpensTheSideMenuWhoseEntryOpensItsLink() throws Exception {
        WebSection home = tab(start(), 0);
        pageStarts(home, "https://www.pcrichard.example/");
        // Home's root view is the DrawerLayout that holds both side menus, and START is the left
        // one that the hamburger opens.
        DrawerLayout drawer = (DrawerLayout) home.getRoot();

        button(home, R.id.leftButtonsContainer, 0).performClick();
        settle(drawer);
        // isDrawerOpen turns true only once the slide has finished, which is why settle runs
        // before this check.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ListView menu = home.getLeftNavList();
        // Three child rows means the config's three menu entries are all attached; row 0 is Deals
        // and row 1 is Stores.
        assertEquals(3, menu.getChildCount());
        TextView stores = menu.getChildAt(1).findViewById(R.id.list_item_text);
        assertEquals("Stores", stores.getText().toString());
        // Only Deals has an icon in the config; it is read off the main thread.
        View dealsIcon = menu.getChildAt(0).findViewById(R.id.list_item_icon);
        // Polls at most 200 times with 10 ms sleeps, about 2 s. The sleep gives the background
        // load time to finish, and each idle delivers whatever it posted back to the main thread.
        for (int i = 0; i < 200 && dealsIcon.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, dealsIcon.getVisibility());
        // Stores has no icon, so its icon view is GONE instead of merely empty, which takes it out
        // of the row's layout.
        assertEquals(View.GONE, menu.getChildAt(1).findViewById(R.id.list_item_icon).getVisibility());
        // Clicking the entry both loads its link in Home and closes the drawer; the settle lets
        // the closing slide finish before the check.
        menu.getChildAt(1).performClick();
        settle(drawer);
        assertEquals("https://www.pcrichard.example/stores", shadowOf(home.webView).getLastLoadedUrl());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesAnOpenSideMenuAndStaysOnThePage() throws Exception {
        MainActivity activity = start();
        WebSection home = tab(activity, 0);
        pageStarts(home, "https://www.pcrichard.example/");
        DrawerLayout drawer = (DrawerLayout) home.getRoot();
        button(home, R.id.leftButtonsContainer, 0).performClick();
        settle(drawer);

        // Back is pressed while the left drawer is open, which is the case where the drawer should
        // take it.
        activity.onBackPressed();
        settle(drawer);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // A non-finishing activity and an unchanged last URL together show that back only closed
        // the drawer, with neither an exit nor a WebView navigation.
        assertFalse(activity.isFinishing());
        assertEquals("https://www.pcrichard.example/", shadowOf(home.webView).getLastLoadedUrl());
    }

    @Test
    public void cartValueFromThePageShowsOnTheBarCartButtonsAndTabBadges() throws Exception {
        MainActivity activity = start();
        // The bridge is the object Home's WebView exposes to pages under the name "websdk", so
        // calling it here is the same as a page's script calling it.
        SessionCartJsBridge websdk = (SessionCartJsBridge) shadowOf(tab(activity, 0).webView).getJavascriptInterface("websdk");
        ViewGroup tabBar = activity.findViewById(R.id.tabBar);
        try {
            // A reported 3 must reach every section with a cart button and every tab with the cart
            // feature.
            websdk.bryj_cartValue(3);
            ShadowLooper.idleMainLooper();
            // Navigation items 0 and 2 are the sections whose bars carry the cart button and its
            // cardButtonText badge.
            for (int section : new int[] {0, 2}) {
                TextView badge = tab(activity, section).navbarContainer.findViewById(R.id.cardButtonText);
                assertEquals("3", badge.getText().toString());
                assertEquals(View.VISIBLE, badge.getVisibility());
            }
            // Home and Cart have the cart feature; Shop has none.
            assertEquals("Home (3)", ((TextView) tabBar.getChildAt(0)).getText().toString());
            assertEquals("Shop", ((TextView) tabBar.getChildAt(1)).getText().toString());
            // The tab bar is indexed separately from the navigation items: Cart is tab bar child
            // 3.
            assertEquals("Cart (3)", ((TextView) tabBar.getChildAt(3)).getText().toString());

            // At zero only Cart, whose feature says shouldShowZero, keeps its badge.
            websdk.bryj_cartValue(0);
            ShadowLooper.idleMainLooper();
            // With a count of zero, Home drops the suffix entirely, while Cart still shows "(0)".
            assertEquals("Home", ((TextView) tabBar.getChildAt(0)).getText().toString());
            assertEquals("Cart (0)", ((TextView) tabBar.getChildAt(3)).getText().toString());
        } finally {
            // The page's report switches off the counter scripts for the whole process.
            SelectorScript.disabled = false;
        }
    }

    @Test
    public void cartCounterOnHomesPageShowsOnTheBarCartButton() throws Exception {
        WebSection home = tab(start(), 0);
        String url = "https://www.pcrichard.example/";
        pageStarts(home, url);
        // The load is carried through to progress 100 and page finished, so the tick below sees a
        // page that has finished loading.
        shadowOf(home.webView).getWebChromeClient().onProgressChanged(home.webView, 100);
        home.webView.getWebViewClient().onPageFinished(home.webView, url);

        // The main screen's tick runs the continuous scripts; the config's counter selector reads the count.
        home.tick();
        // The evaluated script has to contain the config's counter selector, which shows the tick
        // ran the counter script against this page.
        assertTrue(shadowOf(home.webView).getLastEvaluatedJavascript().contains("document.querySelector('.cart-count')"));
        // evaluateJavascript answers with JSON text, so a page count of 2 arrives as the quoted
        // string "\"2\"".
        shadowOf(home.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"2\"");
        ShadowLooper.idleMainLooper();

        TextView badge = home.navbarContainer.findViewById(R.id.cardButtonText);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // An emptied counter element counts as an empty cart (ExperimentalFlags.emptyCartValueIsZero).
        home.tick();
        // The JSON empty string stands for a counter element with no text; it counts as zero, and
        // the badge ends up GONE.
        shadowOf(home.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"\"");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** Button kinds the bundled config has none of, built by the app's own builder into a bar on Home. */
    @Test
    public void selectorScriptAndMultistateButtonsActInTheSectionsPage() throws Exception {
        MainActivity activity = start();
        WebSection home = tab(activity, 0);
        app.config.Config config = activity.controller.config;
        // A single local image serves as the icon for every button this test builds.
        LocalImage icon = new LocalImage("nav_cart");
        // buildViews turns config button models into bar button hosts; Side.LEFT sets which row
        // they are built for.
        ArrayList<ContentHost> left = activity.controller.loginRouter.buildViews(List.of(
                new BarButtonToggleJsSelector("search", "#search-toggle", false, icon, null),
                new BarButtonToggleJsScript("chat", "openChat()", icon, null)), config.style, Side.LEFT);
        // A multistate button's states are a raw list mixing a button taken from the config with a
        // new shortcut.
        ArrayList<Object> states = new ArrayList<>();
        // Home's first left button from the config, the hamburger, becomes the state whose id the
        // page answers with as "menu".
        states.add(((ConfigSection) config.sections.get(0)).navigationButtons.leftButtons.get(0));
        states.add(new BarButtonShortcut("saved", "https://www.pcrichard.example/saved", icon, null));
        ArrayList<ContentHost> right = activity.controller.loginRouter.buildViews(
                List.of(new BarButtonMultiState("wish", "pageMenuState()", states)), config.style, Side.RIGHT);
        // The bar is built straight from its parts: style, a text title, the logged-out check, and
        // the two button lists.
        NavBarView bar = new NavBarView(activity, config.style, new TextTitle(activity, "Home", config.style), LoggedOutCheck.INSTANCE, left, right);
        // Home as listener makes the bar's clicks act on Home's WebView, which is where the
        // assertions below look.
        bar.setListener(home);
        // createNavBar fills Home's navbarContainer and returns the bar's root, where the button
        // rows are then looked up.
        ViewGroup root = bar.createNavBar(home.navbarContainer);
        ViewGroup leftRow = root.findViewById(R.id.leftButtonsContainer);

        // A selector button clicks the page's element; a script button runs its script.
        leftRow.getChildAt(0).performClick();
        // The selector button's click runs a querySelector on its selector; the script button is
        // taken as the row's last child.
        assertTrue(shadowOf(home.webView).getLastEvaluatedJavascript().contains("document.querySelector(\"#search-toggle\")"));
        leftRow.getChildAt(leftRow.getChildCount() - 1).performClick();
        assertEquals("openChat()", shadowOf(home.webView).getLastEvaluatedJavascript());

        ViewGroup multistate = (ViewGroup) ((ViewGroup) root.findViewById(R.id.rightButtonsContainer)).getChildAt(0);
        // The multistate button stays INVISIBLE until the page has answered with a state.
        assertEquals(View.INVISIBLE, multistate.getVisibility());
        // The section's tick runs the button's script; the page answers with a state's id.
        bar.onStart();
        assertEquals("pageMenuState()", shadowOf(home.webView).getLastEvaluatedJavascript());
        // "menu" selects the hamburger state: the button shows one child, and the right side menu
        // fills with three entries.
        shadowOf(home.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"menu\"");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, multistate.getVisibility());
        assertEquals(1, multistate.getChildCount());
        assertEquals(3, home.getRightNavList().getAdapter().getCount());

        bar.onStart();
        // Switching to the "saved" state replaces the shown button, so the click below opens the
        // shortcut's URL.
        shadowOf(home.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"saved\"");
        ShadowLooper.idleMainLooper();
        // The menu state's side menu is torn down with it.
        assertEquals(0, home.getRightNavList().getAdapter().getCount());
        // With the menu state gone, the END drawer is locked closed, so it cannot be swiped open
        // while it has no entries.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) home.getRoot()).getDrawerLockMode(GravityCompat.END));
        multistate.getChildAt(0).performClick();
        assertEquals("https://www.pcrichard.example/saved", shadowOf(home.webView).getLastLoadedUrl());
    }
}
