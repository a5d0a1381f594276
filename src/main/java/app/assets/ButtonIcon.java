package app.assets;

import android.widget.TextView;

/**
 * How the cart button shows its item count in its text view.
 */
public interface ButtonIcon {
    void apply(TextView view, int count);
}
