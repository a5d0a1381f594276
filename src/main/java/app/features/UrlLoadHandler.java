package app.features;

import kotlin.jvm.functions.Function2;
import injection.LoadEvent;
import injection.ScriptCallback;
import injection.UrlHandler;

public final class UrlLoadHandler implements UrlHandler {
    public final String name;
    public final ScriptCallback callback;

    public UrlLoadHandler(String name, ScriptCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean shouldOverrideUrl(String url, LoadEvent event) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        // Every URL is handled by this handler, whatever the load event.
        return true;
    }

    @Override
    public final Function2 createAction() {
        // Id 0 selects the result branch that runs the callback on any non-null result.
        return new LambdaAction(0, this);
    }
}
