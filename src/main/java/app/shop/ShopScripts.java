/*
 * Builds the injection that reads the shop menu and feeds the category repository.
 * getShopMenuInjection wraps the script in an InjectedScript with no URL pattern at the End phase,
 * so it runs after every page load. Its handler turns the result into a string and passes it to
 * fill, which parses the nested categories. fill sets them only while the repository is empty,
 * then refreshes the shop list when an activity host is registered.
 */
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
 * The script that reads the shop's categories, with those nested under them, from the page's menu
 * once the page has loaded; its result fills the category repository while that is still empty.
 */
public final class ShopScripts {
    /**
     * The first nav list wins; with none, every nav link becomes a flat pair, and entries with
     * empty text are dropped at every level.
     */
    private static final String SHOP_MENU = "(function() {\n"
            // A menu of nested lists gives each item the items of the list nested in it.
            + "    function level(list) {\n"
            + "        return Array.prototype.map.call(list.querySelectorAll(':scope > li'), function(li) {\n"
            + "            var a = li.querySelector(':scope > a[href]'), sub = li.querySelector(':scope > ul');\n"
            + "            return [a ? a.textContent.trim() : '', a ? a.href : '', sub ? level(sub) : []];\n"
            + "        }).filter(function(c) { return c[0].length > 0; });\n"
            + "    }\n"
            + "    var menu = document.querySelector('nav ul');\n"
            + "    if (menu) return level(menu);\n"
            + "    return Array.prototype.map.call(document.querySelectorAll('nav a[href]'), function(a) {\n"
            + "        return [a.textContent.trim(), a.href];\n"
            + "    }).filter(function(c) { return c[0].length > 0; });\n"
            + "})();";

    private ShopScripts() {
    }

    public static InjectedScript getShopMenuInjection() {
        Function2 handler = (result, section) -> {
            // A null result becomes the string "null", which JSONArray rejects, so fill returns
            // without any change.
            fill(String.valueOf(result));
            return Unit.INSTANCE;
        };
        return new InjectedScript(SHOP_MENU, ScriptPhase.End, null, handler, 0);
    }

    // The script's result is a JSON array of [title, url] pairs, each with the array of the
    // categories under it where the menu nests them; anything else leaves the repository as it was.
    static void fill(String json) {
        List<ShopCategory> categories;
        try {
            categories = categories(new JSONArray(json));
        } catch (JSONException e) {
            return;
        }
        CategoryRepository repository = CategoryRepository.Companion.get();
        // The first page whose menu yields categories fills the repository; a page without a menu
        // gives [], which sets an empty list and leaves the repository open to the next page.
        if (repository.getCategories().isEmpty()) {
            repository.setCategories(categories);
            // The shop's first list may already show, empty: it shows the categories now.
            BrowserTaskDispatcher host = NativeViewRegistry.instance.activityHost;
            if (host != null) {
                ShopController.setShopAdapter((MainActivity) host.source, repository.getCategories(), true);
            }
        }
    }

    private static List<ShopCategory> categories(JSONArray pairs) throws JSONException {
        List<ShopCategory> categories = new ArrayList<>();
        for (int i = 0; i < pairs.length(); i++) {
            // An element that is not an array, or that lacks a title or link, throws, and fill
            // then discards the whole result.
            JSONArray pair = pairs.getJSONArray(i);
            // Flat pairs from the fallback have no third element, so they get no children; for
            // example, [["TV", link, [["OLED", link, []]]]] gives TV with one child, OLED.
            JSONArray children = pair.optJSONArray(2);
            categories.add(new ShopCategory(pair.getString(0), pair.getString(1),
                    children == null ? Collections.<ShopCategory>emptyList() : categories(children)));
        }
        return categories;
    }
}
