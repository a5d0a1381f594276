/*
 * Receives login callbacks through its framework base class and also acts as a view factory and a
 * sink for update, page and download events. The six login callbacks turn into LoginEventAction
 * constants that invokeEach runs over listeners. The view, update, page and download handlers each
 * walk the same list. When it is empty, createView returns null, onDownloadStart returns false and
 * the rest return without effect. The object also keeps the constructor's collaborators, the pages
 * and observers lists, and the current login controller.
 */
package app.core;

import android.view.View;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import app.browser.UnreachableCast;
import app.login2.LoginHandler;
import app.main.DownloadStartListener;
import dialog.DialogController;
import helpers.LoggedInStateCheck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoginListenerImpl
        extends LoginEventListener
        implements app.core.LoginEvents, app.core.ViewFactory,
        app.core.UpdateEvents, app.core.PageEvents {

    public final Navigator navigator;
    public final LoginHandler host;
    public final ActionStore store;
    public final ArrayList pendingActions;
    /**
     * The one list every event method here walks; login callbacks fan out over it through
     * invokeEach.
     */
    public final ArrayList listeners;
    public final ArrayList additionalListeners;
    // The pages the main screen shows and the observers told of each new page list; the sections
    // populator refills the first and notifies the second.
    public final ArrayList pages = new ArrayList();
    public final ArrayList observers = new ArrayList();

    public final Dispatcher dispatcher;

    // The login section's web controller, while a web login is shown.
    public app.webview2.WebViewController loginController;

    /**
     * Replaces the stored controller; passing null clears it.
     */
    public final void setLoginController(app.webview2.WebViewController controller) {
        this.loginController = controller;
    }

    /**
     * Calls selector once per entry of listeners and appends each non-null list it returns to
     * target, in order; a null result adds nothing. Example: two listeners and a selector
     * returning [a] leave target holding [a, a].
     */
    public final void collectInto(ArrayList target, kotlin.jvm.functions.Function1 selector) {
        for (Object item : listeners) {
            UnreachableCast.check(item);
            List actions = (List) selector.invoke(null);
            if (actions != null) {
                target.addAll(actions);
            }
        }
    }

    // -------------------------------------------------
    //  Constructor
    // -------------------------------------------------
    public LoginListenerImpl(
            LoginHandler host,
            ActionStore store,
            Dispatcher dispatcher,
            Navigator chainController
    ) {
        // The three lists start empty here, while pages and observers are created at their
        // declarations. The other arguments are stored as given, with chainController becoming
        // navigator.
        super();
        this.pendingActions = new ArrayList();
        this.listeners = new ArrayList();
        this.additionalListeners = new ArrayList();
        this.host = host;
        this.store = store;
        this.dispatcher = dispatcher;
        this.navigator = chainController;
    }

    // -------------------------------------------------
    //  ViewFactory
    // -------------------------------------------------
    @Override
    public View createView(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        // With no listeners this returns null, so callers must handle a null View.
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
        return null;
    }

    // -------------------------------------------------
    //  UpdateEvents
    // -------------------------------------------------
    @Override
    public void onUpdateDismissed() {
        // 任何已注册的条目都会导致异常
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    @Override
    public void onUpdateSkipped(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    @Override
    public void onUpdateUrlOpened(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    @Override
    public void onDialogShown(DialogController dialogController) {
        com.google.gson.internal.bind.a_2.H(dialogController, "dialogController");
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    // -------------------------------------------------
    //  PageEvents
    // -------------------------------------------------
    @Override
    public void onPageStarted(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    @Override
    public void onPageFinished() {
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    @Override
    public void onPageError(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    @Override
    public boolean onDownloadStart(
            String url,
            String userAgent,
            String contentDisposition,
            String mimeType
    ) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        com.google.gson.internal.bind.a_2.H(userAgent, "userAgent");
        com.google.gson.internal.bind.a_2.H(contentDisposition, "contentDisposition");
        com.google.gson.internal.bind.a_2.H(mimeType, "mimeType");

        // With no listeners the download is reported back as false.
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
        return false;
    }

    @Override
    public void onPageUpdated(DownloadStartListener listener) {
        // The download listener argument is neither checked nor stored here.
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            UnreachableCast.check(iterator.next());
            throw null;
        }
    }

    // -------------------------------------------------
    //  LoginEvents
    // -------------------------------------------------
    @Override
    public void onLoggedIn() {
        // Each login callback runs its matching LoginEventAction constant over every listener via
        // invokeEach; the six callbacks differ only in that constant.
        LoggedInStateCheck.invokeEach(listeners, LoginEventAction.LOGGED_IN);
    }

    @Override
    public void onLoggedOut() {
        LoggedInStateCheck.invokeEach(listeners, LoginEventAction.LOGGED_OUT);
    }

    @Override
    public void onLoginFailed() {
        LoggedInStateCheck.invokeEach(listeners, LoginEventAction.LOGIN_FAILED);
    }

    @Override
    public void onLoginRequired() {
        LoggedInStateCheck.invokeEach(listeners, LoginEventAction.LOGIN_REQUIRED);
    }

    @Override
    public void onLoginSuccessful() {
        LoggedInStateCheck.invokeEach(listeners, LoginEventAction.LOGIN_SUCCESSFUL);
    }

    @Override
    public void onReLoginRequired() {
        LoggedInStateCheck.invokeEach(listeners, LoginEventAction.RE_LOGIN_REQUIRED);
    }
}
