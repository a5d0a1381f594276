// Stand-in for Compose UI's Color (a packed colour) under a relocated name; BASE is white, CONTRAST black.
package graphics;

import colors.ColorUtils;

public final class ColorValue {
    public static final long BASE = ColorUtils.fromArgb(0xFFFFFFFFL);
    public static final long CONTRAST = ColorUtils.fromArgb(0xFF000000L);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
