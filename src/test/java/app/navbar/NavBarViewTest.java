/*
 * Tests NavBarView and the cart button against the bundled config. Setup builds an AppCompat
 * activity and loads the config and an IconResolver. The first test assembles left and right
 * button rows from a config section, then checks the built bar's title, the contents of each row
 * and the event a shortcut click sends. The cart test drives an IntStateHolder to show that the
 * badge follows the shared count and stops following it after detach.
 */
package app.navbar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.browser2.CartButton;
import app.browser2.CartBadgeButton;
import app.browser2.ContentHost;
import app.browser2.CountVisibilityBinder;
import app.browser2.CountTextBinder;
import app.browser2.NavbarButton;
import app.config.BarButtonCart;
import app.config.BarButtonCartActionUrl;
import app.config.BarButtonMenuHamburger;
import app.config.BarButtonShortcut;
import app.config.ConfigSection;
import app.config.LocalImage;
import app.core.IntStateHolder;
import app.events.ContentNavbarEvent;
import app.ui.content.InjectionSource;

import com.gpshopper.pcrichard.R;

import events.ButtonIcon;

import icons.IconResolver;

import java.util.ArrayList;
import java.util.List;

import navbar.LoggedOutCheck;
import navbar.OpenUrlNavbarEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import title.TextTitle;

/** A section's nav bar built from the bundled config: title, button rows, button events, cart count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavBarViewTest {

    private AppCompatActivity activity;
    private app.config.Config config;
    private IconResolver icons;
    /**
     * Every event the bar's listener receives, in order.
     */
    private final List<ButtonIcon> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat views need an AppCompat theme when the activity is created, so the theme is
        // set before setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
        // Config and icons are built once per test from the set-up activity.
        config = app.browser2.CartVisualTest.bundledConfig(activity);
        icons = new IconResolver(activity);
    }

    /**
     * Wraps a badge adapter for the cart's icons in a CartButton that targets the cart's action
     * URL. shouldShowZero picks the binder: the text binder keeps a zero count shown, and
     * HIDE_WHEN_ZERO hides it.
     */
    private CartButton cartButton(BarButtonCart cart, IntStateHolder counter) {
        CartBadgeButton adapter = new CartBadgeButton(activity, icons.resolve(cart.icon), icons.resolve(cart.activeIcon),
                config.style.navBarCartButtonTextTopOffset, 0xFFD32F2F);
        return new CartButton(activity, adapter, new InjectionSource(((BarButtonCartActionUrl) cart.action).url, 2),
                cart.shouldShowZero ? CountTextBinder.INSTANCE : CountVisibilityBinder.HIDE_WHEN_ZERO, counter, config.style, cart.id);
    }

    @Test
    public void sectionBarShowsTitleAndButtonsAndShortcutClickOpensItsUrl() {
        // Section 1 of the bundled config: its first left button is a hamburger menu and its first
        // right button the cart.
        ConfigSection shop = (ConfigSection) config.sections.get(1);
        BarButtonMenuHamburger menu = (BarButtonMenuHamburger) shop.navigationButtons.leftButtons.get(0);
        // The shortcut is built here rather than read from config, so its URL is known to the
        // assertion.
        BarButtonShortcut shortcut = new BarButtonShortcut("deals", "https://www.pcrichard.example/deals", new LocalImage("nav_back"), null);
        ArrayList<ContentHost> left = new ArrayList<>();
        left.add(new NavbarButton(activity, icons.resolve(menu.icon), icons.resolve(menu.activeIcon), null, config.style, menu.id));
        ArrayList<ContentHost> right = new ArrayList<>();
        right.add(new NavbarButton(activity, icons.resolve(shortcut.icon), null, new InjectionSource(shortcut.url, 2), config.style, shortcut.id));
        right.add(cartButton((BarButtonCart) shop.navigationButtons.rightButtons.get(0), new IntStateHolder()));

        NavBarView bar = new NavBarView(activity, config.style, new TextTitle(activity, shop.title, config.style), LoggedOutCheck.INSTANCE, left, right);
        bar.setListener(events::add);
        ViewGroup root = bar.createNavBar(new FrameLayout(activity));
        // Runs anything the bar posted while it was built, before its views are read.
        ShadowLooper.idleMainLooper();

        ViewGroup leftRow = root.findViewById(R.id.leftButtonsContainer);
        ViewGroup rightRow = root.findViewById(R.id.rightButtonsContainer);
        assertEquals(1, leftRow.getChildCount());
        // Two buttons with the style's spacing between them.
        assertEquals(3, rightRow.getChildCount());
        // The title is the root's last child.
        TextView title = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("Shop", title.getText().toString());

        // The first right child is the shortcut; a click sends one ContentNavbarEvent whose source
        // renders to an OpenUrlNavbarEvent for the shortcut's URL.
        rightRow.getChildAt(0).performClick();
        assertEquals(1, events.size());
        ContentNavbarEvent click = (ContentNavbarEvent) events.get(0);
        assertEquals(new OpenUrlNavbarEvent("https://www.pcrichard.example/deals"), click.source.createRenderer());
    }

    @Test
    public void cartCountFromTheSharedStateShowsOnTheButtonAndHidesAtZero() {
        ConfigSection shop = (ConfigSection) config.sections.get(1);
        BarButtonCart cart = (BarButtonCart) shop.navigationButtons.rightButtons.get(0);
        IntStateHolder counter = new IntStateHolder();
        CartButton button = cartButton(cart, counter);
        TextView badge = button.getContentView().findViewById(R.id.cardButtonText);

        // The badge follows setState at once, with no looper idle.
        counter.setState(3);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        counter.setState(0);
        // At zero the badge stays visible only if the config sets shouldShowZero.
        assertEquals(cart.shouldShowZero ? View.VISIBLE : View.GONE, badge.getVisibility());

        // A detached button no longer follows the count.
        button.onDetach();
        // After onDetach the badge keeps its last text, 0, when the count becomes 5.
        counter.setState(5);
        assertEquals("0", badge.getText().toString());
    }
}
