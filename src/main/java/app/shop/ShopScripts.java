package app.shop;

import app.script.InjectedScript;
import app.script.ScriptPhase;
import app.webview2.BrowserTaskDispatcher;

import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.shop.ui.ShopController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.ShopCategory;

import nativeview.bridge.NativeViewRegistry;

import org.json.JSONArray;
import org.json.JSONException;

import repository.CategoryRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The script that reads the shop's top-level categories from the page's menu links once the page
 * has loaded; its result fills the category repository while that is still empty.
 */
public final class ShopScripts {
    private static final String SHOP_MENU = "(function() {\n"
            + "    return Array.prototype.map.call(document.querySelectorAll('nav a[href]'), function(a) {\n"
            + "        return [a.textContent.trim(), a.href];\n"
            + "    }).filter(function(c) { return c[0].length > 0; });\n"
            + "})();";

    private ShopScripts() {
    }

    public static InjectedScript getShopMenuInjection() {
        Function2 handler = (result, section) -> {
            fill(String.valueOf(result));
            return Unit.INSTANCE;
        };
        return new InjectedScript(SHOP_MENU, ScriptPhase.End, null, handler, 0);
    }

    // The script's result is a JSON array of [title, url] pairs; anything else leaves the
    // repository as it was.
    static void fill(String json) {
        List<ShopCategory> categories = new ArrayList<>();
        try {
            JSONArray pairs = new JSONArray(json);
            for (int i = 0; i < pairs.length(); i++) {
                JSONArray pair = pairs.getJSONArray(i);
                categories.add(new ShopCategory(pair.getString(0), pair.getString(1), Collections.<ShopCategory>emptyList()));
            }
        } catch (JSONException e) {
            return;
        }
        CategoryRepository repository = CategoryRepository.Companion.get();
        if (repository.getCategories().isEmpty()) {
            repository.setCategories(categories);
            // The shop's first list may already show, empty: it shows the categories now.
            BrowserTaskDispatcher host = NativeViewRegistry.instance.activityHost;
            if (host != null) {
                ShopController.setShopAdapter((MainActivity) host.source, repository.getCategories(), true);
            }
        }
    }
}
