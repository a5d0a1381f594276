/*
 * Implements KoinAware with no state. Each getKoin call asks a static helper afresh, so nothing is
 * cached here.
 */
package app.core;

import container.DependencyContainer;
import di.koin.KoinAware;

public final class KoinComponentImpl implements KoinAware {
    @Override
    public final DependencyContainer getKoin() {
        return com.google.gson.internal.bind.a_2.i0();
    }
}
