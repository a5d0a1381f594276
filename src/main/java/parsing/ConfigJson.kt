/*
 * Turns the config's Gson tree into the app's config model. toConfig is the entry point, and it
 * descends through one private converter per model kind, each a JsonObject extension. Every key
 * goes through the small accessors below, which treat a JSON null like an absent key: optional
 * values become null, lists become empty and flags become false. A missing required key, an
 * unknown "type" or an unknown enum name throws IllegalArgumentException, and a missing required
 * nested object fails at its !! with NullPointerException.
 */
package parsing

import app.config.BarButtonBack
import app.config.BarButtonBarcodeScanner
import app.config.BarButtonCart
import app.config.BarButtonCartActionUrl
import app.config.BarButtonCartVisual
import app.config.BarButtonCartVisualColored
import app.config.BarButtonCartVisualNonColored
import app.config.BarButtonMenuHamburger
import app.config.BarButtonMenuJsScript
import app.config.BarButtonMenuJsSelector
import app.config.BarButtonMultiState
import app.config.BarButtonNativeCallback
import app.config.BarButtonShortcut
import app.config.BarButtonToggleJsScript
import app.config.BarButtonToggleJsSelector
import app.config.BarButtonVoiceSearch
import app.config.CartActionScript
import app.config.Config
import app.config.ConfigCheckByScript
import app.config.ConfigCheckByUrl
import app.config.ConfigCssItem
import app.config.ConfigHelpers
import app.config.ConfigLoggedInCheckByScript
import app.config.ConfigLoggedInCheckByUrl
import app.config.ConfigLoginBase
import app.config.ConfigLoginForcePreLogin
import app.config.ConfigLoginInfo
import app.config.ConfigAuthSelectorsFirstStage
import app.config.ConfigAuthSelectorsSecondStage
import app.config.ConfigNavigationBarSection
import app.config.ConfigScript
import app.config.ConfigSection
import app.config.ConfigSectionsLoading
import app.config.ConfigSelectorToRemove
import app.config.ConfigStyle
import app.config.ExternalLinkPolicy
import app.config.FeatureBarcodeScanner
import app.config.FeatureCart
import app.config.LocalImage
import app.config.LoginPersistent
import app.config.MenuItem2
import app.config.NavigationBarButtons
import app.config.NavigationBarImage
import app.config.NullImage
import app.config.ReceiverRegistration
import app.config.RemoteImage
import app.config.WebContents
import checks.LoggedInStateCheck
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import config.LinkRule
import images.ButtonIcon

// The config's JSON uses the model's own field names; enum values are the names that
// ConfigHelpers prints for each int code, and sealed kinds are told apart by "type". An optional
// string that the code reads as non-null (labels, removal checks, agent suffix) reads as empty.

fun JsonObject.toConfig(): Config {
    // Sections are parsed first because the default load order needs their count: with three
    // sections and no loadOrder, the default is section 0 and one tier [0, 1, 2].
    val sections = array("sections").map { it.asJsonObject.toSection() }
    // An absent style still gives a style whose fields are all null; an absent top-level
    // navigation bar becomes NullImage, whereas a section's missing bar stays null.
    return Config(
        ArrayList(sections),
        obj("style")?.toStyle() ?: JsonObject().toStyle(),
        obj("login")?.toLogin(),
        obj("navigationBar")?.toNavigationBar() ?: NullImage.INSTANCE,
        obj("loadOrder")?.toLoadOrder() ?: ConfigSectionsLoading(0, listOf(sections.indices.toList())),
        array("scripts").mapTo(ArrayList()) { it.asJsonObject.toScript() },
        obj("custom") ?: JsonObject(),
    )
}

/**
 * Absent keys and explicit nulls both come back as null, so no accessor below has to tell them
 * apart.
 */
private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
/**
 * A present value that is not an object throws IllegalStateException from Gson instead of reading
 * as missing.
 */
private fun JsonObject.obj(key: String): JsonObject? = value(key)?.asJsonObject
/**
 * Returns a new empty array when the key is missing, so callers can map it without a null check.
 */
private fun JsonObject.array(key: String): JsonArray = value(key)?.asJsonArray ?: JsonArray()
private fun JsonObject.string(key: String): String? = value(key)?.asString
/**
 * Example: a Local image without "name" fails with the message Config: missing "name".
 */
private fun JsonObject.text(key: String): String = string(key) ?: throw IllegalArgumentException("Config: missing \"$key\"")
private fun JsonObject.flag(key: String): Boolean = value(key)?.asBoolean ?: false
/**
 * Null when missing, so unset style sizes stay null rather than 0.
 */
private fun JsonObject.float(key: String): Float? = value(key)?.asFloat
/**
 * Every sealed kind needs "type", and its absence throws through text.
 */
private fun JsonObject.type(): String = text("type")

/** The int code (1-based) whose name is [name], as ConfigHelpers names the codes. */
private fun code(name: String, nameOf: (Int) -> String): Int =
    (1..ConfigHelpers.SEQUENCE.size).firstOrNull { nameOf(it) == name }
        ?: throw IllegalArgumentException("Config: unknown value \"$name\"")

private fun JsonObject.toSection(): ConfigSection {
    // The policy object is optional as a whole; without it, same-domain links use CURRENT_WEBVIEW,
    // other domains use OUTSIDE_OF_APP, and there are no custom rules.
    val policy = obj("externalLinkPolitic")
    return ConfigSection(
        string("identifier"),
        code(type(), ConfigHelpers::sourceTypeName),
        string("title"),
        string("url"),
        obj("image")?.toImage(),
        obj("activeImage")?.toImage(),
        array("features").mapTo(ArrayList()) { it.asJsonObject.toFeature() },
        obj("navigationBar")?.toNavigationBar(),
        (obj("navigationButtons") ?: JsonObject()).let {
            // Without navigationButtons, or without either list, that side gets an empty button
            // list.
            NavigationBarButtons(it.array("leftButtons").toButtons(), it.array("rightButtons").toButtons())
        },
        (obj("webContents") ?: JsonObject()).toWebContents(),
        flag("allowPullToRefresh"),
        flag("shouldPreventZooming"),
        flag("shouldPreventScrollingWhileLoading"),
        flag("shouldShowTransitionLoader"),
        value("maxPercentageTransitionLoaderShown")?.asInt ?: 100,
        string("userAgentSuffix") ?: "",
        array("handlesUrls").mapTo(ArrayList()) { it.asJsonObject.toUrlCheck() },
        ExternalLinkPolicy(
            code(policy?.string("sameDomain") ?: "CURRENT_WEBVIEW", ConfigHelpers::webViewTypeName),
            code(policy?.string("differentDomain") ?: "OUTSIDE_OF_APP", ConfigHelpers::webViewTypeName),
            (policy?.array("custom") ?: JsonArray()).mapTo(ArrayList()) {
                val rule = it.asJsonObject
                // Each custom rule needs a matcher object, turned into a URL check and then a
                // matcher, and a policy name resolved like the defaults.
                LinkRule(rule.obj("matcher")!!.toUrlCheck().toUrlMatcher(), code(rule.text("politic"), ConfigHelpers::webViewTypeName))
            },
        ),
    )
}

/**
 * None gives the shared NullImage instance; any other unlisted type throws and quotes the type.
 */
private fun JsonObject.toImage(): ButtonIcon = when (type()) {
    "Local" -> LocalImage(text("name"))
    "Remote" -> RemoteImage(text("url"))
    "None" -> NullImage.INSTANCE
    else -> throw IllegalArgumentException("Config: unknown image type \"${type()}\"")
}

/**
 * Title and Image both need titlePosition, and Image also needs a nested image object.
 */
private fun JsonObject.toNavigationBar(): ButtonIcon = when (type()) {
    "Title" -> ConfigNavigationBarSection(code(text("titlePosition"), ConfigHelpers::alignmentName))
    "Image" -> NavigationBarImage(obj("image")!!.toImage(), code(text("titlePosition"), ConfigHelpers::alignmentName))
    "None" -> NullImage.INSTANCE
    else -> throw IllegalArgumentException("Config: unknown navigation bar type \"${type()}\"")
}

private fun JsonObject.toFeature(): Any = when (type()) {
    "Cart" -> FeatureCart(flag("shouldShowZero"))
    "BarcodeScanner" -> FeatureBarcodeScanner(code(text("position"), ConfigHelpers::linkPositionName), text("urlPattern"))
    else -> throw IllegalArgumentException("Config: unknown feature type \"${type()}\"")
}

/**
 * Also used for MultiState's states, so state buttons nest under the same rules.
 */
private fun JsonArray.toButtons(): ArrayList<Any> = mapTo(ArrayList()) { it.asJsonObject.toButton() }

/**
 * id and both icons are read before the type is checked, so a malformed icon fails even on a kind
 * that ignores icons, such as MultiState.
 */
private fun JsonObject.toButton(): Any {
    val id = string("id")
    val icon = obj("icon")?.toImage()
    val activeIcon = obj("activeIcon")?.toImage()
    return when (type()) {
        "Back" -> BarButtonBack(id, icon, activeIcon)
        "BarcodeScanner" -> BarButtonBarcodeScanner(id, text("urlPattern"), icon, activeIcon)
        "Cart" -> BarButtonCart(id, obj("visual")!!.toCartVisual(), obj("action")!!.toCartAction(), flag("shouldShowZero"), icon, activeIcon)
        "MenuHamburger" -> BarButtonMenuHamburger(id, array("menuItems").mapTo(ArrayList()) {
            val item = it.asJsonObject
            // Each menu item needs a title and a link; its image is optional.
            MenuItem2(item.text("title"), item.text("link"), item.obj("image")?.toImage())
        }, icon, activeIcon)
        "MenuJsScript" -> BarButtonMenuJsScript(id, text("jsScript"), icon, activeIcon)
        "MenuJsSelector" -> BarButtonMenuJsSelector(id, text("jsSelector"), flag("hideButtonWhenNotAvailable"), icon, activeIcon)
        "MultiState" -> BarButtonMultiState(id, text("script"), array("states").toButtons())
        "NativeCallback" -> BarButtonNativeCallback(id, icon, activeIcon)
        "Shortcut" -> BarButtonShortcut(id, text("url"), icon, activeIcon)
        "ToggleJsScript" -> BarButtonToggleJsScript(id, text("jsScript"), icon, activeIcon)
        "ToggleJsSelector" -> BarButtonToggleJsSelector(id, text("jsSelector"), flag("hideButtonWhenNotAvailable"), icon, activeIcon)
        "VoiceSearch" -> BarButtonVoiceSearch(id, text("language"), text("urlPattern"), icon, activeIcon)
        else -> throw IllegalArgumentException("Config: unknown bar button type \"${type()}\"")
    }
}

/**
 * Colored needs a color. Every other type name goes to Enum.valueOf, which matches constant names
 * exactly and throws IllegalArgumentException for anything else.
 */
private fun JsonObject.toCartVisual(): BarButtonCartVisual =
    if (type() == "Colored") BarButtonCartVisualColored(text("color"))
    else BarButtonCartVisualNonColored(BarButtonCartVisual.Type.valueOf(type()))

private fun JsonObject.toCartAction(): actions.LoggedInStateCheck = when (type()) {
    "Url" -> BarButtonCartActionUrl(text("url"))
    "Script" -> CartActionScript(text("script"))
    else -> throw IllegalArgumentException("Config: unknown cart action type \"${type()}\"")
}

/**
 * selectorToRemove, selector and properties are required; a missing one throws through text.
 */
private fun JsonObject.toWebContents() = WebContents(
    string("shoppingCartCounterSelector"),
    array("selectorsToRemove").map {
        val s = it.asJsonObject
        ConfigSelectorToRemove(s.string("label") ?: "", s.text("selectorToRemove"), s.string("subSelectorToCheck") ?: "", s.string("innerHtmlToCheck") ?: "")
    },
    array("css").map {
        val c = it.asJsonObject
        ConfigCssItem(c.string("label") ?: "", c.text("selector"), c.text("properties"))
    },
    array("scripts").map { it.asJsonObject.toScript() },
)

/**
 * A script needs a source object holding code, and an injectionTime name resolved through
 * scriptTimingName.
 */
private fun JsonObject.toScript() =
    ConfigScript(ConfigScript.Source(obj("source")!!.text("code")), code(text("injectionTime"), ConfigHelpers::scriptTimingName))

private fun JsonObject.toUrlCheck() = ConfigCheckByUrl(text("expression"), code(type(), ConfigHelpers::matchTypeName))

/**
 * Here an absent sectionTiers gives no tiers at all, unlike the all-sections tier that toConfig
 * uses when loadOrder itself is absent.
 */
private fun JsonObject.toLoadOrder() = ConfigSectionsLoading(
    value("defaultSection")?.asInt ?: 0,
    array("sectionTiers").map { tier -> tier.asJsonArray.map { it.asInt } },
)

/**
 * Arguments are positional and must follow ConfigStyle's constructor order; the translucency
 * values use nullable reads instead of flag, so a missing one stays null.
 */
private fun JsonObject.toStyle() = ConfigStyle(
    string("globalBackgroundColor"), string("tabBarBackgroundColor"), string("tabBarSelectedColor"),
    string("tabBarUnselectedColor"), string("tabBarBadgeColor"), string("navBarBackgroundColor"),
    string("navBarTitleColor"), string("navBarButtonColor"),
    value("tabBarTranslucent")?.asBoolean, value("navBarTranslucent")?.asBoolean,
    float("navBarTitleImageWidth"), float("navBarTitleImageHeight"), float("navBarSideMargin"),
    float("navBarButtonWidth"), float("navBarButtonHeight"), float("navBarButtonMargings"),
    float("navBarButtonSpacing"), string("navBarCartButtonTextColor"), float("navBarCartButtonFontSize"),
    float("navBarCartButtonTextTopOffset"), float("navBarTitleFontSize"), float("tabBarFontSize"),
    string("sideMenuItemTextColor"), float("sideMenuItemFontSize"), string("sideMenuDividerColor"),
    string("sideMenuBackgroundColor"),
)

/**
 * loginData and loggedInStateCheck are required for every login type and are parsed before the
 * type is checked.
 */
private fun JsonObject.toLogin(): ReceiverRegistration {
    val loginData = obj("loginData")!!.toLoginInfo()
    val check = obj("loggedInStateCheck")!!.toLoggedInCheck()
    // For ForcePreLogin, preLoginData is parsed as a complete section, and
    // isPersistentLoginEnabled defaults to false, which LoginChecks reads.
    return when (type()) {
        // The app's code gives ConfigLoginBase the persistent login's parts (the stored-credential
        // bridge and re-login, the login page's login-state check); LoginPersistent has none of them.
        "Standard" -> LoginPersistent(loginData, check)
        "Persistent" -> ConfigLoginBase(loginData, check)
        "ForcePreLogin" -> ConfigLoginForcePreLogin(
            loginData,
            obj("preLoginData")!!.toSection(),
            array("urlsToHide").mapTo(ArrayList()) { it.asJsonObject.toUrlCheck() },
            check,
            flag("isPersistentLoginEnabled"),
        )
        else -> throw IllegalArgumentException("Config: unknown login type \"${type()}\"")
    }
}

/**
 * Both selector stages are optional, but a stage that is present needs every selector; flags
 * default to false and the default credentials to null.
 */
private fun JsonObject.toLoginInfo(): ConfigLoginInfo {
    val first = obj("authSelectorsFirstStage")
    val second = obj("authSelectorsSecondStage")
    return ConfigLoginInfo(
        flag("isFormDetectionEnabled"),
        flag("shouldPreFillUserName"),
        flag("isBiometricsEnabled"),
        flag("shouldUseDefaultCredentials"),
        string("defaultUserName"),
        string("defaultPassword"),
        first?.let {
            ConfigAuthSelectorsFirstStage(it.text("formSelector"), it.text("usernameFieldSelector"), it.text("passwordFieldSelector"), it.text("submitButtonSelector"))
        },
        second?.let { ConfigAuthSelectorsSecondStage(it.text("formSelector"), it.text("passwordFieldSelector"), it.text("submitButtonSelector")) },
        string("targetLoggedInUrl"),
    )
}

/**
 * A Script check with no scriptCheck or no script gets an empty script; a Url check needs both its
 * success and logout checks.
 */
private fun JsonObject.toLoggedInCheck(): LoggedInStateCheck = when (type()) {
    "Script" -> ConfigLoggedInCheckByScript(ConfigCheckByScript(obj("scriptCheck")?.string("script") ?: ""))
    "Url" -> ConfigLoggedInCheckByUrl(obj("loginSuccessCheck")!!.toUrlCheck(), obj("logoutCheck")!!.toUrlCheck())
    else -> throw IllegalArgumentException("Config: unknown logged-in check type \"${type()}\"")
}
