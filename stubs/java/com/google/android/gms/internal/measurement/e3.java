// Stands in for an obfuscated Play-services class under its name e3: here the completion listener that clears a finished write call from its pending results.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import tracking.TaskSource;

public class e3 implements OnCompleteListener<Object> {
    private final TaskSource pending;
    private final TaskCompletionSource source;

    public e3(TaskSource pending, TaskCompletionSource source) {
        this.pending = pending;
        this.source = source;
    }

    // lam: the merged class also stands for the biometric prompt callbacks that LambdaAction's cases 2/3 pass
    // (kind 3/4, with the script runner and the feature).
    public Object owner;
    public int kind;
    public Object target;

    public e3(Object owner, int kind, Object target) {
        this.pending = null;
        this.source = null;
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    // presenter: as the presenter's memory-cache adapter and the tab bar's selector, the object it
    // wraps (v).
    public e3(Object v) {
        this.pending = null;
        this.source = null;
        this.v = v;
    }

    @Override
    public void onComplete(Task<Object> task) {
        pending.pendingResults.remove(source);
    }

    // web: the merged class also stands for a WebView's injection tracker (CustomizableWebView.setInjectionTome):
    // at each phase of a page load it hands the tome's steps that apply to the URL to w (an app.injection.InjectionHandler), which runs them.
    public injection.InjectionTome tome;

    public e3(injection.InjectionTome tome) {
        this.pending = null;
        this.source = null;
        this.tome = tome;
    }

    public void c(String url, app.script.ScriptPhase phase) {
        for (Object item : tome.getScripts()) {
            app.script.InjectionStep step = (app.script.InjectionStep) item;
            if (step.shouldInject(url, phase)) {
                ((app.injection.InjectionHandler) w).injectionRequired(new app.injection.Injection(step.getScript(), step.createAction()));
            }
        }
    }

    // dispatch: as MainActivityBase's activity delegate, the web view it drives.
    public Object webView;

    // dispatch: as Compose's async font cache (TaggedCallback case 22): the loader it locks on (v)
    // and the result cache (w).
    public Object v;
    public Object w;
}
