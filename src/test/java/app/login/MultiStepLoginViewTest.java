/*
 * Runs the whole app, loads variants of the bundled config with different login kinds, and follows
 * the login section that MainScreenPresenter shows. The login section's WebView is driven through
 * Robolectric shadows. Page events arrive three ways: onPageStarted on the WebView client, the
 * answer to the location check script, and bryj_loginState calls on the websdk JavaScript
 * interface. After each event the main looper is idled so the presenter's reaction runs. The tests
 * then read authState, the tabs and the login section back from the presenter.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import app.main.MainScreenPresenter;
import app.script.LocationScript;
import app.webbridge.SessionCartJsBridge;
import app.webview2.WebSection;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivario.mobile.framework.data.login.LoginEventListener;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each login kind of the config builds its login section from the app's start, and what the login
 * page reports (logged in, logged out, failed) reaches the main screen.
 */
public class MultiStepLoginViewTest extends AppTest {

    /**
     * Prefix of the URLs the login page loads and reports in these tests.
     */
    private static final String SITE = "https://www.pcrichard.example";

    /** The bundled config with its login changed to the given kind, checked by the page's URL. */
    public static JsonObject configWithLogin(String type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject json;
        // The config is read fresh from the assets on each call, so every test edits its own copy.
        try (InputStreamReader in = new InputStreamReader(app.getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject login = json.getAsJsonObject("login");
        login.addProperty("type", type);
        // Login state is judged by URL substrings: a URL containing /account counts as logged in,
        // and one containing /logout as logged out.
        login.add("loggedInStateCheck", JsonParser.parseString(
                "{\"type\":\"Url\",\"loginSuccessCheck\":{\"expression\":\"/account\",\"type\":\"Substring\"},"
                        + "\"logoutCheck\":{\"expression\":\"/logout\",\"type\":\"Substring\"}}"));
        return json;
    }

    /** Hands the config to the app's config source, which tells the main screen as on any config change. */
    public static void load(MainActivity activity, JsonObject json) throws Exception {
        // loadConfig is a suspend call that runBlocking waits for. The callback ignores the loaded
        // config because the tests read the outcome from the presenter.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                activity.controller.configManager.loadConfig(json, config -> Unit.INSTANCE, cont));
        // Idling runs whatever the config change queued on the main looper, including the
        // presenter's switch of sections.
        ShadowLooper.idleMainLooper();
    }

    /** Loads the config and returns the login section that the main screen now shows instead of its tabs. */
    public static MultiStepLoginView loginShownFor(MainActivity activity, JsonObject json) throws Exception {
        load(activity, json);
        // A config with a login leaves the presenter at authState 3 with no tabs until the page
        // reports.
        assertEquals(3, activity.controller.authState);
        assertTrue(activity.controller.tabs.isEmpty());
        return (MultiStepLoginView) activity.controller.loginSection;
    }

    /** The page answers the section's location check with where it is. */
    public static void pageIsAt(CustomizableWebView webView, String url) {
        // Every LocationScript among the page's injected scripts gets the answer, and the handler
        // passed along does nothing. The URL is wrapped in quotes because evaluateJavascript hands
        // back its result JSON-encoded.
        for (Object step : webView.getInjectionTome().getScripts()) {
            if (step instanceof LocationScript) {
                ((LocationScript) step).createAction().invoke("\"" + url + "\"", (app.injection.InjectionHandler) injection -> { });
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void persistentLoginRunsOnAHiddenPageAndALogoutBringsItBack() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        MultiStepLoginView login = loginShownFor(activity, configWithLogin("Persistent"));
        // A Persistent login gives mode 0 and loads the logged-in URL directly.
        assertEquals(0, login.mode);
        assertEquals(SITE + "/account", shadowOf(login.webView).getLastLoadedUrl());

        // The page has started; the screen's tick asks it where it is, and it answers.
        WebView page = login.webView;
        shadowOf(page).getWebViewClient().onPageStarted(page, SITE + "/account", null);
        // Idling 100 ms of main-looper time lets the presenter's periodic check run, which
        // evaluates window.location.href on the page.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("window.location.href", shadowOf(page).getLastEvaluatedJavascript());
        // Answering with a URL containing /account counts as logged in: authState goes to 5, five
        // tabs appear, and the login section stays hidden.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + SITE + "/account\"");
        ShadowLooper.idleMainLooper();
        assertEquals(5, screen.authState);
        assertEquals(5, screen.tabs.size());
        assertEquals(View.GONE, login.getRoot().getVisibility());

        // A tab's page lands on the logout URL: the tabs go and a new login section checks again.
        pageIsAt(((WebSection) screen.tabs.get(0)).webView, SITE + "/logout");
        assertEquals(3, screen.authState);
        assertTrue(screen.tabs.isEmpty());
        assertNotSame(login, screen.loginSection);
    }

    @Test
    public void forcedPreLoginShowsItsPageUntilTheLoginSucceeds() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        JsonObject json = configWithLogin("ForcePreLogin");
        JsonObject login = json.getAsJsonObject("login");
        // deepCopy keeps the userAgentSuffix change off the fifth section itself, which still
        // becomes a tab.
        JsonObject page = json.getAsJsonArray("sections").get(4).getAsJsonObject().deepCopy();
        page.addProperty("userAgentSuffix", "PreLogin");
        login.add("preLoginData", page);
        login.add("urlsToHide", JsonParser.parseString("[{\"expression\":\"/account\",\"type\":\"Substring\"}]"));
        MultiStepLoginView section = loginShownFor(activity, json);
        // ForcePreLogin gives mode 1 and takes its settings from preLoginData, and the login page
        // is visible.
        assertEquals(1, section.mode);
        assertEquals("PreLogin", section.config.userAgentSuffix);
        assertEquals(View.VISIBLE, section.getRoot().getVisibility());
        assertEquals(SITE + "/account", shadowOf(section.webView).getLastLoadedUrl());

        // The site redirects to its login form, and the form's answer is an error: the page stays.
        WebView webView = section.webView;
        shadowOf(webView).getWebViewClient().onPageStarted(webView, SITE + "/login", null);
        ((SessionCartJsBridge) shadowOf(webView).getJavascriptInterface("websdk")).bryj_loginState("loginError");
        ShadowLooper.idleMainLooper();
        assertEquals(4, screen.authState);
        assertTrue(screen.tabs.isEmpty());

        // The next try lands on a page to hide while logging in, and it is the logged-in one.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, SITE + "/account", null);
        assertEquals(3, screen.authState);
        // Only the location check's answer confirms the login and brings the five tabs.
        pageIsAt(section.webView, SITE + "/account");
        assertEquals(5, screen.authState);
        assertEquals(5, screen.tabs.size());
    }

    @Test
    public void forcedPreLoginFoundLoggedOutThenLoggedInBringsTheTabsOnce() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        JsonObject json = configWithLogin("ForcePreLogin");
        // Here preLoginData is the fifth section object itself, not a copy, since nothing in it is
        // changed.
        json.getAsJsonObject("login").add("preLoginData", json.getAsJsonArray("sections").get(4));
        WebSection section = loginShownFor(activity, json);
        StringBuilder heard = new StringBuilder();
        screen.loginHandler.addListener(new LoginEventListener() {
            @Override public void onLoggedIn() { heard.append("LoggedIn "); }
            @Override public void onLoginSuccessful() { heard.append("LoginSuccessful "); }
        });
        // The page first finds nobody logged in, then the user logs in on it.
        SessionCartJsBridge websdk = (SessionCartJsBridge) shadowOf(section.webView).getJavascriptInterface("websdk");
        // isNotLoggedIn followed by isLoggedIn is heard as one onLoginSuccessful and no
        // onLoggedIn, and the tabs are built once.
        websdk.bryj_loginState("isNotLoggedIn");
        websdk.bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        assertEquals("LoginSuccessful ", heard.toString());
        assertEquals(5, screen.authState);
        assertEquals(5, screen.tabs.size());
    }

    @Test
    public void aFailedPersistentLoginAndNoLoginAtAllBothShowTheTabs() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        WebSection login = loginShownFor(activity, configWithLogin("Persistent"));
        ((SessionCartJsBridge) shadowOf(login.webView).getJavascriptInterface("websdk")).bryj_loginState("loginError");
        ShadowLooper.idleMainLooper();
        assertEquals(5, screen.tabs.size());

        JsonObject noLogin = configWithLogin("Persistent");
        // Removing the login block and loading again shows the tabs directly and sends the old
        // login section's WebView to about:blank.
        noLogin.remove("login");
        load(activity, noLogin);
        assertEquals(5, screen.authState);
        assertEquals(5, screen.tabs.size());
        assertEquals("about:blank", shadowOf(((WebSection) screen.loginSection).webView).getLastLoadedUrl());
    }
}
