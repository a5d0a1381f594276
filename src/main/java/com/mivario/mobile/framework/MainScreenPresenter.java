/*
 * Declares only the main screen's View contract. Presenter code reads its inputs from that
 * contract and drives it to show sections, progress, login, the full-screen browser and update
 * screens. Its suspending calls appear here in Java form, each taking a Continuation.
 */
package com.mivario.mobile.framework;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Keep;

import com.mivario.mobile.framework.data.login.LoginEventListener;
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.script.Bucket;
import app.script.InjectionStep;

import jsbridge.JsInterface;

import download.FileDownloadDelegate;

import java.util.List;
import java.util.Map;

import intercept.Interceptor;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import sections.SectionListener;

// Holds the View type that callers name MainScreenPresenter.View.
public final class MainScreenPresenter {

    @Keep
    public interface View {

        boolean isShowingFullScreenBrowser();

        android.view.View getSectionProgress();

        /**
         * Injections and section listeners are keyed by an integer per section.
         */
        @NotNull
        Map<Integer, List<InjectionStep>> getJsInjections();

        @NotNull
        List<JsInterface> getJsInterfaces();

        @NotNull
        List<String> getJsFileNames();

        @NotNull
        List<String> getCssFileNames();

        String getConfigFileName();

        @NotNull
        String getUserAgentSuffix();

        @NotNull
        String getConfigUserAgent();

        /**
         * Delay used by the logged-in check; its unit is not stated here.
         */
        long getLoginCheckDelay();

        @NotNull
        Map<Integer, List<SectionListener>> getSectionListeners();

        @NotNull
        List<LoginEventListener> getLoginListeners();

        @NotNull
        Map<String, JsonElement> getPluginConfigs();

        @NotNull
        List<Object> getAddedPlugins();

        /**
         * Integer-keyed, like the injection and listener maps.
         */
        @NotNull
        Map<Integer, BarcodeDelegate> getBarcodeDelegates();

        /**
         * Two download delegates are exposed: the app-defined one here and the default one below.
         */
        @NotNull
        FileDownloadDelegate getUserDefinedFileDownloadDelegate();

        @NotNull
        FileDownloadDelegate getDefaultFileDownloadDelegate();

        @NotNull
        String getDeepLinkUrl();

        boolean areCssInterceptorsEnabled();

        @NotNull
        List<Interceptor> getInterceptors();

        /**
         * Suspending-style call: the result comes through the continuation, or is returned directly.
         */
        Object getConfig(@NotNull Continuation<? super JsonObject> continuation);

        void showContent(@NotNull List<? extends android.view.View> sections);

        void clearViews();

        void hideProgress();

        void showProgress();

        /**
         * Mirrors WebChromeClient.onShowFileChooser, whose contract requires the callback to get
         * onReceiveValue, with null on cancel, or later choosers stop opening.
         */
        void requestFileUpload(@NotNull ValueCallback<Uri[]> filePathCallback, @NotNull WebChromeClient.FileChooserParams fileChooserParams);

        void hideFullScreenBrowser();

        void sendBackButtonClickToSystem();

        /**
         * Pairs with completeLoggedInCheck, which is expected to end the check started here.
         */
        void startLoggedInCheck(@NotNull String pingUrl, @NotNull Bucket listener);

        void completeLoggedInCheck();

        void switchToTab(int tabNo);

        void onLoginSectionReady();

        void hideLogin();

        void showLogin(@NotNull android.view.View view);

        void onSectionsReady();

        /**
         * Returns whether the full-screen browser handled the back press; otherwise
         * sendBackButtonClickToSystem is the fallback.
         */
        boolean onFullScreenBrowserBackButton();

        /**
         * Seen from Kotlin as a suspend function; StartupTask awaits it after the update check,
         * and for the mandatory screen the call never returns.
         */
        Object showMandatoryUpdateScreen(@NotNull String url, @NotNull Continuation continuation);

        /**
         * Also suspending; it returns once the user skips the optional update.
         */
        Object showOptionalUpdateScreen(@NotNull String url, @NotNull Continuation continuation);

        /**
         * Returning true means the deep link should not get the default handling.
         */
        boolean shouldOverrideDeepLink(@NotNull String deepLinkUrl);
    }
}
