/*
 * Builds the login-related script steps for a page from Config: interface scripts read from
 * assets, a logged-in-state check, form-detection listeners, persistent-login form handlers and
 * CSS insertion. Selector-based steps become JavaScript calls, with each selector escaped through
 * ConfigParser.escapeJs. findLoginElementsScript enforces which first-stage selector combinations
 * are valid and throws on partial ones. The static builders read only their arguments, while
 * loginFormSteps and the asset methods use the credentials store and asset reader given to the
 * constructor.
 */
package app.script;

import app.assets.AssetReader;
import app.config.Config;
import app.config.ConfigAuthSelectorsFirstStage;
import app.config.ConfigAuthSelectorsSecondStage;
import app.config.ConfigCheckByScript;
import app.config.ConfigLoggedInCheckByScript;
import app.config.ConfigLoggedInCheckByUrl;
import app.config.ConfigLoginInfo;
import app.config.ReceiverRegistration;
import app.features.LoginFormHandler;
import app.features.UrlLoadHandler;
import app.login2.CredentialsStore;
import app.login2.LoginController;
import biometric.BiometricConfig;
import app.webview2.BrowserTaskDispatcher;
import checks.LoggedInStateCheck;
import collection.PanelSide;
import app.features.ProviderMarker;
import login.LoginChecks;
import parsing.ConfigParser;
import text.ButtonIcon;

import java.util.ArrayList;
import java.util.List;

public final class LoginScriptFactory {

    public final AssetReader assetReader;

    public final ArrayList handlers;

    public final ArrayList scripts;

    public final LoginController loginController;

    public final CredentialsStore credentialsStore;

    public final BiometricConfig biometricHelper;

    public final ProviderMarker featureProvider;

    public LoginScriptFactory(AssetReader assetReader, LoginController loginController, CredentialsStore credentialsStore, BiometricConfig biometricHelper, ProviderMarker featureProvider) {
        this.assetReader = assetReader;
        this.loginController = loginController;
        this.credentialsStore = credentialsStore;
        this.biometricHelper = biometricHelper;
        this.featureProvider = featureProvider;
        this.handlers = new ArrayList();
        this.scripts = new ArrayList();
    }

    public final InjectedScript interfaceScript() {
        // The asset is read on each call, and the script is marked for the Start phase.
        return new InjectedScript(this.assetReader.readAsset("interface.js"), ScriptPhase.Start, null, null, 12);
    }

    public final InjectedScript loginStateInterfaceScript() {
        return new InjectedScript(this.assetReader.readAsset("interface_login_state.js"), ScriptPhase.Start, null, null, 12);
    }

    public static InjectionStep loginStateStep(Config config, LoginController loginController) {
        // No login section, or a null binding, yields NoOpStep; a binding of any type other than
        // the two handled raises NoWhenBranchMatchedException.
        InjectionStep step = NoOpStep.INSTANCE;
        ReceiverRegistration login = config.login;
        if (login != null) {
            LoggedInStateCheck binding = login.getBinding();
            if (binding instanceof ConfigLoggedInCheckByScript) {
                ConfigCheckByScript configCheckByScript = ((ConfigLoggedInCheckByScript) binding).scriptCheck;
                // An empty configured script falls back to the generic page-side login-state call,
                // so a blank script field still produces a check.
                return new RawScript((configCheckByScript.script.length() == 0 ? 1 : 0) != 0 ? "FABuild.internal.login.genericLoginState();" : configCheckByScript.script, loginController);
            }
            if (binding instanceof ConfigLoggedInCheckByUrl) {
                ConfigLoggedInCheckByUrl configLoggedInCheckByUrl = (ConfigLoggedInCheckByUrl) binding;
                return new LocationScript(configLoggedInCheckByUrl.loginSuccessCheck.toUrlMatcher(), configLoggedInCheckByUrl.logoutCheck.toUrlMatcher(), loginController);
            }
            if (binding != null) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return step;
    }

    public static ArrayList loginListenerSteps(Config config) {
        com.google.gson.internal.bind.a_2.H(config, "config");
        // The list always has exactly two entries, first stage then second stage, each a NoOpStep
        // when not configured, so callers can rely on positions.
        ArrayList arrayList = new ArrayList();
        ReceiverRegistration login = config.login;
        ConfigLoginInfo scope;
        Object noOpStep = NoOpStep.INSTANCE;
        // The first stage needs login, its scope and form detection turned on. The second stage
        // below needs only second-stage selectors, so it can be active while the first is a no-op.
        if ((login == null || (scope = login.getScope()) == null || !scope.isFormDetectionEnabled) ? false : true) {
            // Partial first-stage selectors throw IllegalArgumentException here, and it propagates
            // out of this method.
            String firstStageScript = findLoginElementsScript(login.getScope());
            ScriptContinuation continuation = new ScriptContinuation("window.FABuild.internal.addLoginSubmitListener()");
            noOpStep = new UrlLoadHandler(firstStageScript, continuation);
        }
        arrayList.add(noOpStep);
        ConfigAuthSelectorsSecondStage configAuthSelectorsSecondStage = null;
        Object noOpStep2 = NoOpStep.INSTANCE;
        ConfigLoginInfo loginInfo = login != null ? login.getScope() : null;
        if (loginInfo != null) {
            configAuthSelectorsSecondStage = loginInfo.authSelectorsSecondStage;
        }
        if (configAuthSelectorsSecondStage != null) {
            String secondScript = secondStageScript(login.getScope());
            com.google.gson.internal.bind.a_2.E(secondScript);
            ScriptContinuation secondContinuation = new ScriptContinuation("window.FABuild.internal.addLoginSubmitListener()");
            noOpStep2 = new UrlLoadHandler(secondScript, secondContinuation);
        }
        arrayList.add(noOpStep2);
        return arrayList;
    }

    public final List loginFormSteps(Config config) {
        com.google.gson.internal.bind.a_2.H(config, "config");
        ReceiverRegistration login = config.login;
        // Without persistent login the constant PanelSide.EMPTY is returned rather than a new
        // list.
        if (!(login != null && LoginChecks.isPersistentLoginEnabled(login))) {
            return PanelSide.EMPTY;
        }
        ArrayList arrayList = new ArrayList();
        String firstStageScript = findLoginElementsScript(login.getScope());
        login.getScope();
        CredentialsStore loginInfoRepository = this.credentialsStore;
        com.google.gson.internal.bind.a_2.H(loginInfoRepository, "loginInfoRepository");
        // Each handler gets its own continuation wrapping the same credentials store, so both
        // stages report to one store.
        ScriptContinuation continuation = new ScriptContinuation(new BrowserTaskDispatcher(6, loginInfoRepository));
        arrayList.add(new LoginFormHandler(firstStageScript, continuation, loginInfoRepository));
        if (login.getScope().authSelectorsSecondStage != null) {
            String secondScript = secondStageScript(login.getScope());
            com.google.gson.internal.bind.a_2.E(secondScript);
            ScriptContinuation secondContinuation = null;
            // This repeats the outer check, so secondContinuation is always set by the time it is
            // used.
            if (login.getScope().authSelectorsSecondStage != null) {
                com.google.gson.internal.bind.a_2.H(loginInfoRepository, "loginInfoRepository");
                secondContinuation = new ScriptContinuation(new BrowserTaskDispatcher(6, loginInfoRepository));
            }
            com.google.gson.internal.bind.a_2.E(secondContinuation);
            arrayList.add(new LoginFormHandler(secondScript, secondContinuation, loginInfoRepository));
        }
        return arrayList;
    }

    public static String findLoginElementsScript(ConfigLoginInfo loginInfo) {
        ConfigAuthSelectorsFirstStage authSelectorsFirstStage = loginInfo.authSelectorsFirstStage;
        // With no first-stage selectors, the page-side generic element finder is used.
        if (authSelectorsFirstStage == null) {
            return "window.FABuild.internal.findLoginElements();";
        }
        // Valid selectors need a non-empty form selector, a non-empty submit selector and at least
        // one non-empty field selector, with a null password counting as empty. For example, form
        // "#f", username "", password "#p" and submit "#s" pass, but an empty submit selector
        // throws.
        if (!(authSelectorsFirstStage.formSelector.length() == 0)) {
            ConfigAuthSelectorsFirstStage selectors = loginInfo.authSelectorsFirstStage;
            boolean usernameEmpty = selectors.usernameFieldSelector.length() == 0;
            String passwordSelector = selectors.passwordFieldSelector;
            if (!usernameEmpty || !((passwordSelector != null ? passwordSelector.length() : 0) == 0)) {
                if (!(selectors.submitButtonSelector.length() == 0)) {
                    return ButtonIcon.trimIndent("\n            window.FABuild.internal.findLoginElementsFromSelectors(\"" + jsString(selectors.formSelector) + "\", \"" + jsString(selectors.usernameFieldSelector) + "\", \"" + jsString(passwordSelector) + "\", \"" + jsString(selectors.submitButtonSelector) + "\")\n        ");
                }
            }
        }
        // Reached for an empty form selector and for every other partial combination.
        throw new IllegalArgumentException("Config has partial selectors for the first stage login. Form, submit button, login/password/both are required.");
    }

    public static InjectedScript cssScript(String suffix, String css) {
        // The id is a fixed prefix, plus "-" and the suffix when the suffix is non-empty (suffix
        // "menu" appends "-menu"); distinct suffixes let several style blocks coexist.
        String styleId = new StringBuilder("FollowAnalytics-added-CSS").append(suffix.length() > 0 ? "-".concat(suffix) : "").toString();
        // The script first looks for an element with that id, so repeated Continuous injection
        // adds the style once per document. The CSS is escaped before it goes into a JavaScript
        // template literal.
        return new InjectedScript("\n            if (!document.querySelector('#" + styleId + "')) {\n                var style = document.createElement('style');\n                style.type = 'text/css';\n                style.setAttribute('id', '" + styleId + "');\n                style.innerHTML = `" + ConfigParser.escapeJs(css) + "`;\n                var firstElementChild = document.firstElementChild;\n                if(firstElementChild){\n                    firstElementChild.appendChild(style);\n                }\n            }\n        ", ScriptPhase.Continuous, null, null, 12);
    }

    public static String secondStageScript(ConfigLoginInfo loginInfo) {
        ConfigAuthSelectorsSecondStage authSelectorsSecondStage = loginInfo.authSelectorsSecondStage;
        if (authSelectorsSecondStage != null) {
            // The second stage has no username field, so a literal JavaScript null takes that
            // argument's place.
            return ButtonIcon.trimIndent("\n                 window.FABuild.internal.findLoginElementsFromSelectors(\"" + jsString(authSelectorsSecondStage.formSelector) + "\", null, \"" + jsString(authSelectorsSecondStage.passwordFieldSelector) + "\", \"" + jsString(authSelectorsSecondStage.submitButtonSelector) + "\")\n         ");
        }
        // Returns null when no second stage is configured; both callers check
        // authSelectorsSecondStage before calling.
        return null;
    }

    private static String jsString(String value) {
        // String.valueOf turns a null selector into the text "null" before escaping.
        return ConfigParser.escapeJs(String.valueOf(value));
    }
}
