/*
 * Implements many unrelated callback interfaces on one object, where kind records the role an
 * instance plays and target holds the object that role works on, cast in most callbacks to the
 * type that role expects. Constructors set kind and either build target or accept it. Browser
 * callbacks forward page start, finish and progress to the internal browser or to the dialog
 * fragment's listener; menu callbacks delegate to the hosting menu view, presenter or nested
 * popup; the font methods copy a font into a temporary file, load it as a Typeface and pick the
 * candidate closest in weight and style. Only the callbacks matching an instance's kind can be
 * called, since other casts fail.
 */
package app.browser;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import androidx.appcompat.widget.c1_2;
import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.l_2;
import androidx.appcompat.widget.u3_2;
import androidx.biometric.BiometricPrompt;

import app.core.CompositeListener;
import app.core.UpdateListener;
import app.core.StatusHolder;
import app.errors.LoadError;

import app.ui.content.ContentSource;
import app.ui.content.Side;

import biometric.AuthListener;

import browser.BrowserDialogFragment;

import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.google.gson.internal.bind.a_2;

import events.ButtonIcon;

import fileio.ConfigParser;

import fontcompat.TypefaceLoader;

import fontprovider.ProviderFont;

import fontresource.FontFamilyEntry;
import fontresource.FontFileEntry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import layouts.ChildBehavior;
import layouts.ChildLayoutParams;
import layouts.InsetsLayout;

import listeners.BrowserListener;

import menu.DelayedMenuAction;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuHostView;
import menu.MenuModel;
import menu.NestedMenuPopup;
import menu.OpenMenuInfo;
import menu.PresenterCallback;
import menu.SubMenuModel;

import navbar.ToggleNativeSideMenu;

import objects.ObjectHelper;

import panels.Panel;

import select.FontFieldSelector;

import session.LoggedInStateCheck;

import storage.FontStore;

import text.TextSegmenter;

import viewcompat.ContentInfoAccess;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsListener;
import viewcompat.ViewInsetsSupport;
import viewcompat.ViewListener;
import viewcompat.ViewRegistry;
import viewcompat.WindowInsetsWrapper;

import views.RedrawListener;

import webstate.PageStateListener;

public class MultiCallbackHandler implements PageStateListener, BrowserListener, AuthListener, ContentSource, RedrawListener, InsetsListener,
        l2_2, PresenterCallback, MenuCallback, c1_2, ViewListener, ContentInfoAccess, app.injection.InjectionHandler {

    // the object this handler works on; its type depends on kind
    public Object target;
    /**
     * Fixed for the object's lifetime; onCancelled and toString branch on it, while the other
     * callbacks assume the matching kind without checking it.
     */
    public final int kind;

    public MultiCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 serves createRenderer, which builds a ToggleNativeSideMenu from the Side's value.
     */
    public MultiCallbackHandler(Side side) {
        this.kind = 3;
        this.target = side;
    }

    /**
     * Kind 20: the segmenter is given the whole sequence, its full length and the locale; a null
     * sequence fails here with a NullPointerException from length().
     */
    public MultiCallbackHandler(Locale locale, CharSequence charSequence) {
        this.kind = 20;
        this.target = new TextSegmenter(charSequence, charSequence.length(), locale);
    }

    public MultiCallbackHandler(androidx.appcompat.app.AppCompatActivity activity, java.util.concurrent.Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        this.kind = 15;
        // A null executor is rejected before the prompt is created, so the constructor ends with
        // an exception instead of an object.
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        // The prompt stores executor and callback on its shared view model and reaches its
        // fragment through the activity's fragment manager.
        this.target = new BiometricPrompt(activity, executor, callback);
    }

    public MultiCallbackHandler(androidx.biometric.r_2 prompt) {
        this.kind = 14;
        this.target = prompt;
    }

    public MultiCallbackHandler(LoggedInStateCheck stateCheck) {
        this.kind = 23;
        this.target = stateCheck;
    }

    /**
     * Picks target by kind: 18 a FontStore read by getFontStore, 24 the ConcurrentHashMap that
     * createTypefaceFromFamily fills, 29 an insets builder for the running API level, and any
     * value not listed an empty ArrayDeque.
     */
    public MultiCallbackHandler(int i) {
        this.kind = i;
        switch (i) {
            case 18:
                this.target = new FontStore();
                break;
            case 21:
                if (Build.VERSION.SDK_INT >= 28) {
                    this.target = new com.google.gson.internal.e_2(0);
                    return;
                } else {
                    this.target = new com.google.gson.internal.e_2(1);
                    return;
                }
            case 24:
                this.target = new ConcurrentHashMap();
                break;
            case 29:
                // Checked from newest to oldest, so a device on API 31 gets the API 30 builder,
                // API 29 gets the API 29 builder, and anything older the base builder.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.target = new InsetsBuilderApi30();
                    return;
                } else if (Build.VERSION.SDK_INT >= 29) {
                    this.target = new InsetsBuilderApi29();
                    return;
                } else {
                    this.target = new InsetsBuilderBase();
                    return;
                }
            default:
                this.target = new ArrayDeque();
                break;
        }
    }

    public MultiCallbackHandler(ContentInfo clip) {
        this.kind = 27;
        // getClass on the argument throws a NullPointerException for a null clip, so a kind 27
        // instance cannot hold a null target.
        clip.getClass();
        this.target = clip;
    }

    /**
     * Kind 6 runs a WebView's injections (its injection tracker's w): target is the WebView's
     * CustomHelper, and the script's result goes to the injection's handler with this runner, for
     * the injections that follow from it.
     */
    @Override
    public final void injectionRequired(app.injection.Injection injection) {
        android.webkit.WebView webView = ((webstate.CustomHelper) this.target).webViewHolder.webView;
        // evaluateJavascript returns at once and the result callback runs later on the UI thread,
        // so injectionRequired finishes before the result handler runs.
        webView.evaluateJavascript(injection.getScript(), value -> injection.getResultHandler().invoke(value, this));
    }

    /**
     * Valid only for kind 18, whose target is the FontStore built in the int constructor.
     */
    public final FontStore getFontStore() {
        return (FontStore) this.target;
    }

    @Override // MenuCallback
    public final void onMenuModeChanged(MenuModel menu) {
        // When the host has no callback set, the mode change is dropped.
        MenuCallback callback = ((MenuHostView) this.target).P;
        if (callback != null) {
            callback.onMenuModeChanged(menu);
        }
    }

    @Override // MenuCallback
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        androidx.appcompat.widget.o_2 listener = ((MenuHostView) this.target).U;
        return listener != null && ((u3_2) listener).u.d0.a();
    }

    @Override // PresenterCallback
    public final void onMenuClosed(MenuModel menu, boolean z) {
        // Closing a submenu first closes its whole menu tree from the root, and only then is the
        // presenter's callback told, so the callback sees the tree already closed.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((l_2) this.target).y;
        if (callback != null) {
            callback.onMenuClosed(menu, z);
        }
    }

    @Override // PresenterCallback
    public final boolean onSubMenuOpened(MenuModel menu) {
        // When menu is the same object the presenter holds, this returns false without consulting
        // the callback.
        if (menu == ((l_2) this.target).w) {
            return false;
        }
        l_2 presenter = (l_2) this.target;
        ((SubMenuModel) menu).item.getClass();
        presenter.getClass();
        PresenterCallback callback = ((l_2) this.target).y;
        if (callback != null) {
            return callback.onSubMenuOpened(menu);
        }
        return false;
    }

    @Override // RedrawListener
    public final void onRedraw() {
        ((View) ((Panel) this.target).contentView.getParent()).invalidate();
    }

    public final void onEvent() {
    }

    @Override
    public final void onAuthError(CharSequence errString) {
        a_2.H(errString, "errString");
    }

    @Override
    public final void onFailure() {
        // Target must be a StatusHolder; its status is passed to StatusCheck.verify.
        StatusCheck.verify(((StatusHolder) this.target).status);
    }

    @Override
    public final void onHttpError(WebResourceResponse errorResponse) {
        a_2.H(errorResponse, "errorResponse");
    }

    @Override
    public final void onHttpAuthRequest(HttpAuthHandler handler, String host, String realm) {
        a_2.H(handler, "handler");
    }

    @Override
    public final void onSslError(SslError error, SslErrorHandler handler) {
        a_2.H(error, "error");
        a_2.H(handler, "handler");
    }

    @Override
    public final void pageFinished(String url) {
        a_2.H(url, "url");
        // With a BrowserDialogFragment target (kind 0), a finished page is reported as
        // onUpdateSkipped, while pageStarted reports onUpdateUrlOpened, both on the fragment's
        // dialog listener.
        UpdateListener dialogListener = ((BrowserDialogFragment) this.target).dialogListener;
        if (dialogListener != null) {
            ((CompositeListener) dialogListener).onUpdateSkipped(url);
        } else {
            a_2.u1("dialogListener");
            throw null;
        }
    }

    public void onStatusChanged(int i) {
    }

    @Override
    public final void onProgressChanged(int i, String url) {
        a_2.H(url, "url");
        // The progress bar hides once progress passes 60, so 61 hides it and 60 leaves it visible;
        // onPageStarted shows it again for the next load.
        if (i > 60) {
            ((InternalBrowser) this.target).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageStarted(String url) {
        a_2.H(url, "url");
        ((InternalBrowser) this.target).progressBar.setVisibility(View.VISIBLE);
        // The browser's own progress bar is shown first, then the browser's listener, if one is
        // set, gets the url.
        BrowserListener listener = ((InternalBrowser) this.target).getListener$framework_release();
        if (listener != null) {
            listener.pageStarted(url);
        }
    }

    @Override
    public final void onPageFinished(String url) {
        a_2.H(url, "url");
        BrowserListener listener = ((InternalBrowser) this.target).getListener$framework_release();
        if (listener != null) {
            listener.pageFinished(url);
        }
    }

    @Override
    public final void pageStarted(String url) {
        a_2.H(url, "url");
        UpdateListener dialogListener = ((BrowserDialogFragment) this.target).dialogListener;
        if (dialogListener != null) {
            ((CompositeListener) dialogListener).onUpdateUrlOpened(url);
        } else {
            a_2.u1("dialogListener");
            throw null;
        }
    }

    @Override
    public void onError(LoadError error) {
    }

    public Typeface createTypefaceFromResources(Context context, Resources resources, int i, String str, int i2) {
        // Copies the raw font resource into a temporary file and loads the Typeface from its path;
        // a missing temp file, a failed copy or a RuntimeException while loading each give null.
        File tempFile = ConfigParser.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (ConfigParser.copyResourceToFile(tempFile, resources, i)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // Deleting in finally runs after Typeface.createFromFile has read the file and whether
            // or not loading succeeded.
            tempFile.delete();
        }
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        // Same temp-file path as createTypefaceFromResources, but the bytes come from inputStream,
        // which is not closed here; createTypefaceFromUri closes it itself.
        File tempFile = ConfigParser.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (ConfigParser.copyToFile(inputStream, tempFile)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createTypefaceFromUri(Context context, ProviderFont[] fonts, int i) {
        InputStream inputStream = null;
        // An empty list returns null before findBestFont, which would otherwise return null and
        // make bestFont.uri throw.
        if (fonts.length < 1) {
            return null;
        }
        ProviderFont bestFont = findBestFont(i, fonts);
        try {
            inputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            // Runs with inputStream still null when openInputStream threw.
            ConfigParser.closeQuietly(inputStream);
        }
    }

    public ProviderFont findBestFont(int i, ProviderFont[] fonts) {
        // Bit 0 of i asks for bold (weight 700, else 400) and bit 1 for italic. Each candidate
        // scores twice its weight distance plus 1 for a style mismatch, and the lowest score wins.
        // Example: i = 3 wants 700 italic; a 700 upright font scores 0*2+1 = 1 and a 600 italic
        // font scores 100*2+0 = 200, so the upright bold font is chosen.
        int targetWeight = 700;
        boolean italic = false;
        if ((i & 1) == 0) {
            targetWeight = 400;
        }
        if ((i & 2) != 0) {
            italic = true;
        }
        ProviderFont best = null;
        int bestScore = Integer.MAX_VALUE;
        for (ProviderFont candidate : fonts) {
            // Doubling the weight gap makes any weight difference of at least 1 cost 2 or more,
            // more than the italic penalty of 1, so weight is matched first and style only breaks
            // ties.
            int score = (Math.abs(candidate.weight - targetWeight) * 2) + (candidate.italic == italic ? 0 : 1);
            // The strict comparison keeps the earlier candidate when scores are equal.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public static Object findBestMatch(Object[] candidates, int i, FontFieldSelector selector) {
        // Same scoring as findBestFont, but the selector's kind says whether candidates are
        // ProviderFont (0) or FontFileEntry (anything else), and both weight and italic are read
        // through that choice; an empty array gives null.
        int targetWeight = 700;
        boolean italic = false;
        if ((i & 1) == 0) {
            targetWeight = 400;
        }
        if ((i & 2) != 0) {
            italic = true;
        }
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            int weight;
            switch (selector.kind) {
                case 0:
                    weight = ((ProviderFont) candidate).weight;
                    break;
                default:
                    weight = ((FontFileEntry) candidate).weight;
                    break;
            }
            boolean candidateItalic;
            switch (selector.kind) {
                case 0:
                    candidateItalic = ((ProviderFont) candidate).italic;
                    break;
                default:
                    candidateItalic = ((FontFileEntry) candidate).italic;
                    break;
            }
            int score = (Math.abs(weight - targetWeight) * 2) + (candidateItalic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public Typeface createTypefaceFromFamily(Context context, FontFamilyEntry family, Resources resources, int i) {
        long nativeInstance = 0;
        // Selector kind 1 reads the family's entries as FontFileEntry.
        FontFileEntry entry = (FontFileEntry) findBestMatch(family.entries, i, new FontFieldSelector(1));
        if (entry == null) {
            return null;
        }
        Typeface typeface = TypefaceLoader.impl.createTypefaceFromResources(context, resources, entry.resourceId, entry.fileName, i);
        if (typeface != null) {
            // A loaded typeface is stored in TypefaceLoader.cache under a key built from the
            // resources, resource id, file name and style i.
            TypefaceLoader.cache.put(TypefaceLoader.createCacheKey(resources, entry.resourceId, entry.fileName, 0, i), typeface);
        }
        if (typeface != null) {
            try {
                // Reads Typeface's native_instance field by reflection to key the family map by
                // the native handle; when the field is missing or inaccessible, the error is
                // logged and nativeInstance stays 0.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A zero handle is not stored, so a failed reflection leaves the map unchanged while the
        // typeface is still returned; target must be the kind 24 ConcurrentHashMap.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.target).put(Long.valueOf(nativeInstance), family);
        }
        return typeface;
    }

    @Override // androidx.appcompat.widget.l2_2
    public final void l(MenuModel menu, MenuEntry item) {
        ((NestedMenuPopup) this.target).handler.removeCallbacksAndMessages(null);
        int size = ((NestedMenuPopup) this.target).openMenus.size();
        int i = 0;
        // Linear search for the open-menu entry whose owner is this menu; i becomes -1 when the
        // menu is not open, and then nothing is scheduled.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((OpenMenuInfo) ((NestedMenuPopup) this.target).openMenus.get(i)).ownerMenu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        // The entry after the found one in openMenus, or null when the found entry is the last.
        OpenMenuInfo nextInfo = next < ((NestedMenuPopup) this.target).openMenus.size()
                ? (OpenMenuInfo) ((NestedMenuPopup) this.target).openMenus.get(next)
                : null;
        Handler handler = ((NestedMenuPopup) this.target).handler;
        // The action is posted 200 ms after now on the uptime clock with menu as its token, so p
        // can cancel it for this menu alone before it runs.
        handler.postAtTime(new DelayedMenuAction(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override // androidx.appcompat.widget.l2_2
    public final void p(MenuModel menu, MenuItem menuItem) {
        ((NestedMenuPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onCancelled() {
        // Kind 0 runs the same close sequence as ActionClickListener kind 0; any other kind
        // ignores the cancel.
        switch (kind) {
            case 0:
                BrowserDialogFragment fragment = (BrowserDialogFragment) this.target;
                fragment.isDisplaying = false;
                fragment.updateVisibility(false, false);
                UpdateListener dialogListener = fragment.dialogListener;
                if (dialogListener != null) {
                    ((CompositeListener) dialogListener).onUpdateDismissed();
                    return;
                } else {
                    a_2.u1("dialogListener");
                    throw null;
                }
            default:
                return;
        }
    }

    @Override // InsetsListener
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        InsetsLayout coordinatorLayout = (InsetsLayout) this.target;
        // Work happens only when the insets differ from those last stored on the layout; equal
        // insets are returned unchanged and no relayout is requested.
        if (!ObjectHelper.equal(coordinatorLayout.H, insets)) {
            coordinatorLayout.H = insets;
            boolean z = insets.getTopInset() > 0;
            coordinatorLayout.I = z;
            // The layout skips drawing only when the top inset is 0 and it has no background; a
            // top inset of 24 keeps drawing on.
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            // Insets already consumed are not offered to the children.
            if (!insets.impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    // Only children that fit system windows and have a behavior get the insets, in
                    // child order, each receiving what the previous behavior returned.
                    if (ViewInsetsSupport.getFitsSystemWindows(childAt)) {
                        ChildBehavior behavior = ((ChildLayoutParams) childAt.getLayoutParams()).behavior;
                        if (behavior != null) {
                            insets = behavior.onApplyInsets(insets);
                            // stop once a child behavior has consumed the insets
                            if (insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            // Layout is requested whenever the insets changed, even when no child received them.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override // ContentSource
    public final ButtonIcon createRenderer() {
        // Kind 3 only; target must be the Side passed to the constructor.
        return new ToggleNativeSideMenu(((Side) this.target).value);
    }

    @Override
    public final ClipData getClip() {
        // Kind 27 getters read straight through to the wrapped ContentInfo.
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final String toString() {
        // Only kind 27 has its own text, the ContentInfo's string inside ContentInfoCompat{...};
        // other kinds use Object's default.
        switch (kind) {
            case 27:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
