// Stand-in for Material's clear-text end icon of a text field (package-private in the library): the field it clears.
package form;

import android.widget.EditText;

public abstract class InputField {
    public EditText editText;

    /** Brings the end icon in line with the field's text after it changed. */
    public abstract void refreshState();
}
