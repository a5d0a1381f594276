/*
 * Adapts the main activity to the presenter's View contract. The presenter pulls setup from it
 * (page interfaces, section listeners, user agent, check interval, download delegates) and pushes
 * screen changes into the activity's containers: section views, the progress overlay, the login
 * view and the full-screen browser. A logged-in check lives in the webView and
 * loggedInCheckListener pair, set by startLoggedInCheck and cleared by completeLoggedInCheck. File
 * uploads keep the page's callback on the activity and may first ask for the camera through
 * activity.controller.logger.
 */
package app.main;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import app.browser2.ChooserTask;

import com.google.gson.JsonElement;
import com.gpshopper.pcrichard.R;
import com.mivario.mobile.framework.MainScreenPresenter;
import com.mivario.mobile.framework.data.login.LoginEventListener;
import app.script.InjectionStep;
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import download.FileDownloadDelegate;
import intercept.Interceptor;
import app.script.Bucket;
import jsbridge.JsInterface;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import sections.SectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main activity as the presenter sees it: the screen's containers, its progress and update
 * views, the full-screen browser and the hidden web view of a logged-in check. The hooks an app can
 * fill (injections, plugins, interceptors...) stay empty here.
 */
public final class ActivityView implements MainScreenPresenter.View {
    public final MainActivityBase activity;
    // The web view of a running logged-in check; the screen's 100 ms tick sends its URL events.
    public CustomizableWebView webView;
    /**
     * Non-null only between startLoggedInCheck and completeLoggedInCheck, like webView.
     */
    public Bucket loggedInCheckListener;
    /**
     * The login view now in the main container; showLogin and hideLogin keep at most one there.
     */
    private View loginView;

    public ActivityView(MainActivityBase activity) {
        this.activity = activity;
    }

    /**
     * Looks the container up on every call; the id must name a ViewGroup in the activity's layout,
     * or the cast fails.
     */
    private ViewGroup container(int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    @Override
    public boolean isShowingFullScreenBrowser() {
        // Tied to the activity's browser field, which hideFullScreenBrowser clears.
        return activity.internalBrowser != null;
    }

    @Override
    public View getSectionProgress() {
        // Inflates a fresh splash view with no parent on every call, so the caller gets it
        // unattached.
        return View.inflate(activity, R.layout.splash_screen, null);
    }

    @Override
    public Map<Integer, List<InjectionStep>> getJsInjections() {
        return new HashMap<>();
    }

    // The app's own page interfaces (the logged events, the user id and the sections reload).
    @Override
    public List<JsInterface> getJsInterfaces() {
        // The activity must be the app's own MainActivity subclass, or this cast fails.
        com.mivario.pcrichard.MainActivity main = (com.mivario.pcrichard.MainActivity) activity;
        List<JsInterface> interfaces = new ArrayList<>();
        interfaces.add(new com.mivario.pcrichard.listeners.LogEventInterfaceInjection("LogEventInterfaceInjection", main));
        interfaces.add(new com.mivario.pcrichard.listeners.SetUserIdInterface());
        interfaces.add(new com.mivario.pcrichard.listeners.ReloadSectionsInterface(main));
        return interfaces;
    }

    @Override
    public List<String> getJsFileNames() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getCssFileNames() {
        return new ArrayList<>();
    }

    @Override
    public String getConfigFileName() {
        return "config.json";
    }

    @Override
    public String getUserAgentSuffix() {
        return "";
    }

    // The agent the app's pages send: the WebView's default one without its "; wv" marker, as the
    // sections use it, with the app-wide suffix.
    @Override
    public String getConfigUserAgent() {
        // For example "A (Linux; Android 14; wv) B" becomes "A (Linux; Android 14) B"; the empty
        // suffix leaves a trailing space, which trim removes.
        return (WebSettings.getDefaultUserAgent(activity).replace("; wv", "") + " " + getUserAgentSuffix()).trim();
    }

    /**
     * Five minutes: 5 × 60 × 1000 = 300000 ms, computed as a long.
     */
    @Override
    public long getLoginCheckDelay() {
        // Milliseconds between logged-in checks while the screen is shown.
        return 5 * 60 * 1000L;
    }

    @Override
    public Map<Integer, List<SectionListener>> getSectionListeners() {
        // Keyed by section index; the list is a mutable ArrayList, so more listeners can be added
        // to it.
        Map<Integer, List<SectionListener>> listeners = new HashMap<>();
        // The home page's menu gives the shop its categories once a page there has loaded.
        listeners.put(0, new ArrayList<>(Collections.singletonList(new app.browser.WebViewCallback(2, activity))));
        return listeners;
    }

    @Override
    public List<LoginEventListener> getLoginListeners() {
        return new ArrayList<>();
    }

    @Override
    public Map<String, JsonElement> getPluginConfigs() {
        return new HashMap<>();
    }

    @Override
    public List<Object> getAddedPlugins() {
        return new ArrayList<>();
    }

    @Override
    public Map<Integer, BarcodeDelegate> getBarcodeDelegates() {
        return new HashMap<>();
    }

    // The app leaves downloads to the default delegate.
    @Override
    public FileDownloadDelegate getUserDefinedFileDownloadDelegate() {
        return (url, userAgent, contentDisposition, mimeType) -> false;
    }

    @Override
    public FileDownloadDelegate getDefaultFileDownloadDelegate() {
        return new DownloadStartListener(activity);
    }

    // The link the activity was (re)started with; empty when there is none.
    @Override
    public String getDeepLinkUrl() {
        // Reads whatever intent the activity holds at the time of the call.
        Uri data = activity.getIntent().getData();
        return data == null ? "" : data.toString();
    }

    @Override
    public boolean areCssInterceptorsEnabled() {
        return true;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return new ArrayList<>();
    }

    // No config object of its own: the presenter reads the config file instead.
    @Override
    public Object getConfig(Continuation continuation) {
        return null;
    }

    @Override
    public void showContent(List<? extends View> sections) {
        // Replaces all section views; each one's position in the list becomes its child index,
        // which switchToTab uses as the tab number.
        ViewGroup container = container(R.id.container);
        container.removeAllViews();
        for (View section : sections) {
            container.addView(section);
        }
    }

    @Override
    public void clearViews() {
        container(R.id.container).removeAllViews();
    }

    @Override
    public void hideProgress() {
        container(R.id.progress_container).setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        container(R.id.progress_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFileUpload(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The page's callback is kept on the activity, since this method returns before any file
        // is picked.
        activity.filePathCallback = filePathCallback;
        ChooserTask chooser = new ChooserTask(activity, 11, fileChooserParams);
        // The chooser offers the camera only with its grant: a missing one is asked for first. The
        // grant opens the chooser through the camera callback; a refusal opens it without the camera.
        if (app.permissions.PermissionRequester.check(activity, "android.permission.CAMERA") == 0) {
            // The camera is already granted (check returned 0, the platform's granted value), so
            // the chooser opens at once.
            chooser.invoke();
        } else {
            // The answer arrives as a map from permission name to state; the lambda returns
            // whatever the chooser call returns.
            activity.controller.logger.request(Collections.singletonList("android.permission.CAMERA"), result -> {
                if (((Map) result).get("android.permission.CAMERA") != nativeview.bridge.PermissionState.GRANTED) {
                    return chooser.invoke();
                }
                return new app.browser.PermissionResultCallback(chooser, 0).invoke(result);
            });
        }
    }

    @Override
    public void hideFullScreenBrowser() {
        // Removing the view and clearing the field together make isShowingFullScreenBrowser false
        // again.
        container(R.id.browser_container).removeView(activity.internalBrowser);
        activity.internalBrowser = null;
    }

    @Override
    public void sendBackButtonClickToSystem() {
        MainActivityBase.superBackPressed(activity);
    }

    @Override
    public void startLoggedInCheck(String pingUrl, Bucket listener) {
        // The listener must be an app.script.ItemList, since its items become the check page's
        // scripts through the cast below.
        loggedInCheckListener = listener;
        webView = new CustomizableWebView(activity);
        // The check page runs the steps it is given; its login-state step reports to the check.
        injection.DefaultInjectionTome steps = new injection.DefaultInjectionTome();
        steps.scripts.addAll(((app.script.ItemList) listener).items);
        webView.setInjectionTome(steps);
        // Once a page reports through the web SDK the login-state script stays silent, so the
        // page's SDK reports on the check page too, to the check, through its own websdk bridge.
        app.main.MainScreenPresenter presenter = activity.controller;
        app.analytics.Analytics sdk = presenter.analytics;
        // A new LoginCheckCallback, and so a new LoginGate, is made for each check; the bridge
        // shares the analytics object's state holder, message sink and session, and runs on the
        // main dispatcher.
        webView.addJsInterface(new app.webbridge.SessionCartJsBridge(new LoginCheckCallback(presenter),
                sdk.stateHolder, sdk.messageSink, sdk.session, kotlinx.coroutines.Dispatchers.getMain()));
        // Loaded last, so the first page already has the scripts and the bridge; a WebView exposes
        // added interfaces only to pages loaded after they are added.
        webView.loadUrl(pingUrl);
    }

    @Override
    public void completeLoggedInCheck() {
        // With no check running it only clears the fields, and a second call changes nothing more.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        loggedInCheckListener = null;
    }

    // Only the chosen section stays visible in the container.
    @Override
    public void switchToTab(int tabNo) {
        ViewGroup container = container(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            // For example, with three sections and tabNo 1, child 1 shows and 0 and 2 hide; a
            // tabNo outside 0 to 2 hides all three.
            container.getChildAt(i).setVisibility(i == tabNo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoginSectionReady() {
        hideProgress();
    }

    @Override
    public void hideLogin() {
        // Does nothing when no login view is shown.
        if (loginView != null) {
            container(R.id.main_container).removeView(loginView);
            loginView = null;
        }
    }

    @Override
    public void showLogin(View view) {
        // Any earlier login view is removed first, so a second call replaces it instead of
        // stacking.
        hideLogin();
        loginView = view;
        container(R.id.main_container).addView(view);
    }

    @Override
    public void onSectionsReady() {
        hideProgress();
        // The activity attaches its own views over the splash once the sections are up.
        activity.attachViews(container(R.id.progress_container));
    }

    @Override
    public boolean onFullScreenBrowserBackButton() {
        // Reads the browser field directly, so this holds only while isShowingFullScreenBrowser is
        // true.
        return activity.internalBrowser.goBackIfPossible();
    }

    // The user must update: the screen offers no skip and the start never goes on.
    @Override
    public Object showMandatoryUpdateScreen(String url, Continuation continuation) {
        // The update view's callback only returns Unit and never resumes the continuation;
        // returning the suspend marker keeps the calling coroutine waiting.
        activity.showUpdateView(url, false, () -> Unit.INSTANCE);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public Object showOptionalUpdateScreen(String url, Continuation continuation) {
        // The continuation passes to LoadSectionCoroutine, which carries it from here on.
        return new LoadSectionCoroutine(activity, url).loadSection(continuation);
    }

    // No link (an empty one) gets no default handling; any other link does.
    @Override
    public boolean shouldOverrideDeepLink(String deepLinkUrl) {
        return deepLinkUrl.isEmpty();
    }
}
