/*
 * Turns a parsed Config into the Android views and injected page scripts for a web section.
 * createDisplay picks the navigation bar for a section and falls back to the config-wide bar.
 * createNavBar then fills the bar's left and right sides through buildViews, which maps each
 * BarButton config to a button view. populateScripts appends a section's scripts in a fixed order
 * to the ItemList that contentRegistry holds for its index, reading asset files through the
 * LoginScriptFactory's AssetReader. createLoginSection builds the login view and reuses
 * createDisplay for a forced pre-login page. Icon resolvers and the cart counter state are fetched
 * by type key from the root scope of the container that getKoin returns.
 */
package app.webview;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.NoWhenBranchMatchedException;

import app.assets.AssetReader;

import biometric.BiometricConfig;

import app.browser.MultiCallbackHandler;

import collections.CollectionSizes;
import collections.ListUtils;

import common.EmptyTitle;
import app.login2.CredentialsStore;

import di.koin.KoinAware;

import app.config.BarButton;
import app.config.BarButtonBack;
import app.config.BarButtonBarcodeScanner;
import app.config.BarButtonCart;
import app.config.BarButtonCartActionUrl;
import app.config.BarButtonCartVisual;
import app.config.BarButtonCartVisualColored;
import app.config.BarButtonCartVisualNonColored;
import app.config.BarButtonMenuHamburger;
import app.config.BarButtonMenuJsScript;
import app.config.BarButtonMenuJsSelector;
import app.config.BarButtonMultiState;
import app.config.BarButtonNativeCallback;
import app.config.BarButtonShortcut;
import app.config.BarButtonToggleJsScript;
import app.config.BarButtonToggleJsSelector;
import app.config.BarButtonVoiceSearch;
import app.config.CartActionScript;
import app.config.Config;
import app.config.ConfigHelpers;
import app.config.ConfigLoginForcePreLogin;
import app.config.ConfigLoginInfo;
import app.config.ConfigNavigationBarSection;
import app.config.ConfigScript;
import app.config.ConfigSection;
import app.config.ConfigSelectorToRemove;
import app.config.ConfigStyle;
import app.config.MenuItem2;
import app.config.NavigationBarImage;
import app.config.NullImage;
import app.config.ReceiverRegistration;
import app.config.WebContents;

import app.ui.content.ContentList;
import app.ui.content.InjectionSource;
import app.ui.content.Side;

import core.ImageTitle;
import app.core.IntStateHolder;

import container.DependencyContainer;

import app.features.ProviderMarker;
import features.LoginForm;
import features.PreLoginForm;
import app.features.ToggledUrlLoadHandler;

import formatting.CssJoiner;

import icons.IconResolver;

import injection.NoInjectionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import login.LoginChecks;

import images.ButtonIcon;

import menu.MenuEntry;

import app.download.DownloadPool;

import navbar.LoggedOutCheck;
import app.navbar.NavBar;
import app.navbar.NavBarView;
import navbar.NoLoginState;

import parsing.ConfigParser;

import app.webview2.BrowserTaskDispatcher;

import reflection.TypeKeys;

import app.script.Bucket;
import app.script.InjectedScript;
import app.script.ItemList;
import app.script.KeyedBucketMap;
import app.script.NoOpStep;
import app.script.ScriptPhase;
import app.script.SelectorScript;

import app.script.LoginScriptFactory;
import app.script.ScriptContinuation;

import ui.LoggedInStateCheck;

import text.Splitter;

import title.NavTitle;
import title.TextTitle;

import app.browser2.BaseAdapter;
import app.browser2.CartBadgeButton;
import app.browser2.CartButton;
import app.browser2.CartButtonPositioned;
import app.browser2.CountTextBinder;
import app.browser2.CountVisibilityBinder;
import app.browser2.NavbarButton;
import app.browser2.NoneCartButton;

import app.login.HiddenMultiStepLoginConfig;
import app.login.MultiStepLoginConfig;
import app.login.MultiStepLoginView;
import app.core.AppUtils;
import app.webview2.WebPageConfig;

public final class ScriptBundleBuilder implements KoinAware {
    /**
     * Public and mutable. createLoginSection passes its current value to AppUtils.buildScripts for
     * the pre-login page.
     */
    public String title;
    public final AppCompatActivity activity;
    /**
     * Maps a section index to its script bucket. populateScripts casts the bucket for each index
     * it is given to ItemList.
     */
    public final KeyedBucketMap contentRegistry;
    /**
     * Supplies the base interface scripts, the asset file lists, the asset reader, the login
     * controller, the credentials store, the feature provider and the biometric settings that
     * populateScripts draws on.
     */
    public final LoginScriptFactory scriptContext;

    public ScriptBundleBuilder(AppCompatActivity activity, KeyedBucketMap contentRegistry, LoginScriptFactory scriptContext) {
        this.activity = activity;
        this.contentRegistry = contentRegistry;
        this.scriptContext = scriptContext;
    }

    /**
     * Resolves an icon that may be absent: null in gives null out without a container lookup,
     * whereas resolveModel hands null to the resolver. It is used for active icons and menu item
     * images, which are optional in the config.
     */
    public static DownloadPool toOptionalModel(ButtonIcon icon) {
        if (icon != null) {
            return ((IconResolver) com.google.gson.internal.bind.a_2.i0().registry.rootScope.get(null, TypeKeys.of(IconResolver.class))).resolve(icon);
        }
        return null;
    }

    /**
     * Builds one view per button config, keeping list order. Configs that map to no view are
     * skipped: back, voice search, and any type not matched below. So the result can be shorter
     * than the input. Every button gets the same style; side only matters for hamburger menus and
     * nested multi-state buttons.
     */
    public final ArrayList buildViews(List buttons, ConfigStyle style, Side side) {
        ArrayList views = new ArrayList<>();
        for (BarButton button : (List<BarButton>) buttons) {
            Object element;
            if (button instanceof BarButtonShortcut) {
                BarButtonShortcut shortcut = (BarButtonShortcut) button;
                DownloadPool icon = resolveModel(shortcut.icon);
                DownloadPool activeIcon = toOptionalModel(shortcut.activeIcon);
                String url = shortcut.url;
                // Each non-hamburger, non-cart button wraps its payload in an InjectionSource
                // whose kind follows the payload. A URL uses 2, a JS selector 1, a JS script 0 and
                // a barcode URL pattern 3.
                element = new NavbarButton(this.activity, icon, activeIcon, new InjectionSource(url, 2), style, button.getId());
            } else if (button instanceof BarButtonToggleJsSelector) {
                BarButtonToggleJsSelector toggleSelector = (BarButtonToggleJsSelector) button;
                DownloadPool icon = resolveModel(toggleSelector.icon);
                DownloadPool activeIcon = toOptionalModel(toggleSelector.activeIcon);
                String jsSelector = toggleSelector.jsSelector;
                element = new NavbarButton(this.activity, icon, activeIcon, new InjectionSource(jsSelector, 1), style, button.getId());
            } else if (button instanceof BarButtonToggleJsScript) {
                BarButtonToggleJsScript toggleScript = (BarButtonToggleJsScript) button;
                DownloadPool icon = resolveModel(toggleScript.icon);
                DownloadPool activeIcon = toOptionalModel(toggleScript.activeIcon);
                String jsScript = toggleScript.jsScript;
                element = new NavbarButton(this.activity, icon, activeIcon, new InjectionSource(jsScript, 0), style, button.getId());
            } else if (button instanceof BarButtonMenuJsScript) {
                BarButtonMenuJsScript menuScript = (BarButtonMenuJsScript) button;
                DownloadPool icon = resolveModel(menuScript.icon);
                DownloadPool activeIcon = toOptionalModel(menuScript.activeIcon);
                String jsScript = menuScript.jsScript;
                element = new NavbarButton(this.activity, icon, activeIcon, new InjectionSource(jsScript, 0), style, button.getId());
            } else if (button instanceof BarButtonMenuJsSelector) {
                BarButtonMenuJsSelector menuSelector = (BarButtonMenuJsSelector) button;
                DownloadPool icon = resolveModel(menuSelector.icon);
                DownloadPool activeIcon = toOptionalModel(menuSelector.activeIcon);
                String jsSelector = menuSelector.jsSelector;
                element = new NavbarButton(this.activity, icon, activeIcon, new InjectionSource(jsSelector, 1), style, button.getId());
            } else if (button instanceof BarButtonMenuHamburger) {
                BarButtonMenuHamburger hamburger = (BarButtonMenuHamburger) button;
                DownloadPool icon = resolveModel(hamburger.icon);
                DownloadPool activeIcon = toOptionalModel(hamburger.activeIcon);
                // The hamburger's side is passed to both the callback handler and the ContentList
                // that holds its menu entries.
                MultiCallbackHandler injector = new MultiCallbackHandler(side);
                String id = button.getId();
                Iterable menuItems = hamburger.menuItems;
                // Presizes the entry list with the item count when one is available, else with 10.
                ArrayList entries = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(menuItems, 10));
                for (MenuItem2 item : (Iterable<MenuItem2>) menuItems) {
                    String itemTitle = item.title;
                    DownloadPool itemIcon = toOptionalModel(item.image);
                    entries.add(new MenuEntry(itemTitle, item.link, itemIcon));
                }
                element = new NavbarButton(this.activity, icon, activeIcon, injector, style, id, new ContentList(side, entries));
            } else if (button instanceof BarButtonCart) {
                BarButtonCart cart = (BarButtonCart) button;
                // The cart look is chosen by the ordinal of the visual's type. Ordinals 0 and 1
                // build the same positioned button and differ only in its last argument (1 versus
                // 0). Ordinal 2 builds a badge button coloured from the config, and 3 a button
                // given only its icons. Any other ordinal throws.
                int ordinal = cart.visual.getType().ordinal();
                ButtonIcon activeIconSource = cart.activeIcon;
                ButtonIcon iconSource = cart.icon;
                BaseAdapter buttonAdapter;
                switch (ordinal) {
                    case 0:
                        buttonAdapter = new CartButtonPositioned(this.activity, resolveModel(iconSource), toOptionalModel(activeIconSource), style.navBarCartButtonTextTopOffset, 1);
                        break;
                    case 1:
                        buttonAdapter = new CartButtonPositioned(this.activity, resolveModel(iconSource), toOptionalModel(activeIconSource), style.navBarCartButtonTextTopOffset, 0);
                        break;
                    case 2: {
                        DownloadPool icon = resolveModel(iconSource);
                        DownloadPool activeIcon = toOptionalModel(activeIconSource);
                        float textTopOffset = style.navBarCartButtonTextTopOffset;
                        BarButtonCartVisual visual = cart.visual;
                        // Type ordinal 2 needs a colored visual. A non-colored visual is rejected,
                        // and any other visual class throws NoWhenBranchMatchedException.
                        if (visual instanceof BarButtonCartVisualNonColored) {
                            throw new IllegalArgumentException("Attempt to load a counter color from a non-colored cart button - probably a parsing issue");
                        }
                        if (!(visual instanceof BarButtonCartVisualColored)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException for a string it cannot parse.
                        int textColor = Color.parseColor(((BarButtonCartVisualColored) visual).color);
                        buttonAdapter = new CartBadgeButton(this.activity, icon, activeIcon, textTopOffset, textColor);
                        break;
                    }
                    case 3:
                        buttonAdapter = new NoneCartButton(this.activity, resolveModel(iconSource), toOptionalModel(activeIconSource));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                actions.LoggedInStateCheck action = cart.action;
                InjectionSource actionSource;
                // A URL action becomes a kind 2 source and a script action a kind 0 source. Any
                // other action type throws.
                if (action instanceof BarButtonCartActionUrl) {
                    String url = ((BarButtonCartActionUrl) action).url;
                    actionSource = new InjectionSource(url, 2);
                } else {
                    if (!(action instanceof CartActionScript)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String script = ((CartActionScript) action).script;
                    actionSource = new InjectionSource(script, 0);
                }
                app.assets.ButtonIcon countBinder = cart.shouldShowZero ? CountTextBinder.INSTANCE : CountVisibilityBinder.HIDE_WHEN_ZERO;
                // The counter state is looked up by the same IntStateHolder type key that
                // populateScripts uses for a section's cart counter selector. Cart buttons and the
                // selector script therefore both get what the container binds to that key.
                IntStateHolder counterState = (IntStateHolder) com.google.gson.internal.bind.a_2.i0().registry.rootScope.get(null, TypeKeys.of(IntStateHolder.class));
                element = new CartButton(this.activity, buttonAdapter, actionSource, countBinder, counterState, style, button.getId());
            } else if (button instanceof BarButtonBarcodeScanner) {
                BarButtonBarcodeScanner scanner = (BarButtonBarcodeScanner) button;
                DownloadPool icon = resolveModel(scanner.icon);
                DownloadPool activeIcon = toOptionalModel(scanner.activeIcon);
                String urlPattern = scanner.urlPattern;
                element = new NavbarButton(this.activity, icon, activeIcon, new InjectionSource(urlPattern, 3), style, button.getId());
            } else if (button instanceof BarButtonMultiState) {
                BarButtonMultiState it = (BarButtonMultiState) button;
                // Multi-state buttons recurse: each state is itself a button config, built with
                // the same style and side. The resulting views go to the CartButton together with
                // the switching script.
                element = new CartButton(this.activity, it.script, buildViews(it.states, style, side), button.getId());
            } else if (button instanceof BarButtonNativeCallback) {
                BarButtonNativeCallback nativeCallback = (BarButtonNativeCallback) button;
                DownloadPool icon = resolveModel(nativeCallback.icon);
                DownloadPool activeIcon = toOptionalModel(nativeCallback.activeIcon);
                // Native callback buttons carry NoInjectionSource and no ContentList, so their
                // config id is all that tells them apart.
                NoInjectionSource injector = NoInjectionSource.INSTANCE;
                String id = nativeCallback.id;
                element = new NavbarButton(this.activity, icon, activeIcon, injector, style, id);
            } else {
                // back and voice search buttons get no view here
                if (!(button instanceof BarButtonBack)) {
                    boolean isVoiceSearch = button instanceof BarButtonVoiceSearch;
                }
                // null stands for "no view", and the check below drops it.
                element = null;
            }
            if (element != null) {
                views.add(element);
            }
        }
        return views;
    }

    /**
     * Unlike toOptionalModel, this hands the icon to the resolver even when it is null. Every
     * button's main icon goes through here.
     */
    public final DownloadPool resolveModel(ButtonIcon icon) {
        return ((IconResolver) com.google.gson.internal.bind.a_2.i0().registry.rootScope.get(null, TypeKeys.of(IconResolver.class))).resolve(icon);
    }

    /**
     * A section's own navigation bar wins; the config-wide bar applies only when the section's is
     * null. A section bar gets a text title from the section title, an image bar gets an image
     * title, and NullImage gets an EmptyTitle. Any other bar kind throws.
     */
    public final NavBar createDisplay(Config config, ConfigSection section) {
        ButtonIcon navbar = section.navigationBar;
        if (navbar == null) {
            navbar = config.navigationBar;
        }
        boolean isSectionBar = navbar instanceof ConfigNavigationBarSection;
        LoggedInStateCheck loginCheck = NoLoginState.INSTANCE;
        LoggedOutCheck loggedOutCheck = LoggedOutCheck.INSTANCE;
        NavBar element;
        if (isSectionBar) {
            int titlePosition = ((ConfigNavigationBarSection) navbar).titlePosition;
            String str = section.title;
            com.google.gson.internal.bind.a_2.E(str);
            ConfigStyle style = config.style;
            TextTitle textTitle = new TextTitle(this.activity, str, style);
            // The value returned by ConfigHelpers.decrement picks the login check. 0 switches to
            // LoggedOutCheck, 1 keeps NoLoginState, and anything else throws.
            int position = ConfigHelpers.decrement(titlePosition);
            if (position != 0) {
                if (position != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                loginCheck = loggedOutCheck;
            }
            element = createNavBar(config, section, textTitle, loginCheck);
        } else if (navbar instanceof NavigationBarImage) {
            NavigationBarImage imageBar = (NavigationBarImage) navbar;
            int titlePosition = imageBar.titlePosition;
            ConfigStyle style = config.style;
            DownloadPool image = resolveModel(imageBar.image);
            ImageTitle imageTitle = new ImageTitle(this.activity, image, style);
            // Same mapping as for the text title: 0 gives LoggedOutCheck and 1 keeps NoLoginState.
            int position = ConfigHelpers.decrement(titlePosition);
            if (position != 0) {
                if (position != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                loginCheck = loggedOutCheck;
            }
            element = createNavBar(config, section, imageTitle, loginCheck);
        } else {
            if (!(navbar instanceof NullImage)) {
                throw new NoWhenBranchMatchedException();
            }
            // A NullImage bar becomes an EmptyTitle, so no left or right buttons are built for
            // this section.
            element = new EmptyTitle(this.activity, 1);
        }
        return element;
    }

    /**
     * The login section for the config's login kind: a forced pre-login shows its pre-login page as
     * a multi-step login; any other kind, or none, checks the login on a hidden page.
     */
    public final MultiStepLoginView createLoginSection(Config config) {
        ReceiverRegistration login = config.login;
        if (login instanceof ConfigLoginForcePreLogin) {
            ConfigLoginForcePreLogin preLogin = (ConfigLoginForcePreLogin) login;
            ConfigSection section = preLogin.preLoginData;
            // The pre-login page's scripts come from the config's script settings and style plus
            // the current title field. The same section also drives the bar built by
            // createDisplay.
            WebPageConfig page = AppUtils.buildScripts(section, config.scripts, config.style, this.title);
            return new MultiStepLoginView(this.activity, createDisplay(config, section),
                    new MultiStepLoginConfig(preLogin.loginData.targetLoggedInUrl, preLogin.urlsToHide), page, new ArrayList());
        }
        // With no login config, the hidden login view targets "about:blank".
        String url = login != null ? login.getScope().targetLoggedInUrl : "about:blank";
        return new MultiStepLoginView(this.activity, new HiddenMultiStepLoginConfig(url), url, new ArrayList());
    }

    /**
     * Left and right buttons are built separately so that each hamburger menu opens from its own
     * side.
     */
    public final NavBarView createNavBar(Config config, ConfigSection section, NavTitle title, LoggedInStateCheck loginCheck) {
        ConfigStyle style = config.style;
        ArrayList leftButtons = buildViews(section.navigationButtons.leftButtons, style, Side.LEFT);
        List rightButtonConfigs = section.navigationButtons.rightButtons;
        ArrayList rightButtons = buildViews(rightButtonConfigs, config.style, Side.RIGHT);
        return new NavBarView(this.activity, style, title, loginCheck, leftButtons, rightButtons);
    }

    /**
     * Appends a section's scripts in this order: the interface and login-state interface scripts,
     * the exported API asset, handler assets, keyed CSS assets, and the section's configured
     * scripts. Then come the joined CSS, element-removal scripts, login listener steps, the
     * user-name pre-fill, the login state step, the login form, the pre-login form when its
     * condition holds, and the cart counter selector. Nothing here clears the list, so a second
     * call for the same index adds everything again.
     */
    public final void populateScripts(Config config, int index, ConfigSection section) {
        Bucket scriptSlot = this.contentRegistry.bucketFor(index);
        LoginScriptFactory scriptContext = this.scriptContext;
        InjectedScript prologue = scriptContext.interfaceScript();
        // The cast assumes the slot at this index is an ItemList. Any other slot type throws
        // ClassCastException.
        ItemList bucket = (ItemList) scriptSlot;
        bucket.items.add(prologue);
        InjectedScript epilogue = scriptContext.loginStateInterfaceScript();
        ArrayList scriptList = bucket.items;
        scriptList.add(epilogue);
        AssetReader assetReader = scriptContext.assetReader;
        String exportedApi = assetReader.readAsset("interface_exported_api.js");
        ScriptPhase continuous = ScriptPhase.Continuous;
        // The exported API asset runs in the Continuous phase, while the handler assets below run
        // at Start.
        scriptList.add(new InjectedScript(exportedApi, continuous, null, null, 12));
        ArrayList fileScripts = new ArrayList<>();
        Iterator iterator = scriptContext.handlers.iterator();
        ScriptPhase start = ScriptPhase.Start;
        while (iterator.hasNext()) {
            String content = assetReader.readAsset((String) iterator.next());
            fileScripts.add(new InjectedScript(content, start, null, null, 12));
        }
        // Example: "css/Theme.Dark.css" lower-cases to "css/theme.dark.css". The part after the
        // last "/" is "theme.dark.css", and its first "."-separated piece gives the key "theme".
        for (String file : (ArrayList<String>) scriptContext.scripts) {
            // the key is the lower-cased file name without folder and extension
            String lowerCaseFile = file.toLowerCase(Locale.ROOT);
            CharSequence name = (CharSequence) ListUtils.lastOf(new Splitter("/").split(lowerCaseFile));
            String key = (String) ListUtils.firstOf(new Splitter("\\.").split(name));
            fileScripts.add(LoginScriptFactory.cssScript(key, assetReader.readAsset(file)));
        }
        // Handler and CSS asset scripts are collected first and appended together, with handlers
        // ahead of CSS files.
        scriptList.addAll(fileScripts);
        Iterable configScripts = section.webContents.scripts;
        ArrayList webScripts = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(configScripts, 10));
        for (ConfigScript configScript : (Iterable<ConfigScript>) configScripts) {
            String code = configScript.source.code;
            // The configured injection time goes through ConfigHelpers.decrement: 0 maps to Start,
            // 1 to End and 2 to Continuous. Any other value throws.
            int timingIndex = ConfigHelpers.decrement(configScript.injectionTime);
            ScriptPhase timing;
            if (timingIndex != 0) {
                if (timingIndex != 1) {
                    if (timingIndex != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    timing = continuous;
                } else {
                    timing = ScriptPhase.End;
                }
            } else {
                timing = start;
            }
            webScripts.add(new InjectedScript(code, timing, null, null, 12));
        }
        scriptList.addAll(webScripts);
        WebContents webContents = section.webContents;
        List css = webContents.css;
        // All section CSS is joined with single spaces through CssJoiner into one style script
        // with an empty key. That script is added even when the CSS list is empty.
        scriptList.add(LoginScriptFactory.cssScript("", ListUtils.joinToString(css, " ", null, null, CssJoiner.INSTANCE, 30)));
        Iterable selectorsToRemove = webContents.selectorsToRemove;
        ArrayList removalScripts = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(selectorsToRemove, 10));
        for (ConfigSelectorToRemove configSelectorToRemove : (Iterable<ConfigSelectorToRemove>) selectorsToRemove) {
            StringBuilder builder = new StringBuilder();
            // Each selector becomes a Continuous script that hides matching elements with display
            // none marked important. The selector and sub-selector pass through
            // ConfigParser.escapeForJs before being placed inside single quotes.
            builder.append("var elems = document.querySelectorAll('" + ConfigParser.escapeForJs(configSelectorToRemove.selectorToRemove) + "');");
            builder.append("elems.forEach(function(elem) {");
            String subSelector = configSelectorToRemove.subSelectorToCheck;
            String innerHtml = configSelectorToRemove.innerHtmlToCheck;
            String condition;
            // There are four cases. With no sub-selector and no text, every match is hidden. With
            // text only, the element's innerHTML must match a case-insensitive whole-word regex.
            // With a sub-selector only, the element must contain a match. With both, the
            // sub-element's innerHTML must contain the word. Example: selector ".banner" with text
            // "promo" emits "if (/\bpromo\b/i.test(elem.innerHTML)) {".
            if (subSelector.length() == 0) {
                if (innerHtml.length() == 0) {
                    condition = "if (true) {";
                } else {
                    condition = new StringBuilder("if (/\\b").append(innerHtml).append("\\b/i.test(elem.innerHTML)) {").toString();
                }
            } else {
                builder.append("var sub = elem.querySelector('" + ConfigParser.escapeForJs(subSelector) + "');");
                if (innerHtml.length() == 0) {
                    condition = "if (!!sub) {";
                } else {
                    condition = new StringBuilder("if (!!sub && /\\b").append(innerHtml).append("\\b/i.test(sub.innerHTML)) {").toString();
                }
            }
            // The trailing "}})" closes the if block, the callback function and the forEach call.
            String executeCode = builder.append(condition).append("elem.style.setProperty('display', 'none', 'important'); }})")
                    .toString();
            removalScripts.add(new InjectedScript(executeCode, continuous, null, null, 12));
        }
        scriptList.addAll(removalScripts);
        scriptList.addAll(LoginScriptFactory.loginListenerSteps(config));
        ReceiverRegistration login = config.login;
        ConfigLoginInfo scope;
        // Pre-fill needs a login config whose scope asks for the user name. Otherwise a NoOpStep
        // still occupies this place in the list.
        boolean shouldPreFill = login != null && (scope = login.getScope()) != null && scope.shouldPreFillUserName;
        NoOpStep noScript = NoOpStep.INSTANCE;
        Object preFillScript;
        if (shouldPreFill) {
            String user = LoginScriptFactory.findLoginElementsScript(login.getScope());
            ConfigLoginInfo preFillScope = login.getScope();
            ScriptContinuation userNameScript;
            if (preFillScope != null && preFillScope.shouldPreFillUserName) {
                // This continuation wraps a BrowserTaskDispatcher of kind 7 around scriptContext.
                // The credential continuations below use kind 6 around the credentials store.
                userNameScript = new ScriptContinuation(new BrowserTaskDispatcher(7, scriptContext));
            } else {
                userNameScript = new ScriptContinuation("");
            }
            preFillScript = new ToggledUrlLoadHandler(user, userNameScript);
        } else {
            preFillScript = noScript;
        }
        scriptList.add(preFillScript);
        scriptList.add(LoginScriptFactory.loginStateStep(config, scriptContext.loginController));
        ConfigLoginInfo loginScope = login != null ? login.getScope() : null;
        CredentialsStore loginInfoRepository = scriptContext.credentialsStore;
        Object loginForm;
        Object preLoginForm;
        // Without a login scope both forms stay NoOpStep, and the pre-login slot below may still
        // append that no-op.
        if (loginScope == null) {
            loginForm = noScript;
            preLoginForm = loginForm;
        } else {
            ProviderMarker authFlow = scriptContext.featureProvider;
            String userName = LoginScriptFactory.findLoginElementsScript(login.getScope());
            String password = LoginScriptFactory.secondStageScript(login.getScope());
            login.getScope();
            ScriptContinuation credentialsScript = new ScriptContinuation(new BrowserTaskDispatcher(6, loginInfoRepository));
            ScriptContinuation secondStageScript;
            // A second-stage continuation exists only when the scope sets second-stage auth
            // selectors; otherwise LoginForm receives null for it.
            if (login.getScope().authSelectorsSecondStage != null) {
                secondStageScript = new ScriptContinuation(new BrowserTaskDispatcher(6, loginInfoRepository));
            } else {
                secondStageScript = null;
            }
            CredentialsStore repository = scriptContext.credentialsStore;
            BiometricConfig biometricConfig = scriptContext.biometricHelper;
            // notPersistent is the inverse of LoginChecks.isPersistentLoginEnabled for this login
            // config.
            boolean notPersistent = !LoginChecks.isPersistentLoginEnabled(login);
            preLoginForm = noScript;
            loginForm = new LoginForm(index, authFlow, userName, password, credentialsScript, secondStageScript, repository, biometricConfig, notPersistent);
        }
        scriptList.add(loginForm);
        // the pre-login form belongs to the pre-login page (index -1) only when login is forced before entry
        if ((index == -1 && login instanceof ConfigLoginForcePreLogin) || (index != -1 && !(login instanceof ConfigLoginForcePreLogin))) {
            ConfigLoginInfo biometricScope;
            // A PreLoginForm is built only when biometrics are enabled. Otherwise the NoOpStep
            // already held in preLoginForm is what gets appended.
            boolean biometricsEnabled = login != null && (biometricScope = login.getScope()) != null && biometricScope.isBiometricsEnabled;
            if (biometricsEnabled) {
                String userName = LoginScriptFactory.findLoginElementsScript(login.getScope());
                String password = LoginScriptFactory.secondStageScript(login.getScope());
                login.getScope();
                ScriptContinuation credentialsScript = new ScriptContinuation(new BrowserTaskDispatcher(6, loginInfoRepository));
                ScriptContinuation secondStageScript;
                if (login.getScope().authSelectorsSecondStage != null) {
                    secondStageScript = new ScriptContinuation(new BrowserTaskDispatcher(6, loginInfoRepository));
                } else {
                    secondStageScript = null;
                }
                CredentialsStore repository = scriptContext.credentialsStore;
                BiometricConfig biometricConfig = scriptContext.biometricHelper;
                boolean notPersistent = !LoginChecks.isPersistentLoginEnabled(login);
                // Once built, the pre-login form is also attached to the login form as its
                // biometric form. The LoginForm cast holds because biometricsEnabled needs a
                // non-null scope, and a non-null scope is exactly when loginForm became a
                // LoginForm.
                preLoginForm = new PreLoginForm(userName, password, credentialsScript, secondStageScript, repository, biometricConfig, notPersistent);
                ((LoginForm) loginForm).biometricForm = (PreLoginForm) preLoginForm;
            }
            scriptList.add(preLoginForm);
        }
        String counterSelector = webContents.shoppingCartCounterSelector;
        // When the section names a cart counter selector, a SelectorScript feeds the
        // IntStateHolder that cart buttons bind their counter to.
        if (counterSelector != null) {
            scriptList.add(new SelectorScript(counterSelector, (IntStateHolder) com.google.gson.internal.bind.a_2.i0().registry.rootScope.get(null, TypeKeys.of(IntStateHolder.class))));
        }
    }

    @Override
    public final DependencyContainer getKoin() {
        // Returns the container whose root scope serves every type-key lookup in this class.
        return com.google.gson.internal.bind.a_2.i0();
    }
}
