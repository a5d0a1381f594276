// Stands in for a library progress drawable under a relocated name: it redraws its progress on refresh.
package app.ui;

import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    public abstract void refresh(boolean animate);
}
