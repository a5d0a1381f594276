/*
 * Callbacks for update events: a dialog being shown, the update being dismissed, and a url being
 * skipped or opened.
 */
package app.core;

import dialog.DialogController;

public interface UpdateEvents {
    void onDialogShown(DialogController dialogController);

    void onUpdateDismissed();

    void onUpdateSkipped(String str);

    void onUpdateUrlOpened(String str);
}
