/*
 * Publishes itself as the static instance, wraps itself in a RegistryHolder and adds that holder
 * to the set from activeNetworksLazy. If the monitor has already started, it immediately
 * dispatches a TaggedCallback carrying the state derived from the current connected flag.
 */
package nativeview.bridge;

import app.browser.TaggedCallback;

import checks.LoggedInStateCheck;

import app.core.ConnectionMonitor;
import app.core.ConnectionObserver;
import app.core.ConnectivityChecker;

import java.util.ArrayList;
import java.util.HashSet;

public final class PermissionRequester {
    public static PermissionRequester instance;
    public final ConnectionObserver state;
    public final ArrayList pending;

    public PermissionRequester(ConnectionObserver stateProvider) {
        this.state = stateProvider;
        instance = this;
        RegistryHolder observer = new RegistryHolder(this);
        // stateProvider must be a ConnectionMonitor; the cast throws ClassCastException otherwise.
        ConnectionMonitor impl = (ConnectionMonitor) stateProvider;
        HashSet activeObservers = (HashSet) impl.activeNetworksLazy.getValue();
        activeObservers.add(observer);
        if (impl.started.get()) {
            // the pending list is not created yet at this point, so no list is passed
            LoggedInStateCheck.dispatch(null, new TaggedCallback(this, 23, LoggedInStateCheck.stateOf(((ConnectivityChecker) impl.connectionStateLazy.getValue()).connected.get())));
        }
        // Assigned after the holder registration and dispatch above, both of which already hold
        // this.
        this.pending = new ArrayList();
    }
}
