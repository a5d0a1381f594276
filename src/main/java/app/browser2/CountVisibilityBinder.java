package app.browser2;

import android.view.View;
import android.widget.TextView;

import app.assets.ButtonIcon;

/**
 * Cart count shown only while the cart holds something.
 */
public enum CountVisibilityBinder implements ButtonIcon {
    HIDE_WHEN_ZERO;

    @Override
    public void apply(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
