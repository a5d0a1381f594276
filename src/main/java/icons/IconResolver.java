/*
 * Binds image values to one Context. Each resolve call builds a new DownloadPool, and nothing is
 * cached.
 */
package icons;

import android.content.Context;

import app.download.DownloadPool;

import images.ButtonIcon;

/**
 * Turns the config's image values into icons that the nav bar buttons can load.
 */
public final class IconResolver {
    public final Context context;

    public IconResolver(Context context) {
        this.context = context;
    }

    public DownloadPool resolve(ButtonIcon icon) {
        return new DownloadPool(this.context, icon);
    }
}
