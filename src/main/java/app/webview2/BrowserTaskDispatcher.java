/*
 * One object serves many single-method callback interfaces. Each instance is built with a kind
 * number and a source object, and the methods cast the source to the type they need. Methods that
 * cover several kinds switch on kind, with the default branch taking every unlisted kind. Other
 * methods ignore kind and assume their own source type, so a wrong source fails with a
 * ClassCastException. The work covers building login-fill scripts, uploading a gzipped request
 * over HTTP, reading event-store tables, handling content committed by a keyboard, building
 * components from a container and reacting to tab selection.
 */
package app.webview2;

import ai.meldavex.device.DeviceInfoManager;
import ai.meldavex.device.RequestNotificationAuthorizationActivity;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.core.StateAction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.collections.LoggedInStateCheck;

import app.viewcompat.ContentCompat;

import app.inject.Qualifier;

public final class BrowserTaskDispatcher implements app.scripts.ScriptProvider, app.transform.Transformer,
    app.tasks.ResultListener, androidx.activity.result.ActivityResultCallback,
    androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, app.selection.ItemCheckListener,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, app.input.PreviewProvider, app.tasks.Marker,
    app.inject.ComponentFactory, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
  public final int kind;
  public final Object source;

  public BrowserTaskDispatcher(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  /**
   * Kind 6 returns a script that fills the username and password and then submits the form. Any
   * other kind fills only the username, or returns an empty string when the stored username is
   * empty. Values go through escapeForJs because they sit inside single-quoted JavaScript strings.
   */
  @Override
  public String getScript() {
    int kind = this.kind;
    Object source = this.source;
    switch (kind) {
      case 6: {
        app.login2.LoginInfo login = (app.login2.LoginInfo) source;
        com.google.gson.internal.bind.a_2.H(login, "$loginInfoRepository");
        String username = "window.FABuild.internal.fillUsernameInLoginForm('" + app.helpers.ConfigParser.escapeForJs(login.getUsername()) + "');\n";
        String password = "window.FABuild.internal.fillPasswordInLoginForm('" + app.helpers.ConfigParser.escapeForJs(login.getPassword()) + "');\n";
        // setTimeout defers the submit by 100 ms, so it runs after the fill calls have returned.
        String submit = "setTimeout(window.FABuild.internal.submitLoginForm, 100);";
        return app.browser.EasingCurves.joinScripts(username + password, submit);
      }
      default: {
        app.script.LoginScriptFactory state = (app.script.LoginScriptFactory) source;
        com.google.gson.internal.bind.a_2.H(state, "this$0");
        app.login2.LoginInfo login = state.credentialsStore;
        return (login.getUsername().length() > 0 ? 1 : 0) != 0 ? "window.FABuild.internal.fillUsernameInLoginForm('" + app.helpers.ConfigParser.escapeForJs(login.getUsername()) + "');\n" : "";
      }
    }
  }

  // Kind 0: a web section's pull-to-refresh. The page's start stops the spinner.
  @Override
  public void onRefresh() {
    ((WebSection) source).reload();
  }

  /**
   * Kind 9 posts one upload request and turns the HTTP outcome into an UploadResponse. Any other
   * kind drains a cursor into the source map. Every throwable, checked ones included, leaves
   * through rethrow unchanged.
   */
  @Override
  public Object transform(Object result) {
    try {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
        case 9: {
          app.transport.HttpTransport transport = (app.transport.HttpTransport) source;
          app.transport.UploadRequest request = (app.transport.UploadRequest) result;
          transport.getClass();
          URL url = request.url;
          String tag = app.helpers.ConfigParser.createTag("CctTransportBackend");
          if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
          }
          HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
          connection.setConnectTimeout(30000);
          connection.setReadTimeout(transport.readTimeout);
          connection.setDoOutput(true);
          // Redirects are not followed here. A 301, 302 or 307 is returned to the caller with the
          // Location header as the new URL and a zero wait.
          connection.setInstanceFollowRedirects(false);
          connection.setRequestMethod("POST");
          connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
          // The body is written through a GZIPOutputStream, so the request declares gzip as its
          // content encoding.
          connection.setRequestProperty("Content-Encoding", "gzip");
          connection.setRequestProperty("Content-Type", "application/json");
          connection.setRequestProperty("Accept-Encoding", "gzip");
          String apiKey = request.apiKey;
          if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
          }
          // try-with-resources closes the gzip stream, which writes its trailer before the
          // response code is read. ConnectException and UnknownHostException are subclasses of
          // IOException, so they are caught ahead of the broader clause. An unknown host therefore
          // gives a synthetic 500, while a failed encoding or other I/O error gives a 400.
          try (OutputStream outputStream = connection.getOutputStream();
              GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            transport.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
          } catch (ConnectException | UnknownHostException e) {
            app.helpers.ConfigParser.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new app.transport.UploadResponse(500, null, 0L);
          } catch (com.google.firebase.encoders.EncodingException | IOException e) {
            app.helpers.ConfigParser.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new app.transport.UploadResponse(400, null, 0L);
          }
          int responseCode = connection.getResponseCode();
          String ct = app.helpers.ConfigParser.createTag("CctTransportBackend");
          if (Log.isLoggable(ct, 4)) {
            Log.i(ct, String.format("Status Code: %d", responseCode));
          }
          String headerField = connection.getHeaderField("Content-Type");
          String res = "CctTransportBackend";
          app.helpers.ConfigParser.logHeader(headerField, res, "Content-Type: %s");
          app.helpers.ConfigParser.logHeader(connection.getHeaderField("Content-Encoding"), res, "Content-Encoding: %s");
          // Any code other than 200 and the three redirect codes returns with no redirect URL and
          // a zero wait. For example, 503 gives (503, null, 0).
          if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
              return new app.transport.UploadResponse(responseCode, null, 0L);
            }
            // Only a 200 reads the body. It is unzipped when the server marks it gzip, and the
            // wait time comes from the parsed server response.
            try (InputStream inputStream = connection.getInputStream();
                InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                    ? new GZIPInputStream(inputStream) : inputStream) {
              long waitMillis = app.transportmodel.ServerResponse.parse(
                  new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
              return new app.transport.UploadResponse(responseCode, null, waitMillis);
            }
          }
          String loc = connection.getHeaderField("Location");
          return new app.transport.UploadResponse(responseCode, new URL(loc), 0L);
        }
        default: {
          // Rows are grouped by event id. Column 0 is the id, and columns 1 and 2 form a
          // DropReason that is added to that id's set, which is created the first time the id
          // appears. For example, rows 7/a/b and 7/c/d give one entry for 7 with two reasons. The
          // method returns null, and its real result is the filled map.
          Map map = (Map) source;
          Cursor cursor = (Cursor) result;
          app.logging.LogTag logTag = app.eventstore.EventStore.TAG;
          while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set set = (Set) map.get(eventId);
            if (set == null) {
              set = new HashSet();
              map.put(eventId, set);
            }
            set.add(new app.eventstore.DropReason(cursor.getString(1), cursor.getString(2)));
          }
          return null;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void onActivityResult(Object result) {
    RequestNotificationAuthorizationActivity.onPermissionResult((RequestNotificationAuthorizationActivity) source, (Boolean) result);
  }

  @Override
  public void onResult(com.google.android.gms.tasks.Task task) {
    DeviceInfoManager.onFirebasePushTokenTask((kotlin.jvm.functions.Function2) source, task);
  }

  /**
   * Each kind runs one event-store job. Kind 10 runs a time check and returns its Integer, kind 11
   * runs a flush, and kind 12 reads the dropped-event table. Any other kind sends every event
   * returned by a query through the pruner's sender.
   */
  @Override
  public Object execute() {
    int kind = this.kind;
    Object source = this.source;
    switch (kind) {
      case 10: {
        app.eventstore.EventStore store = (app.eventstore.EventStore) (app.eventstore.StoreBase) source;
        long now = ((app.time.Clock) store.clock).now();
        // The age is the time since the store's start time. For example, now 5000 ms and start
        // 2000 ms give 3000.
        long age = now - store.timing.startMillis;
        return (Integer) store.query(new app.eventstore.TimeCheckTask(0, age, store));
      }
      case 11: {
        app.eventstore.EventStore store = (app.eventstore.EventStore) ((app.scheduling.StoreWrapper) source).store;
        store.getClass();
        store.query(new app.eventstore.FlushTask(store, 0));
        return null;
      }
      case 12: {
        app.eventstore.EventStore store = (app.eventstore.EventStore) (app.eventstore.StoreHolder) source;
        store.getClass();
        int result = app.data.ComponentSpec.NONE;
        app.core.Counter mapper = new app.core.Counter(11);
        HashMap counts = new HashMap();
        SQLiteDatabase database = store.openDatabase();
        // The read runs inside a transaction, which is marked successful only if readCursor
        // returns. endTransaction runs in finally either way, so a throw rolls the transaction
        // back.
        database.beginTransaction();
        try {
          String[] args = new String[0];
          Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", args);
          app.callbacks.CursorCallback queryTask = new app.callbacks.CursorCallback(store, counts, mapper, 4);
          app.data.ComponentSpec output = (app.data.ComponentSpec) app.eventstore.EventStore.readCursor(cursor, queryTask);
          database.setTransactionSuccessful();
          return output;
        } finally {
          database.endTransaction();
        }
      }
      default: {
        app.scheduling.LogEventPruner pruner = (app.scheduling.LogEventPruner) source;
        app.eventstore.EventStore store = (app.eventstore.EventStore) pruner.store;
        store.getClass();
        // Events are sent one at a time, and an empty query result sends nothing.
        Object expiredEvents = store.query(new app.transport.LogEventQuery(2));
        Iterable<app.model.LogEvent> events = (Iterable) expiredEvents;
        for (app.model.LogEvent event : events) {
          app.scheduling.EventSender sender = (app.scheduling.EventSender) pruner.sender;
          sender.send(event, 1, false);
        }
        return null;
      }
    }
  }

  /**
   * The result depends only on the request held as source. The spec argument does not change it.
   */
  @Override
  public com.google.android.gms.tasks.Task createPreview(Object spec) {
    app.preview.PreviewRequest request = (app.preview.PreviewRequest) source;
    app.preview.PreviewSpec s = (app.preview.PreviewSpec) spec;
    int[] sizes = app.preview.PreviewDefaults.SIZES;
    return app.helpers.ConfigParser.buildResult(request);
  }

  /**
   * Keyboard-committed content is handed to the source view as a ClipData. On API 25 and later,
   * when flag bit 1 is set, read permission on the content is requested first. If that request
   * throws, the commit is refused with false.
   */
  public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
    boolean result;
    View view = (View) source;
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 25 && (flags & 1) != 0) {
      try {
        content.requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return false;
      }
      Parcelable inputContentInfo = (Parcelable) content.unwrap();
      Bundle bundle;
      // The options are copied into a new Bundle, or a fresh one is made when they are null. This
      // leaves the caller's bundle unchanged when the content info is added.
      if (opts == null) {
        bundle = new Bundle();
      } else {
        bundle = new Bundle(opts);
      }
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      opts = bundle;
    }
    ClipData clip = new ClipData(content.getDescription(),
        new ClipData.Item(content.getContentUri()));
    app.viewcompat.ClipDataBuilder platformBuilder;
    if (sdkInt >= 31) {
      platformBuilder = new app.viewcompat.ClipDataBuilderApi31(clip, 2);
    } else {
      platformBuilder = new app.viewcompat.ClipDataBuilderLegacy(clip, 2);
    }
    platformBuilder.setSource(content.getLinkUri());
    platformBuilder.setExtras(opts);
    // Returns true only when performReceive returns null. Any returned value reports the commit as
    // not handled.
    if (ContentCompat.performReceive(view, platformBuilder.build()) == null) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Kinds 0 and 1 return the source itself as the component. Any other kind builds an Engine from
   * the container's Context, the Settings value, a Sink provider, the set of Samplers and the
   * Executor registered under the source qualifier.
   */
  @Override
  public Object create(app.common.ComponentContainer container) {
    int kind = this.kind;
    Object source = this.source;
    switch (kind) {
      case 0:
      case 1:
        return source;
      default: {
        Qualifier qualifier = (Qualifier) source;
        Context context = (Context) container.get(Context.class);
        app.helpers.Settings settings = (app.helpers.Settings) container.get(app.helpers.Settings.class);
        return new app.engine.Engine(context, settings.get(), container.getProvider(Qualifier.of(app.engine.Sink.class)),
            container.getSet(app.sampling.Sampler.class), (Executor) container.getQualified(qualifier));
      }
    }
  }

  /**
   * When z is false, the selection handler is asked to select tab i. When z is true, tab i is told
   * it was selected, the current section listener is notified if there is one, and StateAction(i,
   * 0) is enqueued. With no selection handler, both branches do nothing.
   */
  public void onItemChecked(int i, boolean z) {
    app.ui.nav.TabHost host = (app.ui.nav.TabHost) source;
    com.google.gson.internal.bind.a_2.H(host, "this$0");
    app.browser.ItemSelectionHandler mediator = host.selectionHandler;
    if (!z) {
      if (mediator != null) {
        mediator.selectItem(i);
      }
    } else {
      if (mediator != null) {
        app.main.MainScreenPresenter adapter = mediator.adapter;
        ((app.webview2.WebSection) adapter.tabs.get(i)).onSelected();
        app.sections.SectionListener current = (app.sections.SectionListener) adapter.tabPresenter.listener;
        if (current != null) {
          current.onSameSectionSelected(i);
        }
        LoggedInStateCheck.enqueue(adapter.signalHandler.queue, new StateAction(i, 0));
      }
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call, so the unchecked cast lets the original
    // throwable escape as it is. The declared return type only lets callers write throw.
    throw (T) thrown;
  }
}
