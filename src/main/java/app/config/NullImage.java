/*
 * Stateless ButtonIcon held as one shared instance in INSTANCE.
 */
package app.config;

import images.ButtonIcon;

public final class NullImage extends ButtonIcon {
    public static final NullImage INSTANCE = new NullImage();
}
