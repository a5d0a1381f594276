package app.browser2;

import android.view.View;
import android.widget.TextView;

import app.assets.ButtonIcon;

/**
 * Cart count shown at all times, zero included (the config's shouldShowZero).
 */
public final class CountTextBinder implements ButtonIcon {
    public static final CountTextBinder INSTANCE = new CountTextBinder();

    private CountTextBinder() {
    }

    @Override
    public void apply(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(View.VISIBLE);
    }
}
