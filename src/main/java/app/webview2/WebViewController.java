package app.webview2;

import android.os.Bundle;
import android.view.ViewGroup;

import browser.BrowserDialogFragment;

import callbacks.ListenerCallback;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.gpshopper.pcrichard.R;

import app.config.ConfigHelpers;
import config.LinkRule;

import container.DependencyContainer;

import app.core.CompositeListener;
import app.core.InterceptorGroup;
import app.core.ItemList;
import app.core.PageListener;
import app.core.UpdateListener;

import di.koin.KoinAware;

import app.dialog.AlertDialogBuilder;
import app.dialog.AlertParams;

import injection.DefaultInjectionTome;
import injection.InjectionTome;

import jsbridge.JsInterface;

import lang.ClassRefs;

import app.main.ActivityKoinProvider;
import app.main.DownloadStartListener;
import app.main.MainActivityBase;

import schemes.SchemeHandler;

import app.script.InjectedScript;
import app.script.ScriptPhase;
import app.text.TextPattern;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

import util.LoggedInStateCheck;

public final class WebViewController implements KoinAware {

    public boolean isPageReady;

    public boolean isPaused;

    /**
     * Values set in this code: 1 at construction, 2 when a URL is left to the web view, 4 for a
     * native: URL. WebViewCallbackAction keeps 4 and otherwise sets 2 after a load that is not
     * overridden.
     */
    public int navigationState;

    public final WebPageConfig config;

    /**
     * Holds the WebPageListener objects added through addListener. UrlActionHandler and
     * WebViewCallbackAction cast each element to that type.
     */
    public final ArrayList urlHandlers;

    public final WebSection view;

    /**
     * The value every LazyBrowserSupplier passes as the parameter of its container lookup.
     */
    public final int viewId;

    /**
     * Nullable. When set and matching, shouldOverrideUrl lets the URL load in the section with
     * state 2.
     */
    public TextPattern allowedMatcher;

    /**
     * Nullable. It is checked after allowedMatcher, so a URL that matches both loads in the
     * section.
     */
    public TextPattern externalMatcher;

    // Sends a URL that another tab handles to that tab; set when the tabs are built.
    public app.filters.UrlFilter interceptor;

    public WebViewController(WebSection view, int viewId, WebPageConfig config) {
        com.google.gson.internal.bind.a_2.H(view, "view");
        this.view = view;
        this.viewId = viewId;
        this.config = config;
        this.urlHandlers = new ArrayList();
        // State 1 holds until shouldOverrideUrl or WebViewCallbackAction decides a navigation.
        this.navigationState = 1;
        // Each item in the container's ItemList is added to the web view. The cast requires that
        // list to hold only JsInterface objects.
        for (JsInterface jsInterface : (ArrayList<JsInterface>) ((ItemList) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(null, ClassRefs.classOf(ItemList.class))).items) {
            this.view.addJsInterface(jsInterface);
        }
        WebSection webSection = this.view;
        LazyBrowserSupplier tomeSupplier = new LazyBrowserSupplier(this, 0);
        InjectionTome injectionTome = (InjectionTome) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(tomeSupplier, ClassRefs.classOf(InjectionTome.class));
        webSection.getClass();
        // injectScript later looks up the same InjectionTome type with the same viewId parameter
        // and adds its scripts to the tome's list.
        webSection.webView.setInjectionTome(injectionTome);
        WebSection interceptedSection = this.view;
        LazyBrowserSupplier interceptorSupplier = new LazyBrowserSupplier(this, 1);
        InterceptorGroup interceptorGroup = (InterceptorGroup) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(interceptorSupplier, ClassRefs.classOf(InterceptorGroup.class));
        interceptedSection.getClass();
        interceptedSection.webView.setInterceptors(interceptorGroup);
        // JsBridge must be registered under bryj_build_section for the DOMContentLoaded script
        // queued next to reach reportDOMContentLoaded.
        this.view.addJsInterface(new JsBridge(this));
        ScriptPhase injectionTime = ScriptPhase.Start;
        // Queued at the Start phase with no TextPattern. When the document's DOMContentLoaded
        // fires, it sends document.location.href to JsBridge.
        injectScript(new InjectedScript("window.addEventListener('DOMContentLoaded', event => {\n    window.bryj_build_section.reportDOMContentLoaded(document.location.href);\n});", injectionTime, null, null, 12));
        // The config's shared scripts, which the page settings carry, run in this section's pages.
        for (Object shared : config.sharedScripts) {
            injectScript((InjectedScript) shared);
        }
        injectScript(new InjectedScript("var removePageContentInterval = setInterval(() => {\n    if(document.body) {\n        document.body.style.setProperty('display', 'none', 'important');\n        window.clearInterval(removePageContentInterval);\n    }\n}, 10);", injectionTime, new TextPattern("^native://.*$"), null, 8));
    }

    /**
     * Adds to the shared tome's script list; the cast fails unless the bound tome is a
     * DefaultInjectionTome. The list is the section slot's and outlives this controller: a
     * section built again for the slot (login, logout, reload) finds its scripts there already.
     */
    public final void injectScript(InjectedScript script) {
        LazyBrowserSupplier tomeSupplier = new LazyBrowserSupplier(this, 2);
        ArrayList scripts = ((DefaultInjectionTome) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(tomeSupplier, ClassRefs.classOf(InjectionTome.class))).scripts;
        // A script with the same text and phase as one already held is skipped, so each new
        // controller for the slot leaves one copy of each script. The other InjectedScript
        // arguments are not compared.
        for (Object held : scripts) {
            if (held instanceof InjectedScript && ((InjectedScript) held).script.equals(script.script)
                    && ((InjectedScript) held).phase == script.phase) {
                return;
            }
        }
        scripts.add(script);
    }

    /**
     * Returns true when the load is handled outside the web view and false when the web view
     * should load the URL itself. The checks run in a fixed order, and the first one that decides
     * ends the method.
     */
    public final boolean shouldOverrideUrl(String url) {
        // The kind-0 actions run over every listener before any routing check, even when a later
        // step takes the load over.
        LoggedInStateCheck.applyToAll(this.urlHandlers, new UrlActionHandler(url, 0));
        // The screen that hosts the section hears each URL first (analytics, logout) and may take
        // the load over.
        if (this.view.activity instanceof web.UrlListener && ((web.UrlListener) this.view.activity).onUrlLoading(url)) {
            return true;
        }
        com.google.gson.internal.bind.a_2.H(url, "url");
        // parseUri gives null for an unparsable URL. The scheme is then null, the native test
        // fails, and the URL moves on to the matchers.
        URI uri = LoggedInStateCheck.parseUri(url);
        if (com.google.gson.internal.bind.a_2.t(uri != null ? uri.getScheme() : null, "native")) {
            this.navigationState = 4;
            return false;
        }
        TextPattern allowed = this.allowedMatcher;
        if (allowed != null && allowed.matches(url)) {
            this.navigationState = 2;
            return false;
        }
        TextPattern external = this.externalMatcher;
        boolean matched = external != null && external.matches(url);
        WebSection webSection = this.view;
        // A match on the external matcher counts as handled here, and nothing is opened.
        if (matched) {
            webSection.hideProgress();
            return true;
        }
        // URLs whose scheme SchemeHandler recognizes go to the activity and never load in the web
        // view.
        if (SchemeHandler.canHandle(url)) {
            webSection.getClass();
            SchemeHandler.handle(webSection.activity, url, webSection.webView);
            webSection.hideProgress();
            return true;
        }
        if (this.interceptor != null && this.interceptor.handleUrl(url)) {
            return true;
        }
        // Only whether some custom rule matches matters here. openUrl searches the rules again and
        // applies the first match's policy.
        Object matchingRule = null;
        Iterator it = this.config.externalLinkPolitic.custom.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((LinkRule) next).matcher.matches(url)) {
                matchingRule = next;
                break;
            }
        }
        if (matchingRule != null) {
            openUrl(url);
            return true;
        }
        // No check claimed the URL, for example a plain page with no matcher, interceptor or rule
        // set, so it loads in the section with state 2.
        this.navigationState = 2;
        return false;
    }

    /**
     * A page listener of the section: it gets the page events that the controller fans out over
     * urlHandlers.
     */
    public final void addListener(listeners.WebPageListener listener) {
        this.urlHandlers.add(listener);
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice stays
     * registered once.
     */
    public final void detachListener(listeners.WebPageListener listener) {
        this.urlHandlers.remove(listener);
    }

    // A deep link replaces the section's start URL before the section loads.
    public final void setStartUrl(String url) {
        // openUrl compares link hosts against this URL's host, so replacing it also changes which
        // links count as same-domain.
        this.view.startingUrl = url;
    }

    public final void showTransitionLoaderIfNeeded() {
        if (this.config.shouldShowTransitionLoader) {
            this.view.showProgress();
        }
    }

    /**
     * Hands scheme URLs to SchemeHandler and gives every other URL the action its link policy
     * chooses. hideProgress runs after every branch.
     */
    public final void openUrl(String url) {
        LinkRule linkRule;
        com.google.gson.internal.bind.a_2.H(url, "url");
        boolean canHandle = SchemeHandler.canHandle(url);
        WebSection webSection = this.view;
        if (canHandle) {
            webSection.getClass();
            SchemeHandler.handle(webSection.activity, url, webSection.webView);
        } else {
            WebPageConfig webPageConfig = this.config;
            Iterator it = webPageConfig.externalLinkPolitic.custom.iterator();
            // The first matching rule wins, so the order of the custom list is its precedence.
            while (true) {
                if (!it.hasNext()) {
                    linkRule = null;
                    break;
                } else {
                    linkRule = (LinkRule) it.next();
                    if (linkRule.matcher.matches(url)) {
                        break;
                    }
                }
            }
            // Policy 0 means no rule decided: either nothing matched or the matching rule holds 0.
            // Then the host comparison chooses between the sameDomain and differentDomain
            // fallbacks.
            int politic = linkRule != null ? linkRule.politic : 0;
            if (politic == 0) {
                URI currentUri = LoggedInStateCheck.parseUri(webSection.startingUrl);
                String host = currentUri != null ? currentUri.getHost() : null;
                URI targetUri = LoggedInStateCheck.parseUri(url);
                // An unparsable starting URL or link gives a null host on that side of the
                // comparison.
                if (!com.google.gson.internal.bind.a_2.t(host, targetUri != null ? targetUri.getHost() : null)) {
                    politic = webPageConfig.externalLinkPolitic.differentDomain;
                } else {
                    politic = webPageConfig.externalLinkPolitic.sameDomain;
                }
            }
            // The value ConfigHelpers.decrement returns selects one of four cases. 0 loads in the
            // section, 1 shows a BrowserDialogFragment, 2 attaches an InternalBrowser, and 3 asks
            // before leaving to a browser. Any other value does nothing here beyond the
            // hideProgress call below.
            switch (ConfigHelpers.decrement(politic)) {
                case 0:
                    webSection.loadUrl(url);
                    break;
                case 1:
                    webSection.getClass();
                    // The dialog receives the section's currentWebView and the web view's user
                    // agent. currentWebView is cleared after the handover.
                    CustomizableWebView customizableWebView = webSection.currentWebView;
                    String userAgentString = webSection.webView.getSettings().getUserAgentString();
                    com.google.gson.internal.bind.a_2.G(userAgentString, "webView.settings.userAgentString");
                    ActivityKoinProvider activityKoinProvider = webSection.injector;
                    activityKoinProvider.getClass();
                    BrowserDialogFragment browserDialogFragment = new BrowserDialogFragment();
                    browserDialogFragment.dialogListener = (UpdateListener) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                            .get(null, ClassRefs.classOf(UpdateListener.class));
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url", url);
                    browserDialogFragment.setArguments(bundle);
                    browserDialogFragment.setWebView(customizableWebView);
                    browserDialogFragment.userAgentString = userAgentString;
                    // Shown with no tag on the host activity's support fragment manager.
                    browserDialogFragment.show(activityKoinProvider.host.getSupportFragmentManager(), null);
                    webSection.currentWebView = null;
                    break;
                case 2:
                    webSection.getClass();
                    CustomizableWebView browserWebView = webSection.currentWebView;
                    String browserUserAgent = webSection.webView.getSettings().getUserAgentString();
                    com.google.gson.internal.bind.a_2.G(browserUserAgent, "webView.settings.userAgentString");
                    ActivityKoinProvider browserProvider = webSection.injector;
                    browserProvider.getClass();
                    PageListener pageListener = (PageListener) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                            .get(null, ClassRefs.classOf(PageListener.class));
                    MainActivityBase mainActivityBase = browserProvider.host;
                    InternalBrowser internalBrowser = new InternalBrowser(mainActivityBase);
                    // The browser is stored on the activity before it is added to
                    // browser_container. Its listener wraps the PageListener from the container.
                    mainActivityBase.internalBrowser = internalBrowser;
                    internalBrowser.setListener$framework_release(new ListenerCallback(11, pageListener));
                    ((ViewGroup) mainActivityBase.findViewById(R.id.browser_container)).addView(mainActivityBase.internalBrowser);
                    InternalBrowser attachedBrowser = mainActivityBase.internalBrowser;
                    com.google.gson.internal.bind.a_2.E(attachedBrowser);
                    attachedBrowser.setupWebView(browserWebView, url, browserUserAgent);
                    DownloadStartListener downloadStartListener = new DownloadStartListener(mainActivityBase);
                    ((CompositeListener) pageListener).onPageUpdated(downloadStartListener);
                    webSection.currentWebView = null;
                    break;
                case 3:
                    webSection.getClass();
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(webSection.activity);
                    AlertParams dialogParams = (AlertParams) dialogBuilder.params;
                    dialogParams.message = dialogParams.context.getText(R.string.about_to_leave_to_browser);
                    // The positive button passes the URL to a kind-0 DialogClickHandler for this
                    // section. The negative button gets a NoOpClickListener.
                    dialogBuilder.setPositiveButton(R.string.open_in_browser, new DialogClickHandler(webSection, 0, url));
                    dialogBuilder.setNegativeButton(R.string.stay_in_app, new NoOpClickListener());
                    dialogBuilder.create().show();
                    break;
            }
        }
        webSection.hideProgress();
    }

    @Override
    public final DependencyContainer getKoin() {
        // Returns the same container whose rootScope this class uses for all its lookups.
        return com.google.gson.internal.bind.a_2.i0();
    }
}
