package app.config;

import com.google.gson.JsonObject;
import images.ButtonIcon;

import java.util.List;

/**
 * The app's whole configuration: its sections (tabs) and the settings they share.
 */
public final class Config {
    public final List<ConfigSection> sections;
    public final ConfigStyle style;
    /** Null when the app has no login. */
    public final ReceiverRegistration login;
    public final ButtonIcon navigationBar;
    /** Which section opens first and the order in which the others load. */
    public final ConfigSectionsLoading loadOrder;
    public final List scripts;
    /** Free key/value settings that native code reads by key. */
    public final JsonObject custom;

    public Config(List sections, ConfigStyle style, ReceiverRegistration login, ButtonIcon navigationBar,
                  ConfigSectionsLoading loadOrder, List scripts, JsonObject custom) {
        this.sections = sections;
        this.style = style;
        this.login = login;
        this.navigationBar = navigationBar;
        this.loadOrder = loadOrder;
        this.scripts = scripts;
        this.custom = custom;
    }
}
