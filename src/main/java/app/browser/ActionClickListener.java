/*
 * Routes a View click to one of five actions chosen by kind, with target holding the object that
 * action works on: closing a browser dialog fragment, opening the system Settings screen, clearing
 * an input field, running an item's action, or switching a password field between masked and shown
 * text. Kind and target are fixed at construction, so each kind must be paired with its matching
 * target type or the cast in onClick fails.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import browser.BrowserDialogFragment;

import app.core.CompositeListener;
import app.core.UpdateListener;

import com.google.gson.internal.bind.a_2;

import form.ActionItem;
import form.InputField;
import form.PasswordField;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BrowserDialogFragment fragment = (BrowserDialogFragment) target;
                int i = BrowserDialogFragment.INITIAL_STATE;
                a_2.H(fragment, "this$0");
                // The fragment is marked as not displaying and hidden before its dialog listener
                // hears of the dismissal, the same close sequence BrowserBackDialog and
                // MultiCallbackHandler's onCancelled use.
                fragment.isDisplaying = false;
                fragment.updateVisibility(false, false);
                UpdateListener dialogListener = fragment.dialogListener;
                if (dialogListener != null) {
                    ((CompositeListener) dialogListener).onUpdateDismissed();
                    break;
                } else {
                    a_2.u1("dialogListener");
                    throw null;
                }
            case 1:
                Context context = (Context) target;
                a_2.H(context, "$context");
                context.startActivity(new Intent("android.settings.SETTINGS"));
                break;
            case 2:
                InputField inputField = (InputField) target;
                EditText editText = inputField.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The text is cleared in place, and refreshState runs even when getText
                        // returned null.
                        text.clear();
                    }
                    inputField.refreshState();
                    break;
                }
                break;
            case 3:
                ActionItem actionItem = (ActionItem) target;
                actionItem.performAction();
                break;
            default:
                PasswordField passwordField = (PasswordField) target;
                EditText passwordInput = passwordField.passwordInput;
                if (passwordInput != null) {
                    // The cursor position is read before the transformation method changes,
                    // because swapping it can move the cursor, and it is restored afterwards;
                    // getSelectionEnd gives -1 when there is no selection, and then nothing is
                    // restored.
                    int selectionEnd = passwordInput.getSelectionEnd();
                    EditText currentInput = passwordField.passwordInput;
                    boolean z = false;
                    if (!(currentInput != null && (currentInput.getTransformationMethod() instanceof PasswordTransformationMethod))) {
                        z = true;
                    }
                    // masks the text when it is shown, shows it when it is masked
                    passwordField.passwordInput.setTransformationMethod(z ? PasswordTransformationMethod.getInstance() : null);
                    if (selectionEnd >= 0) {
                        passwordField.passwordInput.setSelection(selectionEnd);
                    }
                    passwordField.refreshState();
                    break;
                }
                break;
        }
    }
}
