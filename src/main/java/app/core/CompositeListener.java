/*
 * Fans each event out to one of two lists: update events go to every entry of updateListeners and
 * page events to every entry of pageListeners, in insertion order. Entries are cast on each call.
 * An entry of the wrong type therefore fails only when an event of its kind is dispatched, not
 * when it is added.
 */
package app.core;

import app.main.DownloadStartListener;
import dialog.DialogController;

import java.util.ArrayList;

public final class CompositeListener
        implements Dispatcher, UpdateListener, PageListener {

    public final ArrayList updateListeners = new ArrayList();
    public final ArrayList pageListeners = new ArrayList();

    @Override
    public void onUpdateDismissed() {
        // Dispatch uses a for-each iterator over an ArrayList, which fails fast. A listener must
        // therefore not add or remove entries of the same list while an event is being dispatched.
        for (Object obj : this.updateListeners) {
            ((UpdateEvents) obj).onUpdateDismissed();
        }
    }

    @Override
    public void onDialogShown(DialogController dialogController) {
        com.google.gson.internal.bind.a_2.H(dialogController, "dialogController");

        for (Object obj : this.updateListeners) {
            ((UpdateEvents) obj).onDialogShown(dialogController);
        }
    }

    @Override
    public void onUpdateUrlOpened(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");

        for (Object obj : this.updateListeners) {
            ((UpdateEvents) obj).onUpdateUrlOpened(url);
        }
    }

    @Override
    public void onPageStarted(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");

        for (Object obj : this.pageListeners) {
            ((PageEvents) obj).onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished() {
        for (Object obj : this.pageListeners) {
            ((PageEvents) obj).onPageFinished();
        }
    }

    @Override
    public void onPageError(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");

        for (Object obj : this.pageListeners) {
            ((PageEvents) obj).onPageError(url);
        }
    }

    @Override
    public void onUpdateSkipped(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");

        for (Object obj : this.updateListeners) {
            ((UpdateEvents) obj).onUpdateSkipped(url);
        }
    }

    /**
     * Unlike the url events, nothing here checks the download listener; it is forwarded exactly as
     * received.
     */
    @Override
    public void onPageUpdated(DownloadStartListener downloadListener) {
        for (Object obj : this.pageListeners) {
            ((PageEvents) obj).onPageUpdated(downloadListener);
        }
    }
}
