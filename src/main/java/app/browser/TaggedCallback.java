/*
 * A single class packs many unrelated one-argument jobs, and each branch reads first and second as
 * different types. The jobs are: resetting a config name, answering WebView SSL and geolocation
 * prompts, drawing, semantics, layout placement, cleanup after a failure, scroll and focus
 * requests, font loading and caching, the no-connection dialog, and enum serial descriptors.
 * invoke switches on kind. For kinds 3–5, 8, 10, 12–14, 17–18 and 24–26 it calls layoutContent,
 * onFailure, drawContent or applySemantics, and each of these switches on kind again. In each
 * helper the default branch handles the other kinds that invoke sends to it. Kind 7 returns a
 * DisposableAction and kind 21 a TypefaceResult; every other branch that completes returns Unit.
 */
package app.browser;

import android.graphics.Typeface;
import android.net.http.SslError;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;

import com.mivario.pcrichard.MainActivity;
import com.google.android.gms.internal.measurement.e3;
import com.google.gson.internal.bind.a_2;

import animation.AnimationFrame;
import app.bringintoview.FocusNode;
import app.bringintoview.ScrollRequester;
import app.bringintoview.ScrollRequesterImpl;
import app.bringintoview.DisposableAction;
import android.util.LruCache;
import collections.ItemList;
import nativeview.bridge.PermissionRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import diagnostics.DebugLog;
import app.looper.HandlerWrapper;
import draw.DrawingScope;
import focus.FocusHandle;
import focus.FocusValue;
import fonts.AsyncFontLoader;
import fonts.DefaultFontFamily;
import fonts.FontFamilySpec;
import fonts.FontLoadResult;
import fonts.FontResolver;
import fonts.FontWeightSpec;
import fonts.NamedFontFamily;
import fonts.TypefaceFactory;
import fonts.TypefaceRequest;
import fonts.TypefaceResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import http.HttpConnection;
import icons.ButtonIcon;
import lambdas.ArityLambda;
import lambdas.FloatHolder;
import lambdas.ObjectHolder;
import layout.PlaceableItem;
import layout.PlacementContext;
import loader.PlatformLoader;
import logging.LogHolder;
import material.ActionWrapper;
import material.StateReaders;
import app.config.Config;
import app.core.ConnectionState;
import nodes.InnerCoordinator;
import nodes.NodePath;
import nodes.OuterCoordinator;
import app.dialog.NoConnectionDialog;
import prompts.ActivityRequest;
import kotlin.reflect.KProperty;
import runtime.CompositionEngine;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Recomposer.State;
import runtime.FrameAwaiter;
import runtime.FrameClock;
import androidx.compose.runtime.MutableState;
import runtime.PendingWork;
import runtime.RecordingComposition;
import selection.SelectionController;
import selection.SelectionLambda;
import semantics.LabeledAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfig;
import semantics.SemanticsDelegates;
import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;
import serializers.EnumValuesSerializer;
import sidemenu.SideMenuOwner;
import state.ReadableState;
import style.BlendModes;
import style.DrawStyle;
import text.SharedLambdas;
import text.StyledText;
import util.AppUtils;
import listeners.WebPageListener;
import app.browser2.ChooserTask;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CancellationException;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class TaggedCallback extends ArityLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come in the order first, kind, second. A kind with no case of its own in invoke,
     * such as 6, 9, 19 or 20, reaches the final default branch, which casts first to
     * HttpConnection and second to PendingWork.
     */
    public TaggedCallback(Object obj, int i3, Object obj2) {
        super(1);
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Places the PlaceableItem from first at offset (0, 0) with the layer block of the coordinator
     * in second. Kind 17 reads an OuterCoordinator there, and kind 18, which reaches the default
     * branch, reads an InnerCoordinator.
     */
    public final void layoutContent(PlacementContext scope) {
        int i3 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i3) {
            case 17:
                a_2.H(scope, "$this$layout");
                PlacementContext.placeWithLayerDefault(scope, (PlaceableItem) obj2, 0, 0, ((OuterCoordinator) obj).layerBlock, 4);
                return;
            default:
                a_2.H(scope, "$this$layout");
                PlacementContext.placeWithLayerDefault(scope, (PlaceableItem) obj2, 0, 0, ((InnerCoordinator) obj).layerBlock, 4);
                return;
        }
    }

    /**
     * Cleanup run when a waiting operation ends with th: each branch undoes what first and second
     * registered. The removals in kinds 12, 13 and 14 run under the owning object's lock, so they
     * cannot interleave with other code that locks the same object.
     */
    public final void onFailure(Throwable th) {
        int i3 = this.kind;
        Object obj = this.first;
        switch (i3) {
            // The awaiter must already be stored in the holder from second. If the holder is still
            // null, the list is left as it is and the branch ends in a throw after
            // a_2.u1("awaiter").
            case 12:
                FrameClock frameClock = (FrameClock) obj;
                synchronized (frameClock.lock) {
                    List list = frameClock.awaiters;
                    Object t = ((ObjectHolder) this.second).value;
                    if (t != null) {
                        list.remove((FrameAwaiter) t);
                    } else {
                        a_2.u1("awaiter");
                        throw null;
                    }
                }
                return;
            case 13:
                PendingWork pendingWork = (PendingWork) obj;
                synchronized (pendingWork.lock) {
                    ((List) pendingWork.waiters).remove((Continuation) this.second);
                }
                return;
            // With no stored error in second, the close cause becomes null whatever th is.
            // Otherwise the stored error is kept as the cause, and a th that is not a
            // CancellationException is passed to a_2.q together with it. Example: a stored
            // IOException and a CancellationException th give closeCause = that IOException, and
            // a_2.q is not called. In every case the state moves to ShutDown inside the same lock.
            case 14:
                CompositionEngine engine = (CompositionEngine) obj;
                synchronized (engine.stateLock) {
                    Throwable th3 = (Throwable) this.second;
                    Throwable closeCause = null;
                    if (th3 != null) {
                        if (th != null) {
                            if (th instanceof CancellationException) {
                                th = null;
                            }
                            if (th != null) {
                                a_2.q(th3, th);
                            }
                        }
                        closeCause = th3;
                    }
                    engine.closeCause = closeCause;
                    engine.stateHolder.update(State.ShutDown);
                }
                return;
            // Removes the pending posts of the Runnable in second from the wrapped handler's
            // queue, so it is not run once the operation has failed.
            case 24:
                ((HandlerWrapper) obj).handler.removeCallbacks((Runnable) this.second);
                return;
            // Unlocks with the owner held in field x of second. The default branch, reached from
            // kind 26, passes second itself as the owner.
            case 25:
                ((kotlinx.coroutines.sync.Mutex) obj).unlock(((kotlinx.coroutines.sync.c_2) this.second).x);
                return;
            default:
                ((kotlinx.coroutines.sync.Mutex) obj).unlock(this.second);
                return;
        }
    }

    /**
     * Both branches draw the wrapped content first, so anything drawn after it lands on top. Kind
     * 3 calls StatusCheck.verify on first and ends in a throw, so it never returns normally. Every
     * other kind, in practice kind 4, then draws the NodePath from first with the ButtonIcon from
     * second, passing 1.0F and the default DrawStyle.
     */
    public final void drawContent(DrawingScope scope) {
        int i3 = this.kind;
        Object obj = this.first;
        switch (i3) {
            case 3:
                a_2.H(scope, "$this$onDrawWithContent");
                scope.drawContent();
                StatusCheck.verify(obj);
                throw null;
            default:
                a_2.H(scope, "$this$onDrawWithContent");
                scope.drawContent();
                NodePath path = (NodePath) obj;
                ButtonIcon buttonIcon = (ButtonIcon) this.second;
                DrawStyle style = DrawStyle.defaultStyle;
                BlendModes.companion.getClass();
                scope.drawPath(path, buttonIcon, 1.0F, style, null, 3);
                return;
        }
    }

    public final void applySemantics(SemanticsReceiver receiver) {
        int i3 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i3) {
            // Kind 5 copies the state's current flag into the delegate property at index 4. It
            // then adds a select action whose ChooserTask holds the FocusHandle from second and
            // the same state.
            case 5:
                a_2.H(receiver, "$this$semantics");
                ReadableState state = (ReadableState) obj2;
                boolean flag = StateReaders.readFlag(state);
                KProperty property = SemanticsDelegates.properties[4];
                Boolean valueOf = flag;
                SemanticsDelegates.flagDelegate.setValue(receiver, property, valueOf);
                ChooserTask chooserTask = new ChooserTask((FocusHandle) obj, 2, state);
                SemanticsKey key = SemanticsActions.selectAction;
                LabeledAction action = new LabeledAction(null, chooserTask);
                ((SemanticsConfig) receiver).set(key, action);
                return;
            // Kind 8 publishes the StyledText from first as a one-item text list. It adds a text
            // action backed by a SelectionLambda over the SelectionController in second.
            case 8:
                a_2.H(receiver, "$this$semantics");
                StyledText styledText = (StyledText) obj2;
                KProperty[] properties = SemanticsDelegates.properties;
                a_2.H(styledText, "value");
                SemanticsKey textKey = SemanticsProperties.text;
                List textList = AppUtils.listOf(styledText);
                SemanticsConfig config = (SemanticsConfig) receiver;
                config.set(textKey, textList);
                SelectionLambda selectionLambda = new SelectionLambda((SelectionController) obj, 1);
                config.set(SemanticsActions.textAction, new LabeledAction(null, selectionLambda));
                return;
            // Reached by kind 10. Publishes the string in first as a one-item content description
            // and adds a click action that wraps the Function0 in second.
            default:
                a_2.H(receiver, "$this$semantics");
                String str = (String) obj2;
                KProperty[] properties2 = SemanticsDelegates.properties;
                a_2.H(str, "value");
                SemanticsKey descriptionKey = SemanticsProperties.contentDescription;
                List descriptionList = AppUtils.listOf(str);
                SemanticsConfig config2 = (SemanticsConfig) receiver;
                config2.set(descriptionKey, descriptionList);
                ActionWrapper actionWrapper = new ActionWrapper((Function0) obj, 2);
                config2.set(SemanticsActions.clickAction, new LabeledAction(null, actionWrapper));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i3 = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        int i5 = 1;
        switch (i3) {
            // The source's config name is cleared before the config is passed on, so the callback
            // reads an empty name. ConfigActionCallback kind 0 instead stores a name derived from
            // the file name at this point.
            case 0:
                Config config = (Config) obj;
                a_2.H(config, "it");
                ((RemoteConfigSource) obj3).configName = "";
                ((Function1) obj2).invoke(config);
                break;
            case 1:
                WebPageListener webEventHandler = (WebPageListener) obj;
                a_2.H(webEventHandler, "it");
                webEventHandler.onSslError((SslError) obj3, (SslErrorHandler) obj2);
                break;
            // Answers a WebView geolocation prompt: the origin comes from second and the grant
            // from the Boolean argument. The final false asks WebView not to remember the choice.
            case 2:
                ((GeolocationPermissions.Callback) obj3).invoke((String) obj2, ((Boolean) obj).booleanValue(), false);
                break;
            case 3:
                drawContent((DrawingScope) obj);
                break;
            case 4:
                drawContent((DrawingScope) obj);
                break;
            case 5:
                applySemantics((SemanticsReceiver) obj);
                break;
            // Registers the node with the requester when the effect starts. Unlike most branches,
            // it returns a DisposableAction built from the same requester and node instead of
            // Unit.
            case 7:
                a_2.H((DisposableEffectScope) obj, "$this$DisposableEffect");
                ScrollRequester requester = (ScrollRequester) obj3;
                ScrollRequesterImpl.Requests requests = ((ScrollRequesterImpl) requester).requests;
                FocusNode node = (FocusNode) obj2;
                requests.add(node);
                return new DisposableAction(requester, 0, node);
            case 8:
                applySemantics((SemanticsReceiver) obj);
                break;
            case 10:
                applySemantics((SemanticsReceiver) obj);
                break;
            // Passes the change since the previous frame, then stores the new value. Example: with
            // the holder at 10 and a frame value of 25, 15 goes to the owner's scope and the
            // holder becomes 25. Storing first would make every later delta 0.
            case 11:
                AnimationFrame frame = (AnimationFrame) obj;
                a_2.H(frame, "$this$animateTo");
                ((SideMenuOwner) obj3).owner.scope.invoke(Float.valueOf(((Number) frame.getValue()).floatValue() - ((FloatHolder) obj2).value));
                ((FloatHolder) obj2).value = ((Number) frame.getValue()).floatValue();
                break;
            case 12:
                onFailure((Throwable) obj);
                break;
            case 13:
                onFailure((Throwable) obj);
                break;
            case 14:
                onFailure((Throwable) obj);
                break;
            // Each value is recorded on the composition. It is also appended to the ItemList in
            // second when one was supplied; a null list skips only the append.
            case 15:
                a_2.H(obj, "value");
                ((RecordingComposition) obj3).record(obj);
                ItemList itemList = (ItemList) obj2;
                if (itemList != null) {
                    itemList.add(obj);
                    break;
                }
                break;
            // The state is written and the listener in second is called only when a_2.t returns
            // false for the current and the new value. Passing the current value again therefore
            // triggers no callback.
            case 16:
                FocusValue focusValue = (FocusValue) obj;
                a_2.H(focusValue, "it");
                MutableState valueState = (MutableState) obj3;
                if (!a_2.t(valueState.getValue(), focusValue)) {
                    valueState.setValue(focusValue);
                    ((Function1) obj2).invoke(focusValue);
                    break;
                }
                break;
            case 17:
                layoutContent((PlacementContext) obj);
                break;
            case 18:
                layoutContent((PlacementContext) obj);
                break;
            // Kind 21 resolves a typeface synchronously through the resolver's fallback handler.
            // The onAsyncCompletion argument is checked but never called. Any family that is
            // neither null, a DefaultFontFamily nor a NamedFontFamily leaves result null and ends
            // in the IllegalStateException below.
            case 21:
                a_2.H((Function1) obj, "onAsyncCompletion");
                FontResolver resolver = (FontResolver) obj3;
                AsyncFontLoader asyncLoader = resolver.asyncLoader;
                TypefaceRequest request = (TypefaceRequest) obj2;
                PlatformLoader platformLoader = (PlatformLoader) resolver.platformLoader;
                DispatchLambda dispatchLambda = (DispatchLambda) resolver.defaultTypeface;
                asyncLoader.getClass();
                a_2.H(request, "typefaceRequest");
                a_2.H(platformLoader, "platformFontLoader");
                a_2.H(dispatchLambda, "createDefaultTypeface");
                MultiCallbackHandler multiCallbackHandler = (MultiCallbackHandler) resolver.fallbackHandler;
                PlatformLoader platformLoader2 = (PlatformLoader) resolver.platformLoader;
                DispatchLambda dispatchLambda2 = (DispatchLambda) resolver.defaultTypeface;
                multiCallbackHandler.getClass();
                a_2.H(platformLoader2, "platformFontLoader");
                a_2.H(dispatchLambda2, "createDefaultTypeface");
                FontFamilySpec fontFamily = request.fontFamily;
                boolean z3 = fontFamily == null || (fontFamily instanceof DefaultFontFamily);
                int i6 = request.style;
                FontWeightSpec fontWeight = request.fontWeight;
                TypefaceResult result = null;
                fontLookup: {
                    Typeface typeface;
                    // For a null or default family, the variant of the handler's target picks
                    // e_2.c or e_2.d, called with a null first argument and the request's weight
                    // and style.
                    if (z3) {
                        switch (((com.google.gson.internal.e_2) multiCallbackHandler.target).variant) {
                            case 0:
                                a_2.H(fontWeight, "fontWeight");
                                typeface = com.google.gson.internal.e_2.c(null, fontWeight, i6);
                                break;
                            default:
                                a_2.H(fontWeight, "fontWeight");
                                typeface = com.google.gson.internal.e_2.d(null, fontWeight, i6);
                                break;
                        }
                    } else {
                        if (!(fontFamily instanceof NamedFontFamily)) {
                            break fontLookup;
                        }
                        TypefaceFactory factory = (TypefaceFactory) multiCallbackHandler.target;
                        NamedFontFamily namedFamily = (NamedFontFamily) fontFamily;
                        switch (((com.google.gson.internal.e_2) factory).variant) {
                            case 0:
                                a_2.H(namedFamily, "name");
                                a_2.H(fontWeight, "fontWeight");
                                namedFamily.getClass();
                                typeface = com.google.gson.internal.e_2.c(null, fontWeight, i6);
                                break;
                            // Weight is grouped by hundreds, so 700 gives 7. Every path of this
                            // branch ends in a throw, so a named family yields a typeface only
                            // when the target's variant is 0.
                            default:
                                a_2.H(namedFamily, "name");
                                a_2.H(fontWeight, "fontWeight");
                                namedFamily.getClass();
                                a_2.H(null, "name");
                                int i7 = fontWeight.weight / 100;
                                if ((i7 >= 0 && i7 < 2 ? 1 : 0) == 0 && (2 <= i7 && i7 < 4 ? 1 : 0) == 0 && (i7
                                        == 4 || i7 != 5 && ((6 <= i7 && i7 < 8 ? 1 : 0) != 0
                                        || (8 > i7 || i7 >= 11 ? 0 : i5) == 0))) {
                                    throw null;
                                }
                                throw null;
                        }
                    }
                    // Reached only when one of the lookups above produced a typeface. The result
                    // is built with true as its second argument.
                    result = new TypefaceResult(typeface, true);
                }
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            // Stores the final result under its request when it is cacheable and otherwise removes
            // any entry for that request, so a non-cacheable result is never returned from the
            // cache later. The LruCache is touched only while holding the PlatformLoader kept in
            // field v of first.
            case 22:
                FontLoadResult loadResult = (FontLoadResult) obj;
                a_2.H(loadResult, "finalResult");
                e3 e3Var = (e3) obj3;
                PlatformLoader lock = (PlatformLoader) e3Var.v;
                TypefaceRequest request2 = (TypefaceRequest) obj2;
                synchronized (lock) {
                    if (((TypefaceResult) loadResult).cacheable) {
                        ((LruCache) e3Var.w).put(request2, loadResult);
                    } else {
                        ((LruCache) e3Var.w).remove(request2);
                    }
                }
                break;
            // Connection-state ordinals 0, 1 and 2 map to codes 1, 2 and 3; any other ordinal
            // throws NoWhenBranchMatchedException. Example: ordinal 2 gives code 3 and takes the
            // first update below.
            case 23:
                ActivityRequest activityRequest = (ActivityRequest) obj;
                a_2.H(activityRequest, "it");
                PermissionRequester monitor = (PermissionRequester) obj3;
                ConnectionState connectionState = (ConnectionState) obj2;
                monitor.getClass();
                int ordinal = connectionState.ordinal();
                int i9;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        i9 = 3;
                    } else {
                        i9 = 2;
                    }
                } else {
                    i9 = 1;
                }
                DebugLog logger = LogHolder.logger;
                Object[] args = new Object[0];
                logger.getClass();
                DebugLog.log(args);
                MainActivity activity = activityRequest.activity;
                NoConnectionDialog handler = activityRequest.handler;
                // Code 3 updates the dialog as connected and code 2 as not connected; code 1
                // leaves it as it is.
                if (i9 == 3) {
                    handler.update(activity, true);
                } else if (i9 == 2) {
                    handler.update(activity, false);
                }
                break;
            case 24:
                onFailure((Throwable) obj);
                break;
            case 25:
                onFailure((Throwable) obj);
                break;
            case 26:
                onFailure((Throwable) obj);
                break;
            // Adds one element per constant, in the order of the values array. Each element is
            // described as an object descriptor named by second, a dot and the constant's name,
            // and it has no annotations and is not optional. Example: with second "Color",
            // constant RED becomes element "RED" with descriptor name "Color.RED".
            case 27:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                a_2.H(builder, "$this$buildSerialDescriptor");
                Enum[] constants = ((EnumValuesSerializer) obj3).values;
                String str = (String) obj2;
                for (Enum constant : constants) {
                    SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor(str + '.' + constant.name(), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], SharedLambdas.emptyBuilder);
                    builder.element(constant.name(), descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
                }
                break;
            // Every kind without its own case lands here. On an IOException the PendingWork from
            // second is released while synchronised on the connection object from first.
            default:
                a_2.H((IOException) obj, "it");
                HttpConnection connection = (HttpConnection) obj3;
                PendingWork pendingWork = (PendingWork) obj2;
                synchronized (connection) {
                    pendingWork.release();
                }
                break;
        }
        // Every branch that breaks ends here with Unit. Only kinds 7 and 21 return their own
        // result earlier, and kind 21 may throw instead.
        return Unit.INSTANCE;
    }
}
