/*
 * Publishes itself as the static instance and adds a NativeViewFactory bound to it to the
 * ActionStore's actions. activityHost starts null, so the factory returns null until it is set.
 */
package nativeview.bridge;

import app.core.ActionStore;

import app.webview2.BrowserTaskDispatcher;

public final class NativeViewRegistry {
    public static NativeViewRegistry instance;
    public BrowserTaskDispatcher activityHost;

    public NativeViewRegistry(ActionStore introspector) {
        instance = this;
        NativeViewFactory factory = new NativeViewFactory(this);
        introspector.actions.add(factory);
    }
}
