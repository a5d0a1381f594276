package app.config;

import images.ButtonIcon;

/**
 * Navigation bar that shows the section's title as text, at the given title position code.
 */
public final class ConfigNavigationBarSection extends ButtonIcon {
    public final int titlePosition;

    public ConfigNavigationBarSection(int titlePosition) {
        this.titlePosition = titlePosition;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConfigNavigationBarSection && this.titlePosition == ((ConfigNavigationBarSection) obj).titlePosition);
    }

    @Override
    public final int hashCode() {
        return this.titlePosition;
    }
}
