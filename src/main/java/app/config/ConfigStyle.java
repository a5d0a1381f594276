/*
 * Holds immutable visual settings for the tab bar, navigation bar and side menu. Colors are stored
 * as strings, translucency as two booleans, and sizes, margins and offsets as floats. The
 * constructor takes nullable boxed values and replaces each null with a fixed default, except
 * navBarButtonColor, which is stored as given. hashCode relies on those defaults to call hashCode
 * on the other strings without guards. equals and hashCode cover all 26 fields in declaration
 * order.
 */
package app.config;

public final class ConfigStyle {
    /**
     * Defaults to "#FFFFFF" when no value is given.
     */
    public final String globalBackgroundColor;

    public final String tabBarBackgroundColor;

    public final String tabBarSelectedColor;

    public final String tabBarUnselectedColor;

    public final String tabBarBadgeColor;

    public final String navBarBackgroundColor;

    public final String navBarTitleColor;

    /**
     * This is the only color without a default, so it may be null. hashCode therefore guards it
     * and does not pass it to ConfigHelpers.hashString.
     */
    public final String navBarButtonColor;

    /**
     * Both translucency flags default to false when the constructor receives null.
     */
    public final boolean tabBarTranslucent;

    public final boolean navBarTranslucent;

    /**
     * The title image size defaults to 100 wide by 20 high.
     */
    public final float navBarTitleImageWidth;

    public final float navBarTitleImageHeight;

    /**
     * The side margin, button margins, button spacing and cart text offset all default to 0.
     */
    public final float navBarSideMargin;

    /**
     * Button width and height both default to 36.
     */
    public final float navBarButtonWidth;

    public final float navBarButtonHeight;

    public final float navBarButtonMargings;

    public final float navBarButtonSpacing;

    /**
     * Defaults to "#FF0000" when no value is given.
     */
    public final String navBarCartButtonTextColor;

    /**
     * Defaults to -1, unlike the other font sizes, which default to 14.
     */
    public final float navBarCartButtonFontSize;

    public final float navBarCartButtonTextTopOffset;

    /**
     * navBarTitleFontSize, tabBarFontSize and sideMenuItemFontSize each default to 14.
     */
    public final float navBarTitleFontSize;

    public final float tabBarFontSize;

    public final String sideMenuItemTextColor;

    public final float sideMenuItemFontSize;

    public final String sideMenuDividerColor;

    public final String sideMenuBackgroundColor;

    /**
     * Boxed Boolean and Float parameters are used so that null can mean "not given". Each is
     * unboxed only after a null check, which avoids the NullPointerException that unboxing a null
     * would throw.
     */
    public ConfigStyle(String globalBackgroundColor,
                       String tabBarBackgroundColor,
                       String tabBarSelectedColor,
                       String tabBarUnselectedColor,
                       String tabBarBadgeColor,
                       String navBarBackgroundColor,
                       String navBarTitleColor,
                       String navBarButtonColor,
                       Boolean tabBarTranslucent,
                       Boolean navBarTranslucent,
                       Float navBarTitleImageWidth,
                       Float navBarTitleImageHeight,
                       Float navBarSideMargin,
                       Float navBarButtonWidth,
                       Float navBarButtonHeight,
                       Float navBarButtonMargings,
                       Float navBarButtonSpacing,
                       String navBarCartButtonTextColor,
                       Float navBarCartButtonFontSize,
                       Float navBarCartButtonTextTopOffset,
                       Float navBarTitleFontSize,
                       Float tabBarFontSize,
                       String sideMenuItemTextColor,
                       Float sideMenuItemFontSize,
                       String sideMenuDividerColor,
                       String sideMenuBackgroundColor) {
        // Every primitive starts at its default and is overwritten below only when the matching
        // argument is non-null. For example, a null navBarButtonWidth leaves 36.0F in place.
        boolean tabBarTranslucentValue = false;
        boolean navBarTranslucentValue = false;
        float navBarTitleImageWidthValue = 100.0F;
        float navBarTitleImageHeightValue = 20.0F;
        float navBarSideMarginValue = 0.0F;
        float navBarButtonWidthValue = 36.0F;
        float navBarButtonHeightValue = 36.0F;
        float navBarButtonMargingsValue = 0.0F;
        float navBarButtonSpacingValue = 0.0F;
        float navBarCartButtonFontSizeValue = -1.0F;
        float navBarCartButtonTextTopOffsetValue = 0.0F;
        float navBarTitleFontSizeValue = 14.0F;
        float tabBarFontSizeValue = 14.0F;
        float sideMenuItemFontSizeValue = 14.0F;
        // Unboxing happens here only after the null check.
        if (tabBarTranslucent != null) {
            tabBarTranslucentValue = tabBarTranslucent;
        }

        if (navBarTranslucent != null) {
            navBarTranslucentValue = navBarTranslucent;
        }

        if (navBarTitleImageWidth != null) {
            navBarTitleImageWidthValue = navBarTitleImageWidth;
        }

        if (navBarTitleImageHeight != null) {
            navBarTitleImageHeightValue = navBarTitleImageHeight;
        }

        if (navBarSideMargin != null) {
            navBarSideMarginValue = navBarSideMargin;
        }

        if (navBarButtonWidth != null) {
            navBarButtonWidthValue = navBarButtonWidth;
        }

        if (navBarButtonHeight != null) {
            navBarButtonHeightValue = navBarButtonHeight;
        }

        if (navBarButtonMargings != null) {
            navBarButtonMargingsValue = navBarButtonMargings;
        }

        if (navBarButtonSpacing != null) {
            navBarButtonSpacingValue = navBarButtonSpacing;
        }

        if (navBarCartButtonFontSize != null) {
            navBarCartButtonFontSizeValue = navBarCartButtonFontSize;
        }

        if (navBarCartButtonTextTopOffset != null) {
            navBarCartButtonTextTopOffsetValue = navBarCartButtonTextTopOffset;
        }

        if (navBarTitleFontSize != null) {
            navBarTitleFontSizeValue = navBarTitleFontSize;
        }

        if (tabBarFontSize != null) {
            tabBarFontSizeValue = tabBarFontSize;
        }

        if (sideMenuItemFontSize != null) {
            sideMenuItemFontSizeValue = sideMenuItemFontSize;
        }

        // Each color falls back to a fixed hex string when null. For example, a null
        // tabBarBackgroundColor becomes "#F7F7F7" and a null sideMenuDividerColor becomes
        // "#787878".
        String tabBarBackgroundColorValue = tabBarBackgroundColor != null ? tabBarBackgroundColor : "#F7F7F7";
        String tabBarSelectedColorValue = tabBarSelectedColor != null ? tabBarSelectedColor : "#0072FA";
        String tabBarUnselectedColorValue = tabBarUnselectedColor != null ? tabBarUnselectedColor : "#8B8B8B";
        String tabBarBadgeColorValue = tabBarBadgeColor != null ? tabBarBadgeColor : "#F63D2B";
        String navBarBackgroundColorValue = navBarBackgroundColor != null ? navBarBackgroundColor : "#F7F7F7";
        String navBarTitleColorValue = navBarTitleColor != null ? navBarTitleColor : "#000000";
        String navBarCartButtonTextColorValue = navBarCartButtonTextColor != null ? navBarCartButtonTextColor : "#FF0000";
        String sideMenuItemTextColorValue = sideMenuItemTextColor != null ? sideMenuItemTextColor : "#000000";
        String sideMenuDividerColorValue = sideMenuDividerColor != null ? sideMenuDividerColor : "#787878";
        String sideMenuBackgroundColorValue = sideMenuBackgroundColor != null ? sideMenuBackgroundColor : "#FFFFFF";
        // The global background uses the same fallback pattern inline, defaulting to "#FFFFFF".
        this.globalBackgroundColor = globalBackgroundColor != null ? globalBackgroundColor : "#FFFFFF";
        this.tabBarBackgroundColor = tabBarBackgroundColorValue;
        this.tabBarSelectedColor = tabBarSelectedColorValue;
        this.tabBarUnselectedColor = tabBarUnselectedColorValue;
        this.tabBarBadgeColor = tabBarBadgeColorValue;
        this.navBarBackgroundColor = navBarBackgroundColorValue;
        this.navBarTitleColor = navBarTitleColorValue;
        // Assigned without a fallback, so a null argument stays null.
        this.navBarButtonColor = navBarButtonColor;
        this.tabBarTranslucent = tabBarTranslucentValue;
        this.navBarTranslucent = navBarTranslucentValue;
        this.navBarTitleImageWidth = navBarTitleImageWidthValue;
        this.navBarTitleImageHeight = navBarTitleImageHeightValue;
        this.navBarSideMargin = navBarSideMarginValue;
        this.navBarButtonWidth = navBarButtonWidthValue;
        this.navBarButtonHeight = navBarButtonHeightValue;
        this.navBarButtonMargings = navBarButtonMargingsValue;
        this.navBarButtonSpacing = navBarButtonSpacingValue;
        this.navBarCartButtonTextColor = navBarCartButtonTextColorValue;
        this.navBarCartButtonFontSize = navBarCartButtonFontSizeValue;
        this.navBarCartButtonTextTopOffset = navBarCartButtonTextTopOffsetValue;
        this.navBarTitleFontSize = navBarTitleFontSizeValue;
        this.tabBarFontSize = tabBarFontSizeValue;
        this.sideMenuItemTextColor = sideMenuItemTextColorValue;
        this.sideMenuItemFontSize = sideMenuItemFontSizeValue;
        this.sideMenuDividerColor = sideMenuDividerColorValue;
        this.sideMenuBackgroundColor = sideMenuBackgroundColorValue;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigStyle) {
                ConfigStyle other = (ConfigStyle)obj;
                // Floats are compared with Float.compare(...) == 0 rather than ==, so NaN equals
                // NaN and 0.0F differs from -0.0F. This matches the Float.hashCode used in
                // hashCode and keeps equal objects on equal hashes. Strings go through a_2.t, and
                // the first failing check returns false.
                return com.google.gson.internal.bind.a_2.t(this.globalBackgroundColor, other.globalBackgroundColor) && com.google.gson.internal.bind.a_2.t(this.tabBarBackgroundColor, other.tabBarBackgroundColor) && com.google.gson.internal.bind.a_2.t(this.tabBarSelectedColor, other.tabBarSelectedColor) && com.google.gson.internal.bind.a_2.t(this.tabBarUnselectedColor, other.tabBarUnselectedColor) && com.google.gson.internal.bind.a_2.t(this.tabBarBadgeColor, other.tabBarBadgeColor) && com.google.gson.internal.bind.a_2.t(this.navBarBackgroundColor, other.navBarBackgroundColor) && com.google.gson.internal.bind.a_2.t(this.navBarTitleColor, other.navBarTitleColor) && com.google.gson.internal.bind.a_2.t(this.navBarButtonColor, other.navBarButtonColor) && this.tabBarTranslucent == other.tabBarTranslucent && this.navBarTranslucent == other.navBarTranslucent && Float.compare(this.navBarTitleImageWidth, other.navBarTitleImageWidth) == 0 && Float.compare(this.navBarTitleImageHeight, other.navBarTitleImageHeight) == 0 && Float.compare(this.navBarSideMargin, other.navBarSideMargin) == 0 && Float.compare(this.navBarButtonWidth, other.navBarButtonWidth) == 0 && Float.compare(this.navBarButtonHeight, other.navBarButtonHeight) == 0 && Float.compare(this.navBarButtonMargings, other.navBarButtonMargings) == 0 && Float.compare(this.navBarButtonSpacing, other.navBarButtonSpacing) == 0 && com.google.gson.internal.bind.a_2.t(this.navBarCartButtonTextColor, other.navBarCartButtonTextColor) && Float.compare(this.navBarCartButtonFontSize, other.navBarCartButtonFontSize) == 0 && Float.compare(this.navBarCartButtonTextTopOffset, other.navBarCartButtonTextTopOffset) == 0 && Float.compare(this.navBarTitleFontSize, other.navBarTitleFontSize) == 0 && Float.compare(this.tabBarFontSize, other.tabBarFontSize) == 0 && com.google.gson.internal.bind.a_2.t(this.sideMenuItemTextColor, other.sideMenuItemTextColor) && Float.compare(this.sideMenuItemFontSize, other.sideMenuItemFontSize) == 0 && com.google.gson.internal.bind.a_2.t(this.sideMenuDividerColor, other.sideMenuDividerColor) && com.google.gson.internal.bind.a_2.t(this.sideMenuBackgroundColor, other.sideMenuBackgroundColor);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Each ConfigHelpers step computes (fieldHash + result) * 31, so every field is added and
        // then the running sum is multiplied. The chain starts with
        // globalBackgroundColor.hashCode() * 31, which is safe because the constructor never
        // leaves that field null.
        int result = this.globalBackgroundColor.hashCode()*31;
        result = ConfigHelpers.hashString(this.tabBarBackgroundColor, result, 31);
        result = ConfigHelpers.hashString(this.tabBarSelectedColor, result, 31);
        result = ConfigHelpers.hashString(this.tabBarUnselectedColor, result, 31);
        result = ConfigHelpers.hashString(this.tabBarBadgeColor, result, 31);
        result = ConfigHelpers.hashString(this.navBarBackgroundColor, result, 31);
        result = ConfigHelpers.hashString(this.navBarTitleColor, result, 31);
        // A null navBarButtonColor counts as 0. This step is written inline because hashString
        // calls s.hashCode() and would throw on null.
        result = (result + (this.navBarButtonColor != null ? this.navBarButtonColor.hashCode() : 0))*31;
        // Each translucency flag adds 1 or 0 and is then multiplied by 31, matching the helper
        // steps around it.
        result = result + (this.tabBarTranslucent ? 1 : 0);
        result = result*31;
        result = result + (this.navBarTranslucent ? 1 : 0);
        result = result*31;
        // Float.hashCode is based on the float's bits, so 0.0F adds 0 while -0.0F adds a different
        // value. That difference matches Float.compare in equals.
        result = ConfigHelpers.hashFloat(this.navBarTitleImageWidth, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarTitleImageHeight, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarSideMargin, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarButtonWidth, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarButtonHeight, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarButtonMargings, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarButtonSpacing, result, 31);
        result = ConfigHelpers.hashString(this.navBarCartButtonTextColor, result, 31);
        // The default of -1 for this size hashes like any other float value.
        result = ConfigHelpers.hashFloat(this.navBarCartButtonFontSize, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarCartButtonTextTopOffset, result, 31);
        result = ConfigHelpers.hashFloat(this.navBarTitleFontSize, result, 31);
        result = ConfigHelpers.hashFloat(this.tabBarFontSize, result, 31);
        result = ConfigHelpers.hashString(this.sideMenuItemTextColor, result, 31);
        result = ConfigHelpers.hashFloat(this.sideMenuItemFontSize, result, 31);
        result = ConfigHelpers.hashString(this.sideMenuDividerColor, result, 31);
        // The last field is added without a final multiply, because the previous helper call has
        // already multiplied the running sum by 31. sideMenuBackgroundColor is never null after
        // construction.
        return result + this.sideMenuBackgroundColor.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Lists all 26 fields in declaration order. Floats print through
        // StringBuilder.append(float), so a default width shows as 36.0 and a null
        // navBarButtonColor shows as null.
        return builder.append("ConfigStyle(globalBackgroundColor=").append(this.globalBackgroundColor).append(", tabBarBackgroundColor=").append(this.tabBarBackgroundColor).append(", tabBarSelectedColor=").append(this.tabBarSelectedColor).append(", tabBarUnselectedColor=").append(this.tabBarUnselectedColor).append(", tabBarBadgeColor=").append(this.tabBarBadgeColor).append(", navBarBackgroundColor=").append(this.navBarBackgroundColor).append(", navBarTitleColor=").append(this.navBarTitleColor).append(", navBarButtonColor=").append(this.navBarButtonColor).append(", tabBarTranslucent=").append(this.tabBarTranslucent).append(", navBarTranslucent=").append(this.navBarTranslucent).append(", navBarTitleImageWidth=").append(this.navBarTitleImageWidth).append(", navBarTitleImageHeight=").append(this.navBarTitleImageHeight).append(", navBarSideMargin=").append(this.navBarSideMargin).append(", navBarButtonWidth=").append(this.navBarButtonWidth).append(", navBarButtonHeight=").append(this.navBarButtonHeight).append(", navBarButtonMargings=").append(this.navBarButtonMargings).append(", navBarButtonSpacing=").append(this.navBarButtonSpacing).append(", navBarCartButtonTextColor=").append(this.navBarCartButtonTextColor).append(", navBarCartButtonFontSize=").append(this.navBarCartButtonFontSize).append(", navBarCartButtonTextTopOffset=").append(this.navBarCartButtonTextTopOffset).append(", navBarTitleFontSize=").append(this.navBarTitleFontSize).append(", tabBarFontSize=").append(this.tabBarFontSize).append(", sideMenuItemTextColor=").append(this.sideMenuItemTextColor).append(", sideMenuItemFontSize=").append(this.sideMenuItemFontSize).append(", sideMenuDividerColor=").append(this.sideMenuDividerColor).append(", sideMenuBackgroundColor=").append(this.sideMenuBackgroundColor).append(')').toString();
    }
}
