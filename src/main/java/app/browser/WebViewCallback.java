/*
 * Page and error listener whose behavior is chosen by kind, with owner cast to the type that kind
 * needs. Kind 0 stamps the presenter's lastLoadTime when a page starts, which the periodic main
 * tick compares with the login-check delay. Kind 2, when a page finishes and the category
 * repository is empty, injects the shop menu script into the first navigation item. Kind 1 acts
 * only on an error whose ordinal is 0. Other kind and callback pairs do nothing beyond passing the
 * argument to a_2.H.
 */
package app.browser;

import repository.CategoryRepository;
import app.errors.LoadError;
import app.main.MainScreenPresenter;
import app.script.InjectedScript;
import app.shop.ShopScripts;
import app.webview2.WebSection;

import com.mivario.pcrichard.MainActivity;

import sections.SectionListener;

public final class WebViewCallback extends SectionListener {
    public final int kind;
    public final Object owner;

    public WebViewCallback(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageStarted(String url) {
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
                if (CategoryRepository.Companion.get().getCategories().isEmpty()) {
                    // get(0) needs at least one navigation item to exist.
                    WebSection menuEntry = (WebSection) ((MainActivity) owner).getNavigationItems().get(0);
                    InjectedScript shopMenuInjection = ShopScripts.getShopMenuInjection();
                    WebSection item = menuEntry;
                    item.getClass();
                    com.google.gson.internal.bind.a_2.H(shopMenuInjection, "script");
                    item.controller.injectScript(shopMenuInjection);
                }
                return;
            default:
                com.google.gson.internal.bind.a_2.H(url, "url");
        }
    }

    @Override
    public final void onWebError(LoadError error) {
        switch (kind) {
            case 1:
                com.google.gson.internal.bind.a_2.H(error, "error");
                // Ordinal 0 is the first constant declared in LoadError; other errors are ignored.
                if (error.ordinal() == 0) {
                    ((MainScreenPresenter) owner).navigator.getClass();
                }
                return;
            default:
                com.google.gson.internal.bind.a_2.H(error, "error");
        }
    }
}
