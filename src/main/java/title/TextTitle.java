/*
 * Each createView call builds a fresh single-line TextView from the stored text and ConfigStyle.
 * No reference to the built view is kept, so onDetach has nothing to release.
 */
package title;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ConfigStyle;

/**
 * The section title as one line of text in the style's title colour and size.
 */
public final class TextTitle implements NavTitle {
    public final Context context;
    public final String text;
    public final ConfigStyle style;

    public TextTitle(Context context, String text, ConfigStyle style) {
        com.google.gson.internal.bind.a_2.H(text, "text");
        this.context = context;
        this.text = text;
        this.style = style;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView view = new TextView(this.context);
        view.setText(this.text);
        // parseColor throws IllegalArgumentException for a string it cannot read, so
        // navBarTitleColor must look like "#RRGGBB" or be a known colour name.
        view.setTextColor(Color.parseColor(this.style.navBarTitleColor));
        // The one-argument setTextSize reads the value as scaled pixels, so a size of 17 shows as
        // 17sp.
        view.setTextSize(this.style.navBarTitleFontSize);
        view.setSingleLine(true);
        // A long title is cut between the button rows rather than pushing them aside.
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // The width follows the text and the height fills the bar, so CENTER_VERTICAL puts the
        // line in the bar's middle.
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onDetach() {
    }
}
