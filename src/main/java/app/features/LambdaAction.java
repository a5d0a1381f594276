/*
 * Packs many small callbacks into one Function2: id picks the branch and target is the object that
 * branch casts and acts on. invoke is the entry point. Ids 7 to 9 go through align, ids 10, 11 and
 * 15 through content, and ids 16 to 19 through onResult; each helper's default branch takes the
 * highest id routed to it. Every other id is handled inline in invoke. The branches cover script
 * results for injection steps, login and cart state, Compose groups and remembered state,
 * alignment offsets, snapshot invalidation, modifier folding and a flow collector's context check.
 */
package app.features;

import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.Unit;

import biometric.BiometricPromptCompat;

import com.mivario.mobile.framework.experimental.ExperimentalFlags;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import icons.ButtonIcon;

import identity.IdentityScopeMap;

import app.script.RawScript;
import injection.ScriptCallback;
import app.injection.InjectionHandler;
import app.script.LocationScript;
import app.script.SelectorScript;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import jobs.LoggedInStateCheck;

import keys.ContextKeys;

import kotlin.jvm.internal.Lambda;

import layout.GloballyPositionedModifier;

import app.login2.LoginController;

import logs.DebugLog;

import markers.ComposerMarkers;

import runtime.Composer;
import runtime.ComposerImpl;

import snapshots.ObservedScopeMap;
import snapshots.Snapshot;
import snapshots.SnapshotStateObserver;

import state.RememberedState;
import state.StateSource;

import support.Failures;

import text.Strings;

import ui.BiasAlignment;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierElement;
import ui.VerticalBias;

import unit.IntOffset;
import unit.IntSize;
import unit.LayoutDirection;

import utils.AppUtils;

import vectors.MutableVector;
import vectors.ScopeSetIterator;

import app.browser2.CartButton;
import app.browser2.ContentHost;
import app.browser2.TaskDispatcher;

/** Two-argument lambda whose behaviour is selected by {@link #id}. */
public final class LambdaAction extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke and in the helpers. A target must have the type that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int id;
    /**
     * Receiver for the chosen branch, for example a UrlLoadHandler for id 0 or a
     * SnapshotStateObserver for id 12; it is final, so the branch always acts on the same object.
     */
    public final Object target;

    public LambdaAction(int id, Object target) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.id = id;
        this.target = target;
    }

    /**
     * Handles ids 10, 11 and, through default, 15. Each branch first tries to skip: when changed
     * masked with 0xb equals 2 and the composer reports skipping, the group is skipped and nothing
     * else runs.
     */
    public final void content(Composer composer, int changed) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 10:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    ((Function3) target).invoke(EmptyModifier.INSTANCE, composer, 54);
                    return;
                }
            case 11:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // If fail returns, the following throw null raises a NullPointerException, so
                    // this branch never returns normally.
                    Failures.fail(target);
                    throw null;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    ((androidx.compose.ui.platform.a_2) target).a(composer, 8);
                    return;
                }
        }
    }

    /**
     * Handles ids 16, 17, 18 and, through default, 19; each receives a script result string and
     * the runner that produced it.
     */
    public final void onResult(String result, InjectionHandler runner) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 16:
                {
                    com.google.gson.internal.bind.a_2.H(result, "value");
                    com.google.gson.internal.bind.a_2.H(runner, "<anonymous parameter 1>");
                    // Nothing changes while SelectorScript.disabled is set.
                    if (!SelectorScript.disabled) {
                        String normalized = LoggedInStateCheck.normalize(result);
                        boolean isNumber = false;
                        try {
                            Integer.parseInt(normalized);
                            isNumber = true;
                        } catch (Exception e) {}
                        // The first parse only decides; the value is parsed again to set it. For
                        // example, "3" sets state 3, an empty result sets 0 only when the
                        // experimental flag is on, and "abc" leaves the state unchanged.
                        if (isNumber) {
                            ((SelectorScript) target).stateHolder.setState(Integer.parseInt(LoggedInStateCheck.normalize(result)));
                        } else if (LoggedInStateCheck.normalize(result).length() == 0
                                && ExperimentalFlags.Companion.get().getEmptyCartValueIsZero()) {
                            ((SelectorScript) target).stateHolder.setState(0);
                        }
                    }
                    return;
                }
            case 17:
                {
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "<anonymous parameter 1>");
                    // Stripping quotes lets a JSON string result be matched as its bare text.
                    String jsonWithoutQuotes = Strings.replace(result, "\"", "");
                    LocationScript injection = (LocationScript) target;
                    boolean enable = injection.loginSuccessPattern.matches(jsonWithoutQuotes);
                    LoginController listener = injection.loginController;
                    // The two patterns are checked independently. If both match, true is sent
                    // first and then false, so logout wins.
                    if (enable) {
                        listener.updateLoginState(true);
                    }
                    if (injection.logoutPattern.matches(jsonWithoutQuotes)) {
                        listener.updateLoginState(false);
                    }
                    return;
                }
            case 18:
                {
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "<anonymous parameter 1>");
                    // While RawScript.disabled is set, results are ignored entirely and checkCount
                    // does not move.
                    if (!RawScript.disabled) {
                        "IsLoggedInInjection - result is ".concat(result);
                        Object[] args = new Object[0];
                        DebugLog.log(args);
                        String jsonWithoutQuotes2 = Strings.replace(result, "\"", "");
                        RawScript injection = (RawScript) target;
                        // The hash picks a candidate literal and equals confirms it. Only the
                        // exact strings isLoggedIn, isNotLoggedIn and loginError reset checkCount;
                        // any other result, including a hash collision, adds one.
                        int hashCode = jsonWithoutQuotes2.hashCode();
                        if (hashCode != -1771688929) {
                            if (hashCode != 1029623472) {
                                if (hashCode == 1227378065 && jsonWithoutQuotes2.equals("isLoggedIn")) {
                                    injection.checkCount = 0;
                                    injection.loginController.updateLoginState(true);
                                } else {
                                    injection.checkCount++;
                                }
                            } else if (jsonWithoutQuotes2.equals("isNotLoggedIn")) {
                                injection.checkCount = 0;
                                injection.loginController.updateLoginState(false);
                            } else {
                                injection.checkCount++;
                            }
                        } else if (jsonWithoutQuotes2.equals("loginError")) {
                            injection.checkCount = 0;
                            injection.loginController.dispatchLoginFailed();
                        } else {
                            injection.checkCount++;
                        }
                        // too many unrecognised results in a row count as an error
                        if (injection.checkCount == 150) {
                            // Because the test is equality, the failure fires once when the streak
                            // reaches exactly 150. Longer streaks keep counting without firing
                            // again until a recognised result resets the count.
                            injection.loginController.dispatchLoginFailed();
                        }
                    }
                    return;
                }
            default:
                {
                    com.google.gson.internal.bind.a_2.H(result, "output");
                    com.google.gson.internal.bind.a_2.H(runner, "runner");
                    ScriptCallback callback = (ScriptCallback) target;
                    // invoked is set before the handler runs, so it is already true even if the
                    // handler throws.
                    callback.invoked = true;
                    callback.handler.invoke(result, runner);
                    return;
                }
        }
    }

    /**
     * Returns a packed offset for ids 7, 8 and, through default, 9; size is a packed IntSize
     * value.
     */
    public final long align(long size, LayoutDirection layoutDirection) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 7:
                {
                    com.google.gson.internal.bind.a_2.H(layoutDirection, "<anonymous parameter 1>");
                    VerticalBias alignment = (VerticalBias) target;
                    // Only the vertical axis moves. y is (1 + bias) times half the height, passed
                    // through a1, and x is always 0. For height 100 this gives 0 for bias -1, 50
                    // for bias 0 and 100 for bias 1.
                    float center = (IntSize.heightOf(size) + 0) / 2.0F;
                    return AppUtils.packInts(0, com.google.gson.internal.bind.a_2.a1((1 + alignment.bias) * center));
                }
            case 8:
                com.google.gson.internal.bind.a_2.H(layoutDirection, "layoutDirection");
                // Passing 0L as the content size aligns a zero-size item within size.
                return ((BiasAlignment) target).align(0L, size, layoutDirection);
            default:
                com.google.gson.internal.bind.a_2.H(layoutDirection, "layoutDirection");
                // Id 9 aligns along the upper 32 bits of size and packs the result with 0 as the
                // second component.
                return AppUtils.packInts(((HorizontalAlignment) target).align((int) (size >> 32), layoutDirection), 0);
        }
    }

    /**
     * Dispatches on id. Cases that break fall through to the final return of Unit.INSTANCE; the
     * others return their own result.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.id;
        // Shared scratch values. Case 12 uses i first as the loop index and then as a change flag,
        // case 14 uses i as its boolean result, and the default case stores the job it finds in
        // match.
        Object match = null;
        int i = 0;
        switch (id) {
            case 0:
                {
                    String result = (String) first;
                    InjectionHandler runner = (InjectionHandler) second;
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "runner");
                    String normalized = LoggedInStateCheck.normalize(result);
                    UrlLoadHandler handler = (UrlLoadHandler) target;
                    // The "null" check gates the request; id 0 has no once-per-load guard, so
                    // every passing result asks for injection again.
                    if (!com.google.gson.internal.bind.a_2.t(normalized, "null")) {
                        runner.injectionRequired(handler.callback.toInjection());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String result = (String) first;
                    InjectionHandler runner = (InjectionHandler) second;
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "runner");
                    String normalized = LoggedInStateCheck.normalize(result);
                    ToggledUrlLoadHandler handler = (ToggledUrlLoadHandler) target;
                    // loaded limits id 1 to one injection until shouldInject clears the flag at
                    // the Start phase. The flag is set before the injection is requested.
                    if (!com.google.gson.internal.bind.a_2.t(normalized, "null") && !handler.loaded) {
                        handler.loaded = true;
                        runner.injectionRequired(handler.callback.toInjection());
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String result = (String) first;
                    InjectionHandler runner = (InjectionHandler) second;
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "runner");
                    String normalized = LoggedInStateCheck.normalize(result);
                    BiometricFeature feature = (BiometricFeature) target;
                    if (!com.google.gson.internal.bind.a_2.t(normalized, "null")) {
                        // State machine on feature.state. State 3 moves to 4 and starts the prompt
                        // with a result callback coded 3. State 6 injects the stored callback and
                        // returns to 1. Any other state is left alone.
                        int state = feature.state;
                        if (state == 3) {
                            feature.state = 4;
                            PromptResultCallback onAuthenticated = new PromptResultCallback(runner, 3, feature);
                            ((BiometricPromptCompat) feature.prompt).authenticate(onAuthenticated);
                        } else if (state == 6) {
                            ScriptCallback callback = feature.callback;
                            com.google.gson.internal.bind.a_2.E(callback);
                            runner.injectionRequired(callback.toInjection());
                            feature.state = 1;
                        }
                    } else if (feature.state == 3) {
                        // When the "null" check matches while the feature is in state 3, it
                        // returns to 1 without prompting.
                        feature.state = 1;
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String result = (String) first;
                    InjectionHandler runner = (InjectionHandler) second;
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "runner");
                    String normalized = LoggedInStateCheck.normalize(result);
                    SwitchFeature feature = (SwitchFeature) target;
                    if (!com.google.gson.internal.bind.a_2.t(normalized, "null")) {
                        // Same flow as id 2, with 2 going to 3 (prompt, callback coded 4) and 4
                        // going to 1 (inject). Unlike id 2, a "null" result leaves the state
                        // unchanged.
                        int state = feature.state;
                        if (state == 2) {
                            feature.state = 3;
                            PromptResultCallback onAuthenticated = new PromptResultCallback(runner, 4, feature);
                            ((BiometricPromptCompat) feature.prompt).authenticate(onAuthenticated);
                        } else if (state == 4) {
                            ScriptCallback callback = feature.callback;
                            com.google.gson.internal.bind.a_2.E(callback);
                            runner.injectionRequired(callback.toInjection());
                            feature.state = 1;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String result = (String) first;
                    InjectionHandler runner = (InjectionHandler) second;
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "runner");
                    String normalized = LoggedInStateCheck.normalize(result);
                    InvalidationFeature feature = (InvalidationFeature) target;
                    // Both the empty and the "null" strings are excluded. Any other result injects
                    // and sets triggered, which this branch never clears.
                    if (!com.google.gson.internal.bind.a_2.t(normalized, "")
                            && !com.google.gson.internal.bind.a_2.t(normalized, "null")) {
                        runner.injectionRequired(feature.callback.toInjection());
                        feature.triggered = true;
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String result = (String) first;
                    InjectionHandler runner = (InjectionHandler) second;
                    com.google.gson.internal.bind.a_2.H(result, "result");
                    com.google.gson.internal.bind.a_2.H(runner, "<anonymous parameter 1>");
                    boolean isNull = com.google.gson.internal.bind.a_2.t(LoggedInStateCheck.normalize(result), "null");
                    CartButton button = (CartButton) target;
                    if (!isNull) {
                        // Looks for the ContentHost whose identifier matches the normalized
                        // result, re-running normalize for each host compared. The loop ends with
                        // next holding the first match, or null once the list is exhausted.
                        Iterator iterator = ((List) button.getSource()).iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!com.google.gson.internal.bind.a_2.t(((ContentHost) next).getIdentifier(), LoggedInStateCheck.normalize(result)));
                        ContentHost host = (ContentHost) next;
                        if (host != null) {
                            // The same host already shown returns without touching the views. On a
                            // swap, the old host's listener is cleared before its view is removed,
                            // and the nav bar is attached only after the new view is added.
                            if (!com.google.gson.internal.bind.a_2.t(host, (ContentHost) button.current)) {
                                FrameLayout container = (FrameLayout) button.getRootView();
                                container.setVisibility(android.view.View.VISIBLE);
                                ContentHost previous = (ContentHost) button.current;
                                if (previous != null) {
                                    previous.setListener(null);
                                }
                                button.current = null;
                                ((FrameLayout) button.getRootView()).removeAllViews();
                                container.addView(host.getContentView());
                                button.current = host;
                                host.setListener(button.getNavBar());
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // no matching host: hide the container and detach the current one
                    ((FrameLayout) button.getRootView()).setVisibility(android.view.View.GONE);
                    ContentHost previous = (ContentHost) button.current;
                    if (previous != null) {
                        previous.setListener(null);
                    }
                    button.current = null;
                    ((FrameLayout) button.getRootView()).removeAllViews();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) first;
                    ((Number) second).intValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Two nested replaceable groups wrap the remember, and both endGroup calls are
                    // needed to close them.
                    composerImpl.startReplaceableGroup(830271906);
                    StateSource source = (StateSource) target;
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean changed = composerImpl.changed(source);
                    Object remembered = composerImpl.rememberedValue();
                    // A new RememberedState is built when source changed or when the slot still
                    // holds ComposerMarkers.EMPTY; otherwise the stored instance is reused.
                    if (changed || remembered == ComposerMarkers.EMPTY) {
                        remembered = new RememberedState(source);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endGroup(false);
                    RememberedState state = (RememberedState) remembered;
                    composerImpl.endGroup(false);
                    return state;
                }
            case 7:
                {
                    // Ids 7, 8 and 9 share this shape and differ only inside align.
                    long offset = align(((IntSize) first).packedValue, (LayoutDirection) second);
                    return new IntOffset(offset);
                }
            case 8:
                {
                    long offset = align(((IntSize) first).packedValue, (LayoutDirection) second);
                    return new IntOffset(offset);
                }
            case 9:
                {
                    long offset = align(((IntSize) first).packedValue, (LayoutDirection) second);
                    return new IntOffset(offset);
                }
            case 10:
                // Ids 10, 11 and 15 run content and then return Unit.INSTANCE.
                content((Composer) first, ((Number) second).intValue());
                break;
            case 11:
                content((Composer) first, ((Number) second).intValue());
                break;
            case 12:
                {
                    Set applied = (Set) first;
                    Snapshot snapshot = (Snapshot) second;
                    com.google.gson.internal.bind.a_2.H(applied, "applied");
                    com.google.gson.internal.bind.a_2.H(snapshot, "<anonymous parameter 1>");
                    SnapshotStateObserver observer = (SnapshotStateObserver) target;
                    // The scope maps are scanned under their own lock. The executor is invoked
                    // only after the lock is released.
                    synchronized (observer.observedScopeMaps) {
                        MutableVector scopeMaps = observer.observedScopeMaps;
                        int size = scopeMaps.size;
                        if (size > 0) {
                            Object[] content = scopeMaps.content;
                            // With size 0 the loop is skipped and i stays 0, so nothing is
                            // dispatched. With two maps, i runs 0 and 1 and then takes the change
                            // flag.
                            int hasChanges = 0;
                            // collect every scope that observed one of the applied values
                            do {
                                ObservedScopeMap scopeMap = (ObservedScopeMap) content[i];
                                HashSet invalidated = scopeMap.invalidated;
                                IdentityScopeMap scopes = scopeMap.scopeMap;
                                for (Object value : applied) {
                                    // A negative index means no scope in this map read the value.
                                    int index = scopes.find(value);
                                    if (index >= 0) {
                                        Iterator iterator = scopes.scopeSetAt(index).iterator();
                                        while (true) {
                                            ScopeSetIterator setIterator = (ScopeSetIterator) iterator;
                                            if (!setIterator.hasNext()) {
                                                break;
                                            }
                                            invalidated.add(setIterator.next());
                                            hasChanges = 1;
                                        }
                                    }
                                }
                            } while (++i < size);
                            i = hasChanges;
                        }
                    }
                    if (i != 0) {
                        // Follow-up work is handed to the observer's onChangedExecutor as a
                        // TaskDispatcher instead of running here.
                        observer.onChangedExecutor.invoke(new TaskDispatcher(5, observer));
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Modifier acc = (Modifier) first;
                    Modifier element = (ModifierElement) second;
                    com.google.gson.internal.bind.a_2.H(acc, "acc");
                    com.google.gson.internal.bind.a_2.H(element, "element");
                    // A ComposedModifier is expanded by calling its factory with EmptyModifier,
                    // the target composer and 0, then materialized before being appended; any
                    // other element is appended as it is.
                    if (element instanceof ComposedModifier) {
                        Function3 factory = ((ComposedModifier) element).factory;
                        ButtonIcon.checkArity(3, factory);
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        Composer composer = (Composer) target;
                        element = LoggedInStateCheck.materialize(composer, (Modifier) factory.invoke(modifier, composer, 0));
                    }
                    return acc.then(element);
                }
            case 14:
                {
                    ModifierElement mod = (ModifierElement) first;
                    boolean alreadyHandled = (Boolean) second;
                    com.google.gson.internal.bind.a_2.H(mod, "mod");
                    // Returns true when alreadyHandled is set, or when mod is a
                    // GloballyPositionedModifier that is not the second item of any pair in the
                    // target vector. A null vector counts as no match. Any other modifier gives
                    // false.
                    if (!alreadyHandled) {
                        if (mod instanceof GloballyPositionedModifier) {
                            MutableVector callbacks = (MutableVector) target;
                            if (callbacks != null) {
                                int size = callbacks.size;
                                if (size > 0) {
                                    Object[] content = callbacks.content;
                                    int index = 0;
                                    do {
                                        Object candidate = content[index];
                                        if (com.google.gson.internal.bind.a_2.t(mod, ((Pair) candidate).getSecond())) {
                                            match = candidate;
                                            break;
                                        }
                                    } while (++index < size);
                                }
                            }
                            if (match == null) {
                                i = 1;
                            }
                        }
                    } else {
                        i = 1;
                    }
                    return i != 0;
                }
            case 15:
                content((Composer) first, ((Number) second).intValue());
                break;
            case 16:
                // Ids 16 to 19 route to onResult, where 19 takes the default branch.
                onResult((String) first, (InjectionHandler) second);
                break;
            case 17:
                onResult((String) first, (InjectionHandler) second);
                break;
            case 18:
                onResult((String) first, (InjectionHandler) second);
                break;
            case 19:
                onResult((String) first, (InjectionHandler) second);
                break;
            default:
                {
                    // Any other id compares one element of an emission's context with the
                    // collector's context and accumulates the result in count.
                    int count = ((Number) first).intValue();
                    Element element = (Element) second;
                    Key key = element.getKey();
                    Element collectElement = ((SafeCollector) target).collectContext.get(key);
                    // For the Job key, the job reached by the walk below must be the collecting
                    // job itself; a job from another coroutine throws.
                    if (key == ContextKeys.JOB) {
                        Job collectJob = (Job) collectElement;
                        Job emissionJob = (Job) element;
                        // walk up through scope coroutines until the collecting job or a regular job is reached
                        while (emissionJob != null) {
                            if (emissionJob == collectJob || !(emissionJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                                match = emissionJob;
                                break;
                            }
                            ChildHandle handle = ((kotlinx.coroutines.internal.ScopeCoroutine) emissionJob).getParentHandle$kotlinx_coroutines_core();
                            // A scope coroutine without a parent handle ends the walk with null.
                            // That passes only when the collector has no job either.
                            if (handle != null) {
                                emissionJob = handle.getParent();
                                continue;
                            }
                            emissionJob = null;
                        }
                        if (match != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + match + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString());
                        }
                        // When both jobs are null, the check passes and count is unchanged; a
                        // matching non-null job adds one.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // Integer.MIN_VALUE marks a non-job element that differs from the
                        // collector's.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
        }
        return Unit.INSTANCE;
    }
}
