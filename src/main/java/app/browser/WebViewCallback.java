package app.browser;

import app.callbacks.UrlCallbackBase;
import app.category.CategoryRepository;
import app.error.LoadError;
import app.main.MainScreenPresenter;
import app.menu.MenuEntry;
import app.scripts.ScriptInjection;
import app.shop.ShopScripts;
import app.webview2.WebSectionItem;

import com.mivario.pcrichard.MainActivity;

public final class WebViewCallback extends UrlCallbackBase {
    public final int kind;
    public final Object owner;

    public WebViewCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageStarted(String url) {
        // Kind 0 stamps the load time that the periodic login check compares against; other kinds
        // only check the URL for null.
        switch (kind) {
            case 0: {
                com.google.gson.internal.bind.a_2.H(url, "url");
                MainScreenPresenter presenter = (MainScreenPresenter) owner;
                presenter.sessionStore.getClass();
                presenter.lastLoadTime = System.currentTimeMillis();
                return;
            }
            default:
                com.google.gson.internal.bind.a_2.H(url, "url");
        }
    }

    @Override
    public final void onPageFinished(String url) {
        switch (kind) {
            case 2:
                com.google.gson.internal.bind.a_2.H(url, "url");
                // The shop menu script is injected only while there are no loaded categories, and
                // always into the first menu entry.
                if (CategoryRepository.Companion.get().getCategories().isEmpty()) {
                    MenuEntry menuEntry = (MenuEntry) ((MainActivity) owner).getMenuEntries().get(0);
                    ScriptInjection shopMenuInjection = ShopScripts.getShopMenuInjection();
                    WebSectionItem item = (WebSectionItem) menuEntry;
                    item.getClass();
                    com.google.gson.internal.bind.a_2.H(shopMenuInjection, "script");
                    item.injector.inject(shopMenuInjection);
                }
                return;
            default:
                com.google.gson.internal.bind.a_2.H(url, "url");
        }
    }

    @Override
    public final void onError(LoadError error) {
        switch (kind) {
            case 1:
                com.google.gson.internal.bind.a_2.H(error, "error");
                // Only the first error kind reaches the navigator; every other kind is checked for
                // null and then ignored.
                if (error.ordinal() == 0) {
                    ((MainScreenPresenter) owner).navigator.getClass();
                }
                return;
            default:
                com.google.gson.internal.bind.a_2.H(error, "error");
        }
    }
}
