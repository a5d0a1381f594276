/*
 * Packs many unrelated zero-argument actions into one Function0. The int kind fixed at
 * construction picks the branch, and target and argument are the two captured operands, which each
 * branch casts to its own types. invoke() sends kinds 1 to 3 to evaluate() for a Boolean. It sends
 * kinds 5 to 8, 10, 13 and any unlisted kind to execute() for side effects and returns
 * Unit.INSTANCE, and it computes kinds 0, 4, 9, 11 and 12 inline. Kind 11 is the longest path: it
 * creates a camera temp file, maps it to a content URI through the shared FileProvider
 * path-strategy cache, and starts a chooser offering a document picker plus camera apps.
 */
package app.browser2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Layout;
import android.text.TextPaint;
import android.webkit.WebChromeClient;

import kotlin.Unit;
import kotlin.Pair;
import app.caching.CachedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.collections.Lists;
import kotlinx.coroutines.CoroutineScope;
import app.config.Settings;
import app.descriptors.Descriptor;
import app.descriptors.Kinds;
import app.encoding.ElementSerializer;
import app.events.EventBus;
import app.fileprovider.FileProvider;
import app.fileprovider.PathStrategy;
import app.focus.FocusHandle;
import app.functions.IndexedLambda;
import app.functions.LambdaBase;
import app.gestures.GestureState;
import app.graphics.DrawContext;
import app.graphics.PaintSpec;
import app.assets.ButtonIcon;
import app.layout.DrawNode;
import app.layout.IndexedComparator;
import app.layout.NodeCoordinator;
import app.main.MainActivityBase;
import app.material.CloseDrawerTask;
import app.material.DialogListenerImpl;
import app.material.DrawerState;
import app.material.DrawerValue;
import app.material.PendingQueue;
import app.messages.Message;
import app.permissions.PermissionRequester;
import app.runtime.Composition;
import app.runtime.CompositionHandle;
import app.runtime.RecomposeScope;
import app.runtime.ScopeHandle;
import androidx.compose.runtime.MutableState;
import app.serialization.Descriptors;
import app.snapshots.StateObject;
import app.text.Util;
import app.textlayout.TextCharIterator;
import app.vectors.VectorIterator;
import app.vectors.VectorSet;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public final class ChooserTask extends LambdaBase implements Function0 {
    /**
     * Picks the branch in invoke(), evaluate() and execute(). evaluate() and execute() only expect
     * the kinds invoke() routes to them, and their default branches catch everything else, so
     * calling them directly with another kind runs the drawer-close or EventBus branch.
     */
    public final int kind;
    /**
     * Main operand. Each branch casts it, so a value of the wrong type for the kind fails with
     * ClassCastException only when invoke() runs, not at construction.
     */
    public final Object target;
    /**
     * Second operand, cast per branch like target; for kind 10 only its array length is read.
     */
    public final Object argument;

    public ChooserTask(Object target, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Boolean evaluate() {
        Boolean invoke;
        switch (this.kind) {
            case 1:
                // Kind 1 is true when the state holds true, or else when the supplier in argument
                // returns true; the || short-circuits, so the supplier is not invoked while the
                // state is true.
                invoke = Boolean.valueOf(((Boolean) ((MutableState) ((StateObject) this.target)).getValue()).booleanValue() || ((Boolean) ((Function0) this.argument).invoke()).booleanValue());
                break;
            case 2:
                ((FocusHandle) this.target).request();
                // Kind 2 requests focus before reading the gesture state, and the request is made
                // whatever value is returned.
                invoke = Boolean.valueOf(GestureState.isActive((StateObject) this.argument));
                break;
            default:
                DrawerState drawerState = (DrawerState) this.target;
                // Kind 3 (the default branch) closes the drawer only when its confirmStateChange
                // accepts DrawerValue.Closed; a CloseDrawerTask for this drawer is then handed to
                // a_2.y0 together with the coroutine scope in argument.
                if (((Boolean) drawerState.swipeState.confirmStateChange.invoke(DrawerValue.Closed)).booleanValue()) {
                    com.google.gson.internal.bind.a_2.y0((CoroutineScope) this.argument, null, 0, new CloseDrawerTask(drawerState, null), 3);
                }
                // TRUE is returned whether or not the close was accepted.
                invoke = Boolean.TRUE;
                break;
        }
        return invoke;
    }

    /**
     * Runs the side-effect kinds 5 to 8, 10 and 13; every other kind reaches the default branch,
     * which posts argument as a Message on the dispatcher of the EventBus in target.
     */
    public final void execute() {
        switch (this.kind) {
            case 5:
                Util.verify(this.target);
                // Kind 5 works on a PendingQueue: unless a_2.t(null, owner) holds, its items are
                // sorted in place with a DialogListenerImpl(1) comparator, and then its recompose
                // scope is invalidated in that scope's composition.
                PendingQueue pendingQueue = (PendingQueue) this.argument;
                if (!com.google.gson.internal.bind.a_2.t(null, pendingQueue.owner)) {
                    ArrayList items = pendingQueue.items;
                    Util.verify(this.target);
                    Lists.sortWith(items, new DialogListenerImpl(1));
                    ScopeHandle scopeHandle = pendingQueue.scope;
                    if (scopeHandle != null) {
                        // A non-null scope must be a RecomposeScope or the cast throws
                        // ClassCastException; a scope with no composition is left as it is.
                        RecomposeScope recomposeScope = (RecomposeScope) scopeHandle;
                        Composition composition = recomposeScope.composition;
                        if (composition != null) {
                            composition.invalidate(recomposeScope, null);
                        }
                        break;
                    }
                }
                break;
            case 6:
                Util.verify(this.argument);
                throw null;
            case 7:
                // Kind 7 records every element of the set as a read on the composition; argument
                // must actually be a Composition, not just any CompositionHandle.
                VectorSet vectorSet = (VectorSet) this.target;
                CompositionHandle compositionHandle = (CompositionHandle) this.argument;
                VectorIterator vectorIterator = (VectorIterator) vectorSet.iterator();
                while (vectorIterator.hasNext()) {
                    Object next = vectorIterator.next();
                    ((Composition) compositionHandle).recordRead(next);
                }
                break;
            case 8:
                NodeCoordinator coordinator = (NodeCoordinator) this.target;
                DrawContext drawContext = (DrawContext) this.argument;
                PaintSpec paint = NodeCoordinator.DEFAULT_PAINT;
                // Kind 8 draws through the coordinator's draw node in slot 0 when there is one,
                // and falls back to the coordinator's own drawContent otherwise; no other slot is
                // consulted.
                DrawNode drawNode = (DrawNode) coordinator.drawNodes[0];
                if (drawNode == null) {
                    coordinator.drawContent(drawContext);
                    break;
                } else {
                    drawNode.draw(drawContext);
                    break;
                }
            case 10:
                MutableState stateCell = (MutableState) ((StateObject) this.target);
                // Kind 10 steps the stored index cyclically through the array in argument: with
                // length 3, 0 becomes 1, 1 becomes 2 and 2 wraps to 0. A zero-length array makes %
                // divide by zero, which throws ArithmeticException.
                stateCell.setValue((((Number) stateCell.getValue()).intValue() + 1) % ((Object[]) this.argument).length);
                break;
            case 13:
                CachedValue cachedValue = (CachedValue) this.target;
                // Kind 13 computes the cached value once from the Settings in argument; a
                // compute() that returns null leaves the cache empty, so the next call computes
                // again.
                if (!(cachedValue.value != null)) {
                    cachedValue.value = cachedValue.compute((Settings) this.argument);
                }
                break;
            default:
                ((EventBus) this.target).dispatcher.post((Message) this.argument);
                break;
        }
    }

    /**
     * Dispatches on kind, either building the result inline or delegating to evaluate() or
     * execute(); side-effect kinds return Unit.INSTANCE so every path yields an Object.
     */
    @Override // app.callbacks.Function0
    public final Object invoke() {
        // The whole switch sits inside the try so checked exceptions, such as the IOException from
        // createTempFile in kind 11, can leave a method that declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 pairs the icon with the cart button in a new TextViewListener, which
                    // re-applies the icon to the button text on each state change.
                    return new TextViewListener((ButtonIcon) this.target, (CartButton) this.argument);
                case 1:
                    return evaluate();
                case 2:
                    return evaluate();
                case 3:
                    return evaluate();
                case 4:
                    // Kind 4 creates a fresh DrawerState from the initial value in target and the
                    // Function1 in argument.
                    return new DrawerState((DrawerValue) this.target, (Function1) this.argument);
                case 5:
                    execute();
                    return Unit.INSTANCE;
                case 6:
                    execute();
                    return Unit.INSTANCE;
                case 7:
                    execute();
                    return Unit.INSTANCE;
                case 8:
                    execute();
                    return Unit.INSTANCE;
                case 9:
                    // Kind 9 splits the text at line-break opportunities, keeps the ten longest
                    // segments by character count, measures each one with the paint, and returns
                    // the largest width as a Float.
                    CharSequence charSequence = (CharSequence) this.target;
                    TextPaint textPaint = (TextPaint) this.argument;
                    com.google.gson.internal.bind.a_2.H(charSequence, "text");
                    com.google.gson.internal.bind.a_2.H(textPaint, "paint");
                    // The break iterator uses the paint's text locale, so break opportunities
                    // follow the language the text is drawn in.
                    BreakIterator lineInstance = BreakIterator.getLineInstance(textPaint.getTextLocale());
                    lineInstance.setText(new TextCharIterator(charSequence, charSequence.length()));
                    // Keeps the ten longest line-break segments.
                    PriorityQueue priorityQueue = new PriorityQueue(10, new IndexedComparator(1));
                    // Each segment runs from the previous break to the next one, so segments tile
                    // the text with no gaps. For "ab cd efg" the breaks fall at 3, 6 and 9, giving
                    // (0,3), (3,6) and (6,9).
                    int start = 0;
                    while (true) {
                        int next = lineInstance.next();
                        // -1 is BreakIterator.DONE, returned after the last boundary.
                        if (next == -1) {
                            break;
                        }
                        if (priorityQueue.size() < 10) {
                            Pair segment = new Pair(start, next);
                            priorityQueue.add(segment);
                        } else {
                            Pair shortest = (Pair) priorityQueue.peek();
                            // Once ten are held, the queue head is treated as the shortest kept
                            // segment and is replaced only by a strictly longer one, so on ties
                            // the earlier segment stays.
                            if (shortest != null && ((Number) shortest.getSecond()).intValue() - ((Number) shortest.getFirst()).intValue() < next - start) {
                                priorityQueue.poll();
                                Pair segment = new Pair(start, next);
                                priorityQueue.add(segment);
                            }
                        }
                        start = next;
                    }
                    Iterator it = priorityQueue.iterator();
                    // Empty text yields no segments and a width of 0.0f. With more than ten
                    // segments only the longest by character count are measured, so a shorter but
                    // wider segment is not considered.
                    float maxWidth = 0.0f;
                    while (it.hasNext()) {
                        Pair segment = (Pair) it.next();
                        maxWidth = Math.max(maxWidth, Layout.getDesiredWidth(charSequence, ((Number) segment.getFirst()).intValue(), ((Number) segment.getSecond()).intValue(), textPaint));
                    }
                    return Float.valueOf(maxWidth);
                case 10:
                    execute();
                    return Unit.INSTANCE;
                case 11:
                    // Kind 11 answers a WebView file-chooser request from the activity in target;
                    // argument holds that request's FileChooserParams.
                    MainActivityBase mainActivityBase = (MainActivityBase) this.target;
                    WebChromeClient.FileChooserParams fileChooserParams = (WebChromeClient.FileChooserParams) this.argument;
                    int mode = MainActivityBase.DEFAULT_STATE;
                    mainActivityBase.getClass();
                    // A null directory means shared storage is not available; the
                    // FileNotFoundException then leaves invoke() and no chooser is started.
                    File externalFilesDir = mainActivityBase.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (externalFilesDir == null) {
                        throw new FileNotFoundException();
                    }
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    // The name starts with the current time in milliseconds and ends in .jpg;
                    // createTempFile adds its own random part between them, so two calls in the
                    // same millisecond still get distinct files.
                    File createTempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", externalFilesDir);
                    com.google.gson.internal.bind.a_2.G(createTempFile, "file");
                    Uri fromFile = Uri.fromFile(createTempFile);
                    com.google.gson.internal.bind.a_2.G(fromFile, "fromFile(this)");
                    // The activity keeps the file: URI of the photo, while the camera intents
                    // below receive the content: URI built from the same file.
                    mainActivityBase.cameraImageUri = fromFile;
                    // The path strategy is looked up and cached under this string, the package
                    // name followed by ".fileprovider".
                    String authority = mainActivityBase.getPackageName() + ".fileprovider";
                    HashMap strategyCache = FileProvider.CACHE;
                    PathStrategy strategy;
                    // The cache is shared by all callers; holding the lock across the lookup, the
                    // parse on a miss and the put means each authority is parsed and stored once.
                    synchronized (strategyCache) {
                        strategy = (PathStrategy) strategyCache.get(authority);
                        if (strategy == null) {
                            try {
                                strategy = FileProvider.parsePathStrategy(mainActivityBase, authority);
                            } catch (IOException e) {
                                // Both kinds of parse failure become IllegalArgumentException,
                                // with the original exception kept as the cause.
                                throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                            } catch (XmlPullParserException e) {
                                throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
                            }
                            strategyCache.put(authority, strategy);
                        }
                    }
                    String canonicalPath;
                    try {
                        // The canonical path resolves links and relative parts, so the prefix test
                        // below compares the file's real location with the root paths.
                        canonicalPath = createTempFile.getCanonicalPath();
                    } catch (IOException e) {
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + createTempFile);
                    }
                    // Picks the longest configured root that contains the file.
                    Map.Entry root = null;
                    for (Map.Entry candidate : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        String candidatePath = ((File) candidate.getValue()).getPath();
                        // With roots "/s/app" and "/s/app/Pictures", a file at
                        // "/s/app/Pictures/1.jpg" matches both and "/s/app/Pictures" wins as the
                        // longer; with equal lengths the root seen first stays.
                        if (canonicalPath.startsWith(candidatePath)
                                && (root == null || candidatePath.length() > ((File) root.getValue()).getPath().length())) {
                            root = candidate;
                        }
                    }
                    // A file outside every configured root cannot be mapped, so the method stops
                    // here before any intent is built.
                    if (root == null) {
                        throw new IllegalArgumentException(Util.concat("Failed to find configured root that contains ", canonicalPath));
                    }
                    String rootPath = ((File) root.getValue()).getPath();
                    boolean endsWith = rootPath.endsWith("/");
                    int length = rootPath.length();
                    // The root and the separator after it are cut off. Root "/s/p" (length 4) on
                    // "/s/p/a.jpg" gives substring(5) = "a.jpg"; root "/s/p/" (length 5, already
                    // ending in a slash) also gives substring(5) = "a.jpg".
                    String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
                    // The root name is encoded completely, but the relative path keeps its "/" so
                    // subfolders stay separate segments: root name "my pics" with path "a b/c.jpg"
                    // gives "my%20pics/a%20b/c.jpg".
                    String encodedPath = Uri.encode((String) root.getKey()) + "/" + Uri.encode(relativePath, "/");
                    Uri contentUri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
                    com.google.gson.internal.bind.a_2.G(contentUri, "getUriForFile(\n         \u2026           file\n        )");
                    // Collects the chooser's intents. The first becomes the chooser's main intent,
                    // and the rest are offered as initial intents.
                    ArrayList arrayList = new ArrayList();
                    Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                    // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE, so multi-select is requested
                    // only when the page allows several files.
                    if (fileChooserParams.getMode() == 1) {
                        contentIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    }
                    // Any MIME type is accepted, and the OPENABLE category limits results to
                    // content that can be opened as a stream.
                    contentIntent.setType("*/*");
                    contentIntent.addCategory("android.intent.category.OPENABLE");
                    arrayList.add(contentIntent);
                    // Camera intents are added only when the permission check returns 0; otherwise
                    // the chooser offers just the document picker.
                    if (PermissionRequester.check(mainActivityBase, "android.permission.CAMERA") == 0) {
                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        List<ResolveInfo> activities = mainActivityBase.getPackageManager().queryIntentActivities(captureIntent, 0);
                        com.google.gson.internal.bind.a_2.G(activities, "packageManager.queryInte\u2026ivities(captureIntent, 0)");
                        // Builds one explicit intent per camera activity found, each naming its
                        // component and package, so every camera app appears as its own chooser
                        // entry.
                        for (ResolveInfo resolveInfo : activities) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            Intent cameraIntent = new Intent(captureIntent);
                            cameraIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                            cameraIntent.setPackage(packageName);
                            // "output" is MediaStore.EXTRA_OUTPUT: the camera writes the full
                            // image to the content URI instead of returning a small thumbnail.
                            cameraIntent.putExtra("output", contentUri);
                            // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, which lets the
                            // chosen camera app write to this content URI.
                            cameraIntent.addFlags(2);
                            arrayList.add(cameraIntent);
                        }
                    }
                    Intent chooser = null;
                    // The GET_CONTENT intent was added unconditionally, so the list is never empty
                    // here and a chooser is always built.
                    if (!arrayList.isEmpty()) {
                        // remove(0) makes the GET_CONTENT intent the main one; only camera intents
                        // remain, and INITIAL_INTENTS is set only when at least one of them
                        // exists.
                        chooser = Intent.createChooser((Intent) arrayList.remove(0), null);
                        if (!arrayList.isEmpty()) {
                            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Parcelable[0]));
                        }
                    }
                    if (chooser != null) {
                        // The outcome returns to the activity's onActivityResult with request code
                        // 987.
                        mainActivityBase.startActivityForResult(chooser, 987);
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Kind 12 builds a class-kind descriptor named by the string in target, with
                    // no type parameters and with elements supplied by IndexedLambda(5,
                    // serializer).
                    return Descriptors.build((String) this.target, Kinds.CLASS, new Descriptor[0], new IndexedLambda(5, (ElementSerializer) this.argument));
                case 13:
                    execute();
                    return Unit.INSTANCE;
                default:
                    execute();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the caught throwable itself, so callers see the original
            // exception type, checked or not, rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, since invoke() cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and is
        // never actually produced.
        throw (T) thrown;
    }
}
