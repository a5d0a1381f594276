/*
 * Final class whose constructor accepts a CredentialsStore and does nothing with it.
 */
package nativeview.bridge;

import app.login2.CredentialsStore;

public final class ModuleRegistrar {
    public ModuleRegistrar(CredentialsStore observer) {
    }
}
