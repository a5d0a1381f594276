/*
 * Routes a URL to whichever tab can handle it. handleUrl returns false when the current section
 * accepts the URL itself; otherwise it walks the presenter's tabs in order, loads the URL in the
 * first one whose shouldOverrideUrl accepts it, selects that tab by its position and returns true,
 * or returns false when none match.
 */
package app.browser;

import app.filters.UrlFilter;
import app.helpers.AppUtils;
import app.main.MainScreenPresenter;
import app.webview2.WebSection;

import java.util.Iterator;

public final class UrlInterceptor implements UrlFilter {
    public final MainScreenPresenter manager;
    public final WebSection webView;

    public UrlInterceptor(WebSection webView, MainScreenPresenter manager) {
        this.webView = webView;
        this.manager = manager;
    }

    @Override
    public final boolean handleUrl(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        if (webView.shouldOverrideUrl(url)) return false;
        MainScreenPresenter presenter = manager;
        Iterator iterator = presenter.tabs.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            int next = index + 1;
            // Guards the position counter against int overflow.
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            WebSection section = (WebSection) o;
            if (section.shouldOverrideUrl(url)) {
                section.navigation.loadUrl(url);
                presenter.selectTab(index);
                return true;
            }
            index = next;
        }
        return false;
    }
}
