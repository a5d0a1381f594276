/*
 * Hosts the app's main screen and forwards most of its work to a MainScreenPresenter built in the
 * constructor over an ActivityView delegate, whose tabs, config, plugin host, connection monitor
 * and coroutine scope the lifecycle methods read and change. Each of onCreate, onStart, onResume,
 * onPause, onStop and onDestroy dispatches the matching LifecycleEvents value to the plugin
 * listeners; onStart and onStop also toggle connectivity watching, and onResume reattaches a
 * keyboard listener. Activity results take two routes: request 987 returns picked or captured
 * files to the stored WebView file callback, and other codes may carry a barcode scan that is
 * written into the selected tab's pending callback URL and loaded. Permission results are matched
 * to the presenter's queued requests, and back presses walk a fixed chain of handlers before
 * reaching the system. Static helpers queue downloads, turn images upright by EXIF orientation and
 * call the framework's back handling.
 */
package app.main;

import app.browser.ActionClickListener;
import app.browser.UnreachableCast;
import app.browser.DispatchLambda;
import app.browser.RunnableTask;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.v_2;
import kotlin.NoWhenBranchMatchedException;

import app.bridge.JsBridge;
import app.config.Config;
import config.ConfigManager;
import app.core.ConnectionMonitor;
import app.core.ConnectionObserver;
import app.core.ConnectivityCallback;
import app.core.ConnectivityChecker;
import app.core.LifecycleEvents;
import app.core.PluginHost;
import app.core.PluginManager;
import app.core.ViewLoadCoroutine;
import app.dialog.NoConnectionDialog;
import prompts.ActivityRequest;
import app.exif.ExifData;
import app.exif.ExifValue;
import androidx.core.net.UriKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import checks.LoggedInStateCheck;
import app.ui.keyboard.KeyboardVisibilityListener;
import app.ui.keyboard.LayoutListenerCleaner;
import app.ui.keyboard.ListenerReferences;
import app.lists.ListUtils;
import app.logging.DebugLog;
import app.login.LoginSection;
import app.maps.MapUtils;
import app.permission.PermissionQueue;
import app.permission.PermissionRequest2;
import nativeview.bridge.PermissionRequester;
import nativeview.bridge.PermissionState;
import com.google.zxing.integration.android.IntentIntegrator;
import app.scopes.Scopes;
import app.startup.StartupTask;
import app.text.StringUtils;
import app.modules.ActivityTracker;
import kotlin.Pair;
import app.util.AppUtils;
import app.webview2.BrowserTaskDispatcher;
import app.webview2.DeepLinkHandler;
import app.webview2.WebViewController;
import app.webview2.WebSection;

import com.mivario.mobile.framework.section.elements.features.BarcodeDelegate;
import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.pcrichard.MainActivity;
import com.google.gson.internal.bind.a_2;
import com.gpshopper.pcrichard.R;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The constructor casts itself to MainActivity, so constructing any other subclass fails with a
 * ClassCastException.
 */
public abstract class MainActivityBase extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public int pendingState;
    /**
     * True from onStart until onStop.
     */
    public boolean isStarted;
    public Handler handler;
    /**
     * WebView file-chooser callback; onActivityResult for request 987 hands it the chosen URIs
     * once and then clears it.
     */
    public ValueCallback filePathCallback;
    /**
     * Photo target used when a chooser result carries neither ClipData nor a data URI, which the
     * code treats as a camera capture.
     */
    public Uri cameraImageUri;
    public InternalBrowser internalBrowser;
    public final ActivityView activityDelegate;
    public final MainScreenPresenter controller;
    public final ArrayList tabs;
    /**
     * Kept across resumes so the next onResume can detach the previous global-layout listener
     * before adding a new one.
     */
    private KeyboardVisibilityListener activeKeyboardListener;
    /**
     * Lifecycle callbacks registered on the Application in onResume; held so a later onResume
     * unregisters them first.
     */
    private LayoutListenerCleaner activeLayoutCleaner;

    public MainActivityBase() {
        // Registers this instance in static tracker fields at construction time, before onCreate
        // runs, so the tracker points at the newest activity.
        ActivityTracker.currentActivity = this;
        ActivityTracker.browserController = new ActivityKoinProvider((MainActivity) this);

        // The presenter is built over this delegate, so the delegate must exist first.
        this.activityDelegate = new ActivityView(this);
        this.controller = new MainScreenPresenter(this.activityDelegate);
        this.tabs = new ArrayList<>();
        new ArrayList<>();
    }

    // Rewrites the image file behind the URI rotated by the given angle.
    public static void rotateImage(final Uri uri, final float degrees) {
        try {
            // Only file-scheme URIs can be turned into a path here; fixOrientation calls this only
            // after checking the scheme.
            final String absolutePath = UriKt.toFile(uri).getAbsolutePath();
            final Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath);
            decodeFile.getByteCount();
            DebugLog.debug(new Object[0]);
            // The decoded bitmap is already in memory, so the file can be removed and then
            // recreated at the same absolute path below.
            UriKt.toFile(uri).delete();
            final Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Filtering smooths the rotation; turning a 4000x3000 image by 90 degrees yields a
            // 3000x4000 bitmap.
            final Bitmap rotatedBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
            rotatedBitmap.getByteCount();
            DebugLog.debug();
            final FileOutputStream fileOutputStream = new FileOutputStream(absolutePath);
            // Writes JPEG at quality 95 regardless of the source file's format.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
        } catch (Throwable throwable) {
            // Any failure, including a null bitmap from an unreadable file, is rethrown unchecked
            // as the original exception.
            throw sneakyThrow(throwable);
        }
    }

    // Turns a file image upright according to its EXIF orientation.
    public static Uri[] fixOrientation(final Uri uri) {
        // Non-file URIs, such as content URIs, are returned untouched in a one-element array.
        if (a_2.t(uri.getScheme(), "file")) {
            final ExifData exif = new ExifData(UriKt.toFile(uri).getAbsolutePath());
            final ExifValue attribute = exif.getAttribute("Orientation");
            int orientation;
            if (attribute != null) {
                try {
                    // A missing or non-numeric Orientation tag falls back to 1, which causes no
                    // rotation.
                    orientation = attribute.getIntValue(exif.byteOrder);
                } catch (NumberFormatException e) {
                    orientation = 1;
                }
            } else {
                orientation = 1;
            }
            DebugLog.debug(new Object[0]);
            // EXIF values map to clockwise turns: 3 to 180, 6 to 90, 8 to 270; any other value
            // leaves the file as it is.
            if (orientation == 3) {
                rotateImage(uri, 180.0F);
            } else if (orientation == 6) {
                rotateImage(uri, 90.0F);
            } else if (orientation == 8) {
                rotateImage(uri, 270.0F);
            }
        }
        // The single-element array matches the Uri[] shape the file chooser callback receives.
        return new Uri[] { uri };
    }

    /**
     * Queues a system download for a URL, sending the WebView's cookies and the given user agent
     * so the server sees the same session as the page.
     */
    public static final void downloadFile(final MainActivityBase mainActivityBase, final String url, final String mimeType, final String userAgent, final String contentDisposition) {
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        final String cookie = CookieManager.getInstance().getCookie(url);
        request.setMimeType(mimeType);
        request.addRequestHeader("cookie", cookie);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading a document...");
        // Visibility 1 keeps the notification shown while downloading and after it completes.
        request.setNotificationVisibility(1);
        // Saves into the public Downloads directory under a name from URLUtil.guessFileName, for
        // example a URL ending in report.pdf yields report.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
        final DownloadManager systemService = (DownloadManager) mainActivityBase.getSystemService("download");
        a_2.E(systemService);
        systemService.enqueue(request);
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(mainActivityBase, "Downloading File", 1).show();
    }

    /**
     * Static entry to the framework back handling, bypassing this class's onBackPressed override.
     */
    public static final void superBackPressed(final MainActivityBase mainActivityBase) {
        mainActivityBase.superOnBackPressed();
    }

    /**
     * Adds the update prompt on top of main_container's existing children; the update button gets
     * the URL and container, and the skip button is only shown and wired, with onSkip, when
     * canSkip is true.
     */
    public final void showUpdateView(final String url, final boolean canSkip, final Function0 onSkip) {
        final ViewGroup container = (ViewGroup) this.findViewById(R.id.main_container);
        final View inflate = this.getLayoutInflater().inflate(R.layout.update_view, container, false);
        container.addView(inflate);
        inflate.findViewById(R.id.update_button).setOnClickListener(new app.main.ActionClickListener(this, url, container));
        if (canSkip) {
            final View viewById = inflate.findViewById(R.id.skip_update_button);
            viewById.setOnClickListener(new app.main.ActionClickListener(container, inflate, onSkip));
            viewById.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request 987 feeds the WebView file chooser; any other code is inspected for a barcode scan
     * only when the selected tab's bridge has a pending callback URL, and other codes that yield
     * no URL to load are passed to the superclass.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        String webLink = null;
        boolean handled = true;
        // File chooser result
        if (requestCode == 987) {
            Uri[] uris;
            // -1 is RESULT_OK; any other result code sends an empty array so the page's chooser is
            // released without files.
            if (resultCode == -1) {
                // Multiple picks arrive as ClipData and are passed on in item order without
                // orientation fixing.
                if (data != null && data.getClipData() != null) {
                    a_2.E(data);
                    final ClipData clipData = data.getClipData();
                    a_2.E(clipData);
                    final ArrayList<Uri> resultArray = new ArrayList<>();
                    final int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        final Uri uri = clipData.getItemAt(i).getUri();
                        resultArray.add(uri);
                    }
                    uris = resultArray.toArray(new Uri[0]);
                } else {
                    Uri selected;
                    if (data != null && data.getData() != null) {
                        a_2.E(data);
                        selected = data.getData();
                    } else {
                        // With no data URI the result is taken to be a camera capture already
                        // written to cameraImageUri.
                        selected = this.cameraImageUri;
                    }
                    a_2.E(selected);
                    // Only this single-URI path is rotated upright by EXIF orientation.
                    uris = fixOrientation(selected);
                }
            } else {
                uris = new Uri[0];
            }
            final ValueCallback callback = this.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(uris);
            }
            // Cleared so a later chooser call cannot receive this result twice.
            this.filePathCallback = null;
        } else {
            final MainScreenPresenter controller = this.controller;
            // Scan results always belong to the currently selected tab's bridge.
            final WebSection webSection = (WebSection) controller.tabs.get(controller.selectedTab);
            final JsBridge jsBridge = webSection.jsBridge;
            // An empty callback URL means no scan is pending, so webLink stays null and the result
            // falls through to the superclass.
            if (((String) jsBridge.callbackUrl).length() != 0) {
                final int scanCode = IntentIntegrator.REQUEST_CODE;
                v_2 scanResult;
                // Barcode scanner result
                if (requestCode == 49374) {
                    // On RESULT_OK the result is built from the scanner's SCAN_RESULT extras; a
                    // missing orientation extra reads as Integer.MIN_VALUE and becomes null.
                    if (resultCode == -1) {
                        final String contents = data.getStringExtra("SCAN_RESULT");
                        final String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
                        final byte[] rawBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES");
                        final int orientationExtra = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                        final Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
                        final String errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                        final String imagePath = data.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                        scanResult = new v_2(contents, formatName, rawBytes, orientation, errorCorrectionLevel, imagePath);
                    } else {
                        scanResult = new v_2(3);
                    }
                } else {
                    // Any request code other than 49374 produces no scan result and therefore no
                    // page load.
                    scanResult = null;
                }
                if (scanResult != null && (String) scanResult.b != null) {
                    DebugLog.debug(new Object[0]);
                    final BarcodeDelegate delegate = (BarcodeDelegate) jsBridge.delegate;
                    // The delegate may claim the value for itself; in that case the callback URL
                    // stays set and no page loads.
                    if (!delegate.shouldOverrideValueProcessing((String) scanResult.b, (String) scanResult.c)) {
                        final String callbackUrl = (String) jsBridge.callbackUrl;
                        final BarcodeDelegate valueDelegate = (BarcodeDelegate) jsBridge.delegate;
                        final String formatName = Uri.encode(valueDelegate.onValue((String) scanResult.b, (String) scanResult.c));
                        // The delegate's value is URI-encoded and put in place of the %@
                        // placeholder, for example scan?code=%@ with value 12 34 becomes
                        // scan?code=12%2034.
                        webLink = StringUtils.replace(callbackUrl, "%@", formatName);
                        // Cleared once consumed so the next activity result is not treated as a
                        // pending scan.
                        jsBridge.callbackUrl = "";
                    }
                }
            }
            if (webLink != null) {
                final WebViewController controller2 = webSection.controller;
                // The tab's controller gets first refusal; only URLs it does not override are
                // loaded in its WebView.
                if (!controller2.shouldOverrideUrl(webLink)) {
                    controller2.view.loadUrl(webLink);
                }
            } else {
                handled = false;
            }
            if (!handled) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Back priority: full-screen browser, then the login section during auth states 3 and 4, then
     * the selected tab's own back handling, then a jump to the home tab, and finally the system's
     * default handling.
     */
    @Override
    public void onBackPressed() {
        final MainScreenPresenter controller = this.controller;
        final Iterator iterator = ((PluginManager) controller.pluginHost).listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
        final com.mivario.mobile.framework.MainScreenPresenter.View view = controller.view;
        if (view.isShowingFullScreenBrowser()) {
            // The full-screen browser may consume back itself; if it does not, it is closed rather
            // than passing the press on.
            if (!view.onFullScreenBrowserBackButton()) {
                view.hideFullScreenBrowser();
            }
        } else {
            final int authState = controller.authState;
            if (authState == 3 || authState == 4) {
                final LoginSection loginSection = controller.loginSection;
                if (loginSection == null) {
                    a_2.u1("loginSection");
                    throw null;
                }
                if (loginSection.handleBack()) {
                    return;
                }
            } else if (!controller.tabs.isEmpty()) {
                if (((WebSection) controller.tabs.get(controller.selectedTab)).handleBack()) {
                    return;
                }
                final int selectedTab = controller.selectedTab;
                final Config config = controller.config;
                if (config == null) {
                    a_2.u1("config");
                    throw null;
                }
                // With home tab 0 and tab 2 selected, back switches to tab 0; a further back on
                // tab 0 reaches the system.
                final int homeTab = config.loadOrder.defaultSection;
                if (selectedTab != homeTab) {
                    controller.selectTab(homeTab);
                    return;
                }
            }
            // Reached when no earlier step consumed the press, including when the tab list is
            // empty.
            view.sendBackButtonClickToSystem();
        }
    }

    /**
     * Builds the main layout, sets up the no-connection dialog and its connectivity listener,
     * shows a splash screen, then prepares the presenter with auth state 2 and launches startup
     * work on the presenter's scope.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes null, so the superclass restores no saved instance state.
        super.onCreate(null);
        this.setContentView(R.layout.main_activity);
        final ViewGroup viewGroup = (ViewGroup) this.findViewById(R.id.progress_container);
        // Cleared so the splash screen added below is the container's only child.
        viewGroup.removeAllViews();
        final MainActivity activity = (MainActivity) this;
        final NoConnectionDialog progressDialog = (NoConnectionDialog) activity.viewModelLazy.getValue();
        progressDialog.dialog = new Dialog(activity, R.style.CustomDialog);
        final PermissionRequester monitor = PermissionRequester.instance;
        if (monitor == null) {
            a_2.u1("instance");
            throw null;
        }
        final ConnectionObserver connection = monitor.state;
        final int ordinal = LoggedInStateCheck.stateOf(((ConnectivityChecker) ((ConnectionMonitor) connection).connectionStateLazy.getValue()).connected.get()).ordinal();
        // Only validates the connection state's ordinal; anything beyond the three known states
        // throws.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
        DebugLog.info(new Object[0]);
        final ActivityRequest listener = new ActivityRequest(progressDialog, activity);
        // Queued on the shared requester so the dialog hears later connectivity changes.
        monitor.pending.add(listener);
        final Dialog a2 = progressDialog.dialog;
        if (a2 != null) {
            a2.setCancelable(false);
        }
        final Dialog a3 = progressDialog.dialog;
        if (a3 != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView
            // on the next step.
            a3.requestWindowFeature(1);
        }
        final Dialog a4 = progressDialog.dialog;
        if (a4 != null) {
            a4.setContentView(R.layout.dialog_no_connection);
        }
        final Dialog a5 = progressDialog.dialog;
        if (a5 != null) {
            final View button = (Button) a5.findViewById(R.id.btn_no_connection_ok);
            if (button != null) {
                button.setOnClickListener(new ActionClickListener(1, activity));
            }
        }
        // The state is read again after setup; ordinals 0, 1 and 2 map to 1, 2 and 3, and only
        // ordinal 1 updates the dialog at once.
        final int ordinal2 = LoggedInStateCheck.stateOf(((ConnectivityChecker) ((ConnectionMonitor) connection).connectionStateLazy.getValue()).connected.get()).ordinal();
        int n3 = 1;
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                if (ordinal2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                n3 = 3;
            } else {
                n3 = 2;
            }
        }
        if (n3 == 2) {
            progressDialog.update(activity, false);
        }
        final View splash = View.inflate(activity, R.layout.splash_screen, null);
        viewGroup.addView(splash);
        final MainScreenPresenter controller = this.controller;
        final PluginHost pluginHost = controller.pluginHost;
        final com.mivario.mobile.framework.MainScreenPresenter.View view = controller.view;
        final List addedPlugins = view.getAddedPlugins();
        ((PluginManager) pluginHost).plugins.addAll(addedPlugins);
        // Plugins supplied by the view are added before prepare runs.
        controller.prepare();
        controller.setAuthState(2);
        util.AppUtils.userAgent = view.getConfigUserAgent();
        final StartupTask startupTask = new StartupTask(controller, null);
        // Startup runs as a coroutine on the presenter's scope, which onDestroy cancels.
        a_2.y0(controller.scope, null, 0, startupTask, 3);
        // CREATE is dispatched last, after the startup coroutine has been launched.
        LoggedInStateCheck.dispatch(((PluginManager) controller.pluginHost).listeners, LifecycleEvents.CREATE);
    }

    /**
     * Tears down in order: cancel the presenter scope, detach the config listener and clear the
     * config manager's state, send DESTROY to plugins, then destroy the presenter.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        final MainScreenPresenter controller = this.controller;
        Scopes.cancel(controller.scope);
        final ConfigManager configManager = (ConfigManager) controller.configManager;
        final ConfigConsumer configListener = controller.configListener;
        configManager.listeners.remove(configListener);
        configManager.state = null;
        LoggedInStateCheck.dispatch(((PluginManager) controller.pluginHost).listeners, LifecycleEvents.DESTROY);
        controller.destroy();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one.
        this.setIntent(intent);
        final MainScreenPresenter controller = this.controller;
        final String deeplinkUrl = controller.view.getDeepLinkUrl();
        // A handled deep link always opens in the home tab, switching to it first when another tab
        // is selected.
        if (controller.canHandleDeepLink(deeplinkUrl)) {
            final Config config = controller.config;
            if (config == null) {
                a_2.u1("config");
                throw null;
            }
            final int homeTab = config.loadOrder.defaultSection;
            if (homeTab != controller.selectedTab) {
                controller.selectTab(homeTab);
            }
            final DeepLinkHandler deepLinkHandler = ((WebSection) controller.tabs.get(homeTab)).deepLinkHandler;
            a_2.E(deeplinkUrl);
            deepLinkHandler.open(deeplinkUrl);
        }
    }

    /**
     * Forwards only PAUSE to the plugin listeners.
     */
    @Override
    public final void onPause() {
        super.onPause();
        LoggedInStateCheck.dispatch(((PluginManager) this.controller.pluginHost).listeners, LifecycleEvents.PAUSE);
    }

    /**
     * Matches the result to the first queued request with the same code; unmatched codes go to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        final MainScreenPresenter controller = this.controller;
        final PermissionQueue permissionQueue = controller.logger;
        final Iterator iterator = permissionQueue.requests.iterator();
        PermissionRequest2 request = null;
        while (iterator.hasNext()) {
            final PermissionRequest2 next = (PermissionRequest2) iterator.next();
            if (next.requestCode == requestCode) {
                request = next;
                break;
            }
        }
        boolean handled;
        if (request != null) {
            final ArrayList list = new ArrayList<>(grantResults.length);
            for (final int result : grantResults) {
                // 0 is PERMISSION_GRANTED; every other value counts as denied.
                list.add(result == 0 ? PermissionState.GRANTED : PermissionState.DENIED);
            }
            final int length = permissions.length;
            // Pairs permission names with states up to the shorter of the two arrays, for example
            // permissions [A, B] with results [0, -1] give {A: GRANTED, B: DENIED}.
            final ArrayList list2 = new ArrayList<>(Math.min(ListUtils.sizeOrDefault(list, 10), length));
            int n3 = 0;
            for (final Object state : list) {
                if (n3 >= length) {
                    break;
                }
                list2.add(new Pair(permissions[n3], state));
                n3++;
            }
            final Map results = MapUtils.toMap(list2);
            // An empty result, as when the system interrupts the request and returns empty arrays,
            // sets refCount to 2 instead of delivering.
            if (results.isEmpty()) {
                request.refCount = 2;
            } else {
                permissionQueue.deliver(request, results);
            }
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final BrowserTaskDispatcher dispatcher = new BrowserTaskDispatcher(5, this);
        // Rejects windows using SOFT_INPUT_ADJUST_NOTHING, which would stop the window from
        // resizing; 0xF0 isolates the adjust bits and 0x30 is that mode.
        if ((this.getWindow().getAttributes().softInputMode & 0xF0 & 0x30) == 0x30) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        // Listens on the first child of android.R.id.content, the activity's root layout.
        final View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // The previous listener and lifecycle callbacks are removed first, so repeated resumes
        // keep one of each.
        if (this.activeKeyboardListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.activeKeyboardListener);
        }
        if (this.activeLayoutCleaner != null) {
            this.getApplication().unregisterActivityLifecycleCallbacks(this.activeLayoutCleaner);
        }
        final KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener(contentView, dispatcher);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        this.activeKeyboardListener = keyboardListener;
        final ListenerReferences references = new ListenerReferences(this, keyboardListener);
        this.activeLayoutCleaner = new LayoutListenerCleaner(this, references);
        this.getApplication().registerActivityLifecycleCallbacks(this.activeLayoutCleaner);
        final MainScreenPresenter controller = this.controller;
        // Login is rechecked only once the view's delay has passed since the last load: delay
        // 60000 and last load 1000 give 61000, so a resume at 70000 rechecks and records 70000.
        final long nextCheck = controller.view.getLoginCheckDelay() + controller.lastLoadTime;
        if (nextCheck < System.currentTimeMillis()) {
            controller.lastLoadTime = System.currentTimeMillis();
            controller.checkLoginOnForeground(true);
        }
        LoggedInStateCheck.dispatch(((PluginManager) controller.pluginHost).listeners, LifecycleEvents.RESUME);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isStarted = true;
        (this.handler = new Handler()).postDelayed(new RunnableTask(0, this), 100L);
        final MainScreenPresenter controller = this.controller;
        final ConnectionMonitor connectionMonitor = (ConnectionMonitor) controller.connectionMonitor;
        // Marks the monitor started; onStop clears the flag.
        connectionMonitor.started.set(true);
        final ConnectivityChecker connectivityChecker = (ConnectivityChecker) connectionMonitor.connectionStateLazy.getValue();
        final DispatchLambda dispatchLambda = new DispatchLambda(1, connectionMonitor);
        final Job job = connectivityChecker.listener;
        // Any earlier watcher job and network callback are cancelled and unregistered before new
        // ones are made, so repeated starts do not stack them.
        if (job != null) {
            job.cancel(null);
        }
        final ConnectivityCallback callback = connectivityChecker.callback;
        if (callback != null) {
            final ConnectivityManager connectivityManager = callback.checker.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(callback);
            }
        }
        connectivityChecker.callback = new ConnectivityCallback(connectivityChecker);
        // The new watcher runs on the main scope and reports through dispatchLambda.
        connectivityChecker.listener = a_2.y0(Scopes.mainScope(), null, 0, new ViewLoadCoroutine(connectivityChecker, dispatchLambda, 0), 3);
        LoggedInStateCheck.dispatch(((PluginManager) controller.pluginHost).listeners, LifecycleEvents.START);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both isStarted and the monitor's started flag return to false.
        this.isStarted = false;
        final MainScreenPresenter controller = this.controller;
        ((ConnectionMonitor) controller.connectionMonitor).started.set(false);
        LoggedInStateCheck.dispatch(((PluginManager) controller.pluginHost).listeners, LifecycleEvents.STOP);
    }

    /**
     * Returns the presenter's own tab list, not a copy, so callers see and cause live changes.
     */
    public final List getNavigationItems() {
        return this.controller.tabs;
    }

    public final void setOverlay(final View view) {
        // -1 is MATCH_PARENT in both directions, so the overlay fills the whole container.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ((ViewGroup) this.findViewById(R.id.user_overlay_container)).addView(view);
    }

    /**
     * Subclasses place their own views into the given container.
     */
    public abstract void attachViews(final ViewGroup container);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs the framework back handling that onBackPressed overrides; superBackPressed exposes it
     * statically.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
