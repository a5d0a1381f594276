/*
 * The registry backed by one mutable list, empty at creation.
 */
package app.listeners;

import java.util.ArrayList;

public final class LoginListenerRegistryImpl implements LoginListenerRegistry {
    public final ArrayList listeners = new ArrayList();
}
