/*
 * Packs many unrelated one-argument callbacks into one Function1 class: each instance holds a kind
 * code and a captured target, and invoke switches on the kind, casts the argument and target to
 * that case's types and returns either Unit or a case-specific result. Kinds 7, 14, 19, 22 and 23
 * route through dispatchPointer, onStateChanged and createDisposableEffect, which switch on the
 * same kind again. Kinds with no case of their own (8–11, 16, 18, 20, any above 28 and any below
 * 0) fall through to the default, which formats a map entry. A kind paired with a target or
 * argument of the wrong type fails with ClassCastException at the cast.
 */
package app.browser;

import android.content.Context;
import android.webkit.WebResourceRequest;

import androidx.compose.ui.platform.k1_2;
import androidx.compose.ui.platform.t0_2;

import com.mivario.mobile.framework.FollowAnalyticsApplication;
import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;
import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import androidcontext.AndroidContextDeclaration;

import channels.SendPort;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import collections.CollectionUtils;

import kotlin.Unit;

import debug.DebugLog;

import disposal.DisposeAction;

import focus.FocusConfig;
import focus.FocusNode;

import fonts.FontRequest;
import fonts.FontResolver;
import fonts.ResolvedFont;
import fonts.WeightValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.OffsetValue;

import container.ContainerApplication;
import container.DependencyContainer;

import input.InputKind;
import input.InputModeSource;
import input.InputModeState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import schemes.SchemeHandler;

import app.ui.items.ItemAdapter;
import app.ui.items.ItemsUpdate;

import app.main.MainScreenPresenter;

import logging.LevelLogger;

import logs.LogHolder;

import material.DragState;
import material.OffsetHolder;
import material.ResistanceConfig;

import modules.DefinitionModule;

import nodes.SnapshotObserverBridge;

import app.core.ConnectionMonitor;
import app.core.ConnectionState;
import checks.LoggedInStateCheck;

import nativeview.bridge.PermissionRequester;
import nativeview.bridge.PermissionState;
import nativeview.bridge.RegistryHolder;

import pointer.PointerChange;
import pointer.PointerHandler;

import ranges.RangeUtils;

import kotlin.reflect.KProperty;

import runtime.DisposableTarget;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import scanner.ScanOptions;

import semantics.RoleValue;
import semantics.SemanticsProps;
import semantics.SemanticsReceiver;

import modules.AppModules;

import snapshots.ObserverRegistry;
import snapshots.ScopeEntry;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;
import tasks.PendingResult;
import tasks.ResumableResult;

import units.DensityScope;
import units.PixelOffset;

import util.AppUtils;

import webstate.CustomHelper;

// One-argument function shared by many call sites; kind selects the behaviour.
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction; it picks the case in invoke and in each helper, so one instance
     * always runs the same branch.
     */
    public final int kind;

    /**
     * Captured object for the chosen kind; its real type differs per case (an application, a
     * presenter, a web view, a map and so on) and is cast on each call.
     */
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        // Arity 1 is passed to Lambda, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 19 wraps the target as a DisposableTarget with action code 0, and every other kind
     * wraps it as the view type with code 1; invoke reaches this method only for kinds 19 and 22.
     */
    public final DisposableEffectResult createDisposableEffect(DisposableEffectScope scope) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 19:
                {
                    com.google.gson.internal.bind.a_2.H(scope, "$this$DisposableEffect");
                    DisposableTarget disposable = (DisposableTarget) target;
                    return new DisposeAction(0, disposable);
                }
            default:
                {
                    com.google.gson.internal.bind.a_2.H(scope, "$this$DisposableEffect");
                    t0_2 view = (t0_2) target;
                    return new DisposeAction(1, view);
                }
        }
    }

    /**
     * For kind 7, the pointer's position change is handed, wrapped as an OffsetValue, to the
     * captured two-argument callback together with the change itself, and the change is consumed
     * only after the callback has returned.
     */
    public final void dispatchPointer(PointerChange change) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                {
                    com.google.gson.internal.bind.a_2.H(change, "it");
                    Function2 callback = (Function2) target;
                    long delta = AppUtils.positionChange(change, false);
                    callback.invoke(change, new OffsetValue(delta));
                    change.consume();
                    return;
                }
            default:
                com.google.gson.internal.bind.a_2.H(change, "it");
                UnreachableCast.check(target);
                throw null;
        }
    }

    /**
     * Kind 14 records the changed state object against the registry's current scope; the default
     * branch, reached from invoke for kind 23, only signals the channel with Unit and does not
     * forward the state.
     */
    public final void onStateChanged(Object state) {
        switch (this.kind) {
            case 14:
                {
                    com.google.gson.internal.bind.a_2.H(state, "state");
                    ObserverRegistry registry = (ObserverRegistry) this.target;
                    // A disposed registry ignores changes; otherwise the lock serialises this read
                    // of current with any other code holding registry.lock, so the scope and its
                    // handler come from one consistent entry.
                    if (!registry.disposed) {
                        synchronized (registry.lock) {
                            ScopeEntry current = registry.current;
                            com.google.gson.internal.bind.a_2.E(current);
                            Object scope = current.scope;
                            com.google.gson.internal.bind.a_2.E(scope);
                            current.handler.record(state, scope);
                        }
                    }
                    return;
                }
            default:
                {
                    com.google.gson.internal.bind.a_2.H(state, "it");
                    ((SendPort) this.target).trySend(Unit.INSTANCE);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // flag starts true; cases 4 and 5 clear it to report a negative result, and case 6 reads
        // it as a plain true.
        boolean flag = true;
        boolean fallback = false;
        Object target = this.target;
        switch (kind) {
            // The Android context module is loaded first with overriding allowed, and only then
            // the application's module list with the app's own allowOverride setting, so the
            // context definition is registered before the rest.
            case 0:
                {
                    ContainerApplication app = (ContainerApplication) argument;
                    com.google.gson.internal.bind.a_2.H(app, "$this$startKoin");
                    FollowAnalyticsApplication application = (FollowAnalyticsApplication) target;
                    com.google.gson.internal.bind.a_2.H(application, "androidContext");
                    DependencyContainer container = app.container;
                    boolean debugEnabled = container.logger.isAt(2);
                    LevelLogger logger = container.logger;
                    if (debugEnabled && logger.isAt(2)) {
                        LevelLogger.log(2, "[init] declare Android Context");
                    }
                    AndroidContextDeclaration declaration = new AndroidContextDeclaration(application, 0);
                    DefinitionModule module = new DefinitionModule(false);
                    declaration.invoke(module);
                    container.loadModules(AppUtils.singletonList(module), true);
                    List modules = AppModules.all;
                    com.google.gson.internal.bind.a_2.H(modules, "modules");
                    boolean timed = logger.isAt(2);
                    boolean allowOverride = app.allowOverride;
                    // At logger level 2 the second load is timed: the nanosecond difference
                    // divided by 1E06 gives milliseconds, so 2,500,000 ns logs as 2.5 ms next to
                    // the size of the instance registry.
                    if (timed) {
                        long nanoTime = System.nanoTime();
                        container.loadModules(modules, allowOverride);
                        double doubleValue = Double.valueOf((System.nanoTime() - nanoTime) / 1E06).doubleValue();
                        LevelLogger.log(2, "loaded " + container.koin.getInstanceRegistry().size() + " definitions in " + doubleValue + " ms");
                    } else {
                        container.loadModules(modules, allowOverride);
                    }
                    return unit;
                }
            case 1:
                {
                    Boolean enabled = (Boolean) argument;
                    // Each watcher gets its own dispatch and its own connection state for the
                    // flag. An empty set dispatches nothing.
                    for (RegistryHolder watcher : (HashSet<RegistryHolder>) ((ConnectionMonitor) target).activeNetworksLazy.getValue()) {
                        ConnectionState wrapped = LoggedInStateCheck.stateOf(enabled);
                        PermissionRequester owner = watcher.registry;
                        LoggedInStateCheck.dispatch(owner.pending, new TaggedCallback(owner, 23, wrapped));
                    }
                    return unit;
                }
            case 2:
                UnreachableCast.check(argument);
                com.google.gson.internal.bind.a_2.H(null, "it");
                return unit;
            case 3:
                {
                    // Replaces options.formats with the ZXing names of the given formats in their
                    // original order; an empty list leaves an empty formats list rather than the
                    // previous one.
                    Iterable iterable = (List) argument;
                    com.google.gson.internal.bind.a_2.H(iterable, "formats");
                    ScanOptions options = (ScanOptions) target;
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (BarcodeDelegate.BarcodeFormat format : (Iterable<BarcodeDelegate.BarcodeFormat>) iterable) {
                        list.add(format.getZxingName$framework_release());
                    }
                    options.formats = list;
                    return unit;
                }
            case 4:
                {
                    WebResourceRequest request = (WebResourceRequest) argument;
                    com.google.gson.internal.bind.a_2.H(request, "request");
                    Objects.toString(request.getUrl());
                    Object[] logArgs = new Object[0];
                    LogHolder.INSTANCE.getClass();
                    DebugLog.d(logArgs);
                    String url = request.getUrl().toString();
                    com.google.gson.internal.bind.a_2.G(url, "request.url.toString()");
                    // Returns true when SchemeHandler accepts the URL and handles it in the web
                    // view, and false otherwise. A missing webView throws instead of handling the
                    // link.
                    if (SchemeHandler.canHandle(url)) {
                        InternalBrowser browser = (InternalBrowser) target;
                        Context context = browser.getContext();
                        com.google.gson.internal.bind.a_2.G(context, "context");
                        CustomizableWebView webView = browser.webView;
                        if (webView == null) {
                            com.google.gson.internal.bind.a_2.u1("webView");
                            throw null;
                        }
                        SchemeHandler.handle(context, url, webView);
                    } else {
                        flag = false;
                    }
                    return flag;
                }
            case 5:
                {
                    // The grant is true only when the fine-location entry is exactly GRANTED; an
                    // absent key gives null and so false. Every queued callback gets the same
                    // answer, in queue order, before the queue is emptied.
                    Map map = (Map) argument;
                    com.google.gson.internal.bind.a_2.H(map, "result");
                    if (map.get("android.permission.ACCESS_FINE_LOCATION") != PermissionState.GRANTED) {
                        flag = false;
                    }
                    for (Function1 callback : (ArrayList<Function1>) (ArrayList) ((MainScreenPresenter) target).pendingLocationRequests) {
                        callback.invoke(flag);
                    }
                    // Answered prompts are done: the next page prompt asks again.
                    ((MainScreenPresenter) target).pendingLocationRequests.clear();
                    return unit;
                }
            case 6:
                {
                    // canFocus is the negation of "mode value equals 1": a mode value of 1 gives
                    // canFocus false, and any other value, such as 2, gives true.
                    FocusConfig config = (FocusConfig) argument;
                    com.google.gson.internal.bind.a_2.H(config, "$this$focusProperties");
                    config.canFocus = !(((InputKind) ((InputModeState) (InputModeSource) target).mode.getValue()).value != 1 ? false : flag);
                    return unit;
                }
            case 7:
                dispatchPointer((PointerChange) argument);
                return unit;
            case 12:
                {
                    // Only the horizontal part moves: the animation's current float offset is
                    // converted and packed as x, with y fixed at 0, into a new PixelOffset on each
                    // call.
                    com.google.gson.internal.bind.a_2.H((DensityScope) argument, "$this$offset");
                    long packed = AppUtils.packOffset(com.google.gson.internal.bind.a_2.a1(((Number) ((OffsetHolder) target).animation.offset.getValue())
                            .floatValue()), 0);
                    return new PixelOffset(packed);
                }
            case 13:
                {
                    // Moves the drag by the delta; the part beyond the bounds goes through the resistance curve.
                    float delta = ((Number) argument).floatValue();
                    DragState drag = (DragState) target;
                    // absolute keeps the unclamped position, so deltas accumulate past the bounds:
                    // with bounds 0..100, absolute 90 and delta 20 give absolute 110, clamped 100
                    // and overflow 10; a later delta of -10 brings absolute back to 100 and
                    // overflow to 0.
                    float absolute = ((Number) drag.absoluteOffset.getValue()).floatValue() + delta;
                    float clamped = RangeUtils.coerceIn(absolute, drag.minBound, drag.maxBound);
                    float overflow = absolute - clamped;
                    ResistanceConfig value = (ResistanceConfig) drag.resistance.getValue();
                    // Without a ResistanceConfig the resistance term stays 0, so the stored offset
                    // is just the clamped value.
                    float resistance = 0.0F;
                    if (value != null) {
                        int sign = overflow < 0.0F ? -1 : overflow == 0.0F ? 0 : 1;
                        value.getClass();
                        if (0.0F != 0.0F ? true : !flag) {
                            value.getClass();
                            resistance = (float) Math.sin(RangeUtils.coerceIn(overflow / 0.0F, -1.0F, 1.0F) * 3.1415927F / 2) * (0.0F / 0.0F);
                        }
                    }
                    Float offset = clamped + resistance;
                    // All three states are written on every call: offset for display, overflow for
                    // the amount past the bounds, and absolute as the base for the next delta.
                    drag.offset.setValue(offset);
                    drag.overflow.setValue(overflow);
                    drag.absoluteOffset.setValue(absolute);
                    return unit;
                }
            case 14:
                onStateChanged(argument);
                return unit;
            case 15:
                {
                    // The first branch returns FALSE without touching the destination; otherwise a
                    // destination with no parent is rejected as the root with
                    // IllegalStateException before it is passed on, and TRUE is returned.
                    FocusNode destination = (FocusNode) argument;
                    com.google.gson.internal.bind.a_2.H(destination, "destination");
                    Boolean moved;
                    if (com.google.gson.internal.bind.a_2.t(destination, (FocusNode) target)) {
                        moved = Boolean.FALSE;
                    } else {
                        if (destination.parent == null) {
                            throw new IllegalStateException("Move focus landed at the root.".toString());
                        }
                        com.google.gson.internal.bind.a_2.T0(destination);
                        moved = Boolean.TRUE;
                    }
                    return moved;
                }
            case 17:
                {
                    // Fails the waiting result with the error when there is one, and clears the
                    // field in every case, so a repeated call finds null and only clears it again.
                    Throwable error = (Throwable) argument;
                    PointerHandler handler = (PointerHandler) target;
                    PendingResult pending = handler.pendingResult;
                    if (pending != null) {
                        ((ResumableResult) pending).resumeWithError(error);
                    }
                    handler.pendingResult = null;
                    return unit;
                }
            case 19:
                return createDisposableEffect((DisposableEffectScope) argument);
            case 21:
                {
                    k1_2 scrollScope = (k1_2) argument;
                    com.google.gson.internal.bind.a_2.H(scrollScope, "it");
                    androidx.compose.ui.platform.y_2 delegate = (androidx.compose.ui.platform.y_2) target;
                    int[] actionIds = androidx.compose.ui.platform.y_2.z;
                    delegate.getClass();
                    if (scrollScope.a()) {
                        SnapshotObserverBridge snapshotObserver = delegate.d.getSnapshotObserver();
                        androidx.compose.ui.platform.x_2 observer = new androidx.compose.ui.platform.x_2(delegate, scrollScope);
                        snapshotObserver.observeReads(scrollScope, delegate.y, observer);
                    }
                    return unit;
                }
            case 22:
                return createDisposableEffect((DisposableEffectScope) argument);
            case 23:
                onStateChanged(argument);
                return unit;
            case 24:
                {
                    // Copies the captured role code into a fresh RoleValue and stores it through
                    // the ROLE delegate, using the eighth entry of the shared property list as the
                    // descriptor.
                    SemanticsReceiver receiver = (SemanticsReceiver) argument;
                    com.google.gson.internal.bind.a_2.H(receiver, "$this$fakeSemanticsNode");
                    int role = ((RoleValue) target).value;
                    KProperty[] properties = SemanticsProps.PROPERTIES;
                    KProperty property = SemanticsProps.PROPERTIES[7];
                    RoleValue roleValue = new RoleValue(role);
                    SemanticsProps.ROLE.assign(receiver, property, roleValue);
                    return unit;
                }
            case 25:
                {
                    // Resolves the font again from a rebuilt request that keeps weight, style,
                    // synthesis and cache key but passes null as its first field, and returns only
                    // the resolved value.
                    FontRequest request = (FontRequest) argument;
                    com.google.gson.internal.bind.a_2.H(request, "it");
                    FontResolver resolver = (FontResolver) target;
                    int style = request.style;
                    int synthesis = request.synthesis;
                    Object cacheKey = request.cacheKey;
                    WeightValue weight = request.weight;
                    com.google.gson.internal.bind.a_2.H(weight, "fontWeight");
                    return ((ResolvedFont) resolver.resolve(new FontRequest(null, weight, style, synthesis, cacheKey))).value;
                }
            case 26:
                {
                    // Defers the decision to the web view's customHelper interceptor when one is
                    // set, and returns false when none is; a null customHelper throws
                    // NullPointerException at getClass.
                    WebResourceRequest request = (WebResourceRequest) argument;
                    com.google.gson.internal.bind.a_2.H(request, "request");
                    CustomHelper config = ((CustomizableWebView) target).customHelper;
                    config.getClass();
                    Function1 interceptor = (Function1) config.shouldOverrideUrl;
                    return interceptor != null ? ((Boolean) interceptor.invoke(request)).booleanValue() : fallback;
                }
            case 27:
                {
                    // The adapter and the new list are wrapped together in an ItemsUpdate and
                    // handed on with the main dispatcher; the case returns Unit right after
                    // handing it on.
                    List list = (List) argument;
                    com.google.gson.internal.bind.a_2.H(list, "newList");
                    GlobalScope scope = GlobalScope.INSTANCE;
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    com.google.gson.internal.bind.a_2.y0(scope, kotlinx.coroutines.Dispatchers.getMain(), 0,
                            new ItemsUpdate((ItemAdapter) target, list, null), 2);
                    return unit;
                }
            case 28:
                // Formats one element for the collection's text form; the collection itself is
                // written as "(this Collection)", so a collection that holds itself does not call
                // its own toString again.
                return argument == (AbstractCollection) target ? "(this Collection)" : String.valueOf(argument);
            default:
                {
                    // Formats one map entry as key=value, so key "a" with value 1 gives "a=1";
                    // either side that is the target map itself is written as "(this Map)", and a
                    // null target throws NullPointerException at getClass.
                    Map.Entry entry = (Map.Entry) argument;
                    com.google.gson.internal.bind.a_2.H(entry, "it");
                    AbstractMap map = (AbstractMap) target;
                    map.getClass();
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
        }
    }
}
