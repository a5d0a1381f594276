/*
 * Loads the bundled config.json through ConfigManager on a bare AppCompat activity and checks how
 * CartBadgeButton draws the second section's cart button. The badge background takes the colour of
 * the config's coloured visual, and the icon gets the style's margin on its top, left and end.
 * Each test builds its own adapter and inflates the adapter's layout by hand, so no bar or parent
 * view is involved.
 */
package app.browser2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.assets.AssetReader;
import app.config.BarButtonCart;
import app.config.BarButtonCartVisualColored;
import app.config.ConfigSection;
import app.config.LocalImage;

import com.gpshopper.pcrichard.R;

import config.ConfigManager;

import icons.IconResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The nav bar's cart button, as the bundled config describes it: its badge and its icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CartVisualTest {

    private AppCompatActivity activity;
    private app.config.Config config;

    @Before
    public void setUp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity will not create its views without an AppCompat theme, so the theme is
        // set before setup() runs onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
        config = bundledConfig(activity);
    }

    /** The bundled config.json as the config manager loads it. */
    public static app.config.Config bundledConfig(AppCompatActivity activity) throws Exception {
        // loadConfig delivers its result through a callback. runBlocking waits for the suspend
        // call to finish, and the list carries the value out of the lambda. If the callback never
        // runs, got.get(0) throws IndexOutOfBoundsException.
        List<app.config.Config> got = new ArrayList<>();
        ConfigManager manager = new ConfigManager(activity, new AssetReader(activity));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.loadConfig("config.json", c -> {
                    got.add(c);
                    return Unit.INSTANCE;
                }, cont));
        return got.get(0);
    }

    private BarButtonCart cartOfSecondSection() {
        // Both casts fix the shape expected of the bundled config: index 1 is a ConfigSection
        // whose first right-hand button is a cart. Any other shape throws ClassCastException here.
        ConfigSection section = (ConfigSection) config.sections.get(1);
        return (BarButtonCart) section.navigationButtons.rightButtons.get(0);
    }

    @Test
    public void coloredCartBadgeTakesTheConfiguredColour() {
        BarButtonCart cart = cartOfSecondSection();
        IconResolver resolver = new IconResolver(activity);
        // Color.parseColor throws IllegalArgumentException if the configured string is not a
        // colour it can parse.
        int color = Color.parseColor(((BarButtonCartVisualColored) cart.visual).color);
        CartBadgeButton adapter = new CartBadgeButton(activity, resolver.resolve(cart.icon), null,
                config.style.navBarCartButtonTextTopOffset, color);

        // The view has no parent; bindView works on it alone, and the badge is read back from that
        // same view.
        View view = View.inflate(activity, adapter.getLayoutId(), null);
        adapter.bindView(view);

        // The badge is the background of the cardButtonText view, and it must be a
        // GradientDrawable for its fill colour to be read.
        GradientDrawable badge = (GradientDrawable) view.findViewById(R.id.cardButtonText).getBackground();
        assertEquals(color, badge.getColor().getDefaultColor());
    }

    @Test
    public void cartIconIsLoadedWithTheStyleMarginsOnEverySide() throws Exception {
        // A drawable the app has: the config's own icon names arrive with the resources.
        CartBadgeButton adapter = new CartBadgeButton(activity,
                new IconResolver(activity).resolve(new LocalImage("cart_badge_background")), null, 0f, Color.RED);
        View view = View.inflate(activity, adapter.getLayoutId(), null);

        // loadIcon is a suspend function. runBlocking returns only after the icon is set and its
        // margins applied.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                adapter.loadIcon(config.style, view, cont));

        ImageView image = view.findViewById(R.id.cartButtonImage);
        assertNotNull(image.getDrawable());
        // The style's margin is in dp, multiplied by the screen density and truncated to int. For
        // example, a margin of 8 at density 1.5 gives 12 px on each checked side.
        int margin = (int) (config.style.navBarButtonMargings * activity.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
        assertEquals(margin, params.topMargin);
        assertEquals(margin, params.leftMargin);
        assertEquals(margin, params.getMarginEnd());
    }
}
