/*
 * Builds a StateListDrawable from one or two DownloadPool icons; since each toDrawable may fetch
 * over the network, execute should run off the main thread.
 */
package app.icons;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import app.download.DownloadPool;

/**
 * Loads a nav bar button's icon: the active icon, where there is one, shows while the button is
 * pressed, the icon at all other times.
 */
public final class LoadIconTask {
    // The button (or cart visual) the icon is for.
    public final Object owner;
    public final DownloadPool icon;
    public final DownloadPool activeIcon;

    public LoadIconTask(Object owner, DownloadPool icon, DownloadPool activeIcon) {
        this.owner = owner;
        this.icon = icon;
        this.activeIcon = activeIcon;
    }

    /**
     * Drawables are loaded on the calling thread one after the other, active icon first, and any
     * load error propagates out.
     */
    public Drawable execute() {
        StateListDrawable drawable = new StateListDrawable();
        // Without an active icon, the pressed state falls through to the plain icon.
        if (this.activeIcon != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, this.activeIcon.toDrawable());
        }
        // The first matching state wins, so the wild card goes last.
        drawable.addState(StateSet.WILD_CARD, this.icon.toDrawable());
        return drawable;
    }
}
