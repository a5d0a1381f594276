/*
 * Supplies a dependency container through KoinAware; the container comes from a static call, not
 * from the stored activity.
 */
package app.main;

import com.mivario.pcrichard.MainActivity;

import container.DependencyContainer;
import di.koin.KoinAware;

public final class ActivityKoinProvider implements KoinAware {
    public final MainActivityBase host;

    public ActivityKoinProvider(MainActivity activity) {
        host = activity;
    }

    @Override
    public final DependencyContainer getKoin() {
        return com.google.gson.internal.bind.a_2.i0();
    }
}
