/*
 * Holds one static ProviderKey, made by KeyFactory.create from StaticProviderFactory.falseFlag
 * when the class loads.
 */
package sidemenu;

import app.browser.StaticProviderFactory;
import keys.KeyFactory;
import providers.ProviderKey;

public abstract class SideMenuDefaults {
    public static final ProviderKey defaultFlow = KeyFactory.create(StaticProviderFactory.falseFlag);
}
