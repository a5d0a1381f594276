// Stand-in for Material's password-toggle end icon of a text field (package-private in the library): the field it masks.
package form;

import android.widget.EditText;

public abstract class PasswordField {
    public EditText passwordInput;

    /** Brings the toggle icon in line with whether the text is masked. */
    public abstract void refreshState();
}
