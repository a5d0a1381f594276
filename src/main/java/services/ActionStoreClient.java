/*
 * Holds one ActionStore, fixed at construction, and has no behaviour of its own.
 */
package services;

import app.core.ActionStore;

/**
 * Reaches the shared action store.
 */
public final class ActionStoreClient {
    public final ActionStore store;

    public ActionStoreClient(ActionStore store) {
        this.store = store;
    }
}
