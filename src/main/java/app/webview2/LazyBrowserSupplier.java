/*
 * Supplies the parameters for WebViewController's rootScope.get lookups: invoke wraps the owner's
 * viewId in a ParameterHolder built from a one-element list. The controller creates kind 0 for the
 * InjectionTome lookup in its constructor, kind 1 for the InterceptorGroup lookup and kind 2 in
 * injectScript. The kind only selects a switch branch.
 */
package app.webview2;

import collections.ArrayHelpers;

import kotlin.jvm.functions.Function0;

import lang.LambdaBase;

import parameters.ParameterHolder;

public final class LazyBrowserSupplier extends LambdaBase implements Function0 {
    public final int kind;
    public final WebViewController owner;

    public LazyBrowserSupplier(WebViewController webViewController, int kind) {
        super(0);
        this.kind = kind;
        this.owner = webViewController;
    }

    // Every kind supplies the controller's view id as the lookup parameter
    @Override
    public final Object invoke() {
        int kind = this.kind;
        WebViewController webViewController = this.owner;
        switch (kind) {
            case 0: {
                // A new list and holder are built on each call; viewId is final, so every call
                // carries the same id.
                Object[] objects = {webViewController.viewId};
                return new ParameterHolder(ArrayHelpers.asList(objects));
            }
            case 1: {
                Object[] objects = {webViewController.viewId};
                return new ParameterHolder(ArrayHelpers.asList(objects));
            }
            default: {
                Object[] objects = {webViewController.viewId};
                return new ParameterHolder(ArrayHelpers.asList(objects));
            }
        }
    }
}
