/*
 * Bundles many unrelated zero-argument actions into one Function0 with a single captured target,
 * where the int kind fixed at construction picks the branch. invoke() returns a value for most
 * kinds, such as a view lookup, a new input connection or word boundary, serialization
 * descriptors, or the peer certificate list. It delegates kinds 4 to 12 to execute(), which
 * performs side effects on toggles, snapshot observers, drawing, layout placement and the compose
 * view. Kind 13 and every unlisted kind fall to the certificate branch of invoke(). The branches
 * share no state, and each one casts target to the type its kind expects.
 */
package app.browser2;

import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewAccess;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.collections.Iterables;
import kotlin.coroutines.Continuation;
import app.descriptors.ClassDescriptor;
import app.descriptors.ContextDescriptor;
import app.descriptors.Descriptor;
import app.descriptors.OpenKind;
import app.drawcache.CacheScope;
import app.drawcache.DrawCache;
import app.failures.PoolException;
import app.functions.IndexedLambda;
import app.functions.LambdaBase;
import app.gestures.GestureConfig;
import app.inputmethod.InputConnectionHost;
import app.layout.DrawNode;
import app.layout.DrawParams;
import app.layout.LayerNode;
import app.layout.LayoutNode;
import app.layout.NodeCoordinator;
import app.layout.PlacementState;
import app.lazy.Source;
import app.material.StateRegistry;
import app.paragraph.Paragraph;
import app.platform.InputHost;
import prompt.PromptOptions;
import app.pooling.PoolSize;
import notification.NotificationPermissionGate;
import kotlin.reflect.KClass;
import app.serialization.Descriptors;
import app.serializers.PolymorphicSerializer;
import app.snapshots.ObservedScope;
import app.snapshots.ObserverRegistry;
import app.text.WordBoundary;
import app.textlayout.LayoutHelper;
import app.textlayout.LayoutHolder;
import app.tls.Handshake;
import app.toggles.ToggleModel;
import app.tracking.EventTracker;
import app.units.Dimension;
import app.vectors.MutableVector;
import listeners.BrowserListener;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.gpshopper.pcrichard.R;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class TaskDispatcher extends LambdaBase implements Function0 {
    /**
     * Picks the branch in invoke() and execute(); execute() handles only kinds 4 to 12, and its
     * default branch runs for anything else.
     */
    public final int kind;
    /**
     * The single operand, cast per branch; a wrong type for the kind fails with ClassCastException
     * only when invoke() runs.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override // app.callbacks.Function0
    public final Object invoke() {
        Object execute;
        switch (this.kind) {
            case 0:
                // Kind 0 searches from the button's root view, so the text view is found anywhere
                // in that hierarchy, not only inside the button; findViewById gives null when no
                // view has that id.
                execute = (TextView) ((CartButton) this.target).getRootView().findViewById(R.id.cardButtonText);
                break;
            case 1:
                // Kind 1 reports a cancellation to the browser's listener when one is set, and
                // otherwise does nothing.
                BrowserListener browserListener = ((InternalBrowser) this.target).getListener$framework_release();
                if (browserListener != null) {
                    browserListener.onCancelled();
                }
                execute = Unit.INSTANCE;
                break;
            case 2:
                View view = (View) this.target;
                int delay = GestureConfig.delay;
                // Kind 2 gives true at the first ViewGroup ancestor whose
                // shouldDelayChildPressedState() is true, and false once it reaches a parent that
                // is null or not a ViewGroup; for example, a view inside a ScrollView, which
                // delays, gives true.
                boolean delayed = true;
                // Walks up the parents until one of them delays the pressed state of its children.
                while (true) {
                    ViewParent parent = view.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) parent;
                        view = group;
                        if (!group.shouldDelayChildPressedState()) {
                            continue;
                        }
                    } else {
                        delayed = false;
                    }
                    return Boolean.valueOf(delayed);
                }
            case 3:
                // Kind 3 returns the registry's current values map, read through its state holder.
                return (Map) ((StateRegistry) this.target).values.getValue();
            // Kinds 4 to 12 do their work in execute() and all return Unit.INSTANCE.
            case 4:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 5:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 6:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 7:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 8:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 9:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 10:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 11:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 12:
                execute();
                execute = Unit.INSTANCE;
                break;
            case 14:
                Layout layout = ((LayoutHolder) this.target).layout;
                // Kind 14 wraps the holder's current layout in a new LayoutHelper on each call.
                execute = new LayoutHelper(layout);
                break;
            case 15:
                View hostView = ((InputConnectionHost) this.target).view;
                // Kind 15 creates a new connection on the host view; false marks it as not a full
                // editor.
                execute = new BaseInputConnection(hostView, false);
                break;
            case 16:
                Paragraph paragraph = (Paragraph) this.target;
                // Kind 16 builds word boundaries for the layout's text using the locale of the
                // paint that draws it, so word breaks follow the text's language.
                Locale textLocale = paragraph.intrinsics.textPaint.getTextLocale();
                com.google.gson.internal.bind.a_2.G(textLocale, "paragraphIntrinsics.textPaint.textLocale");
                CharSequence text = paragraph.layout.getText();
                execute = new WordBoundary(textLocale, text);
                break;
            case 17:
                // Kind 17 returns target itself; the cast only checks that it is a Dimension.
                execute = ((Dimension) this.target);
                break;
            case 18:
                execute = com.google.gson.internal.bind.a_2.m0((ViewModelStoreOwner) this.target);
                break;
            // Kind 19 resumes the suspended continuation with Unit, letting the code waiting on it
            // go on.
            case 19:
                ((Continuation) this.target).resumeWith(Unit.INSTANCE);
                execute = Unit.INSTANCE;
                break;
            case 20:
                PromptOptions poolConfig = (PromptOptions) this.target;
                poolConfig.getClass();
                // Reading the lazy errors makes sure they are created.
                PoolException primaryError = (PoolException) PoolException.PRIMARY_ERROR.getValue();
                PoolException secondaryError = (PoolException) PoolException.SECONDARY_ERROR.getValue();
                // The prompt limit becomes the pool size and must be at least 1; a limit of 0 or
                // less throws the lazily held SIZE_ERROR instance instead of building the gate.
                int size = poolConfig.promptLimit;
                if (size < 1) {
                    throw (PoolException) PoolException.SIZE_ERROR.getValue();
                }
                PoolSize poolSize = new PoolSize(size);
                androidx.appcompat.app.AppCompatActivity host = poolConfig.host;
                // The gate receives the host activity and the checked size.
                execute = new NotificationPermissionGate(host, poolSize);
                break;
            case 21:
                // Kind 21 builds a PoolException carrying the message in target.
                execute = new PoolException((String) this.target);
                break;
            case 22:
                execute = com.google.gson.internal.bind.a_2.w0((Object[]) this.target);
                break;
            case 23:
                // Kind 23 returns target unchanged.
                execute = this.target;
                break;
            case 24:
                OpenKind openKind = OpenKind.INSTANCE;
                Descriptor[] descriptors = new Descriptor[0];
                PolymorphicSerializer serializer = (PolymorphicSerializer) this.target;
                // Kind 24 builds an open-kind descriptor under the fixed name
                // "kotlinx.serialization.Polymorphic", fills its elements through IndexedLambda(3,
                // serializer), and wraps it together with the serializer's KClass context.
                ClassDescriptor classDescriptor = Descriptors.build("kotlinx.serialization.Polymorphic", openKind, descriptors, new IndexedLambda(3, serializer));
                KClass context = serializer.context;
                com.google.gson.internal.bind.a_2.H(context, "context");
                execute = new ContextDescriptor(classDescriptor, context);
                break;
            case 25:
                ClassDescriptor descriptor = (ClassDescriptor) this.target;
                // Kind 25 hashes the descriptor together with its type parameters.
                execute = Descriptors.hash(descriptor, descriptor.typeParameters);
                break;
            default:
                // Default branch, also used by kind 13: it reads the handshake's peer certificates
                // from their source and copies them into a new list, casting each one, so any
                // certificate that is not an X509Certificate throws ClassCastException.
                Source certificateSource = ((Handshake) this.target).peerCertificates;
                com.google.gson.internal.bind.a_2.E(certificateSource);
                Iterable iterable = (Iterable) certificateSource.get();
                ArrayList certificates = new ArrayList(Iterables.sizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    certificates.add((X509Certificate) ((Certificate) iterator.next()));
                }
                execute = certificates;
                break;
        }
        return execute;
    }

    /**
     * Side effects for kinds 4 to 12, each reached from invoke(); the default branch only calls
     * getClass() on the target.
     */
    public final void execute() {
        switch (this.kind) {
            case 4:
                ToggleModel toggleModel = (ToggleModel) this.target;
                // Kind 4 flips the checked state, so true becomes false and false becomes true.
                boolean checked = !((Boolean) toggleModel.checked.getValue()).booleanValue();
                toggleModel.checked.setValue(checked);
                break;
            case 5:
                // Kind 5 delivers pending changes: for every observed scope, each object in its
                // invalidated set is passed to onChanged, and the set is cleared afterwards so no
                // change is delivered twice.
                MutableVector scopes = ((ObserverRegistry) this.target).scopes;
                int scopeCount = scopes.size;
                if (scopeCount > 0) {
                    // The loop stops at size, so only the first size slots of content are read.
                    // onChanged must not add to or remove from the set being iterated, since
                    // HashSet iteration throws ConcurrentModificationException on such changes.
                    Object[] scopeContent = scopes.content;
                    int i = 0;
                    do {
                        ObservedScope observedScope = (ObservedScope) scopeContent[i];
                        HashSet invalidated = observedScope.invalidated;
                        if (!invalidated.isEmpty()) {
                            Iterator it = invalidated.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                observedScope.onChanged.invoke(next);
                            }
                            invalidated.clear();
                        }
                        i++;
                    } while (i < scopeCount);
                }
                break;
            case 6:
                ((InputHost) this.target).session().getClass();
                throw null;
            case 7:
                // Kind 7 rebuilds a draw cache. Without a cache it only clears the invalidated
                // flag; with one it stores the current params on the cache scope before running
                // onBuild, so the build block sees them.
                DrawNode drawNode = (DrawNode) this.target;
                DrawCache cache = drawNode.cache;
                if (cache == null) {
                    drawNode.invalidated = false;
                    break;
                }
                DrawParams params = drawNode.params;
                com.google.gson.internal.bind.a_2.H(params, "params");
                CacheScope cacheScope = cache.scope;
                cacheScope.params = params;
                cache.onBuild.invoke(cacheScope);
                // A build that set no draw result is a mistake in the block.
                if (cacheScope.drawResult == null) {
                    throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?".toString());
                }
                break;
            case 8:
                // Kind 8 compares each child's placement order before and after replace(). The old
                // placeOrder is saved, and placeOrder is set to Integer.MAX_VALUE with placed
                // cleared, so a child still at MAX_VALUE afterwards received no new order. For
                // example, a child at order 2 that comes back at 0 invalidates order and draw, and
                // a child left at MAX_VALUE is also marked unplaced.
                LayoutNode layoutNode = (LayoutNode) this.target;
                layoutNode.nextPlaceOrder = 0;
                MutableVector children = layoutNode.children();
                int childCount = children.size;
                if (childCount > 0) {
                    Object[] childContent = children.content;
                    int index = 0;
                    do {
                        LayoutNode child = (LayoutNode) childContent[index];
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        child.placement.placed = false;
                        if (child.usage == 2) {
                            child.usage = 3;
                        }
                        index++;
                    } while (index < childCount);
                }
                layoutNode.nodes.outer().replace();
                MutableVector placedChildren = layoutNode.children();
                int placedCount = placedChildren.size;
                if (placedCount > 0) {
                    Object[] placedContent = placedChildren.content;
                    int index = 0;
                    do {
                        LayoutNode child = (LayoutNode) placedContent[index];
                        if (child.previousPlaceOrder != child.placeOrder) {
                            layoutNode.invalidateOrder();
                            layoutNode.invalidateDraw();
                            if (child.placeOrder == Integer.MAX_VALUE) {
                                child.markUnplaced();
                            }
                        }
                        PlacementState placement = child.placement;
                        // Copies this pass's placed flag into previouslyPlaced, ready for the next
                        // comparison.
                        placement.previouslyPlaced = placement.placed;
                        index++;
                    } while (index < placedCount);
                }
                break;
            case 9:
                // Kind 9 invalidates the layer of the wrapped coordinator; with nothing wrapped it
                // does nothing.
                NodeCoordinator wrapped = ((NodeCoordinator) this.target).wrapped;
                if (wrapped != null) {
                    wrapped.invalidateLayer();
                    break;
                }
                break;
            // Kind 10 calls the function in target with the default paint.
            case 10:
                ((Function1) this.target).invoke(NodeCoordinator.DEFAULT_PAINT);
                break;
            case 11:
                LayerNode layerNode = (LayerNode) this.target;
                // Kind 11 hands the layer back to its owner for release.
                layerNode.owner.release(layerNode);
                break;
            case 12:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Kind 12 only acts when the last motion event was a hover: 7 is ACTION_HOVER_MOVE
                // and 9 is ACTION_HOVER_ENTER. In that case it stamps the relayout time with
                // uptimeMillis() and posts the view's resend runnable to run later on the view's
                // message queue.
                MotionEvent motionEvent = ComposeViewAccess.previousMotionEvent(androidComposeView);
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    if (actionMasked == 7 || actionMasked == 9) {
                        ComposeViewAccess.setRelayoutTime(androidComposeView, SystemClock.uptimeMillis());
                        androidComposeView.post(ComposeViewAccess.resendMotionEventRunnable(androidComposeView));
                        break;
                    }
                }
                break;
            default:
                ((EventTracker) this.target).getClass();
                break;
        }
    }
}
