// Stand-in for a drawable description (androidx.core's toDrawable helpers) under a relocated name.
package drawables;

import android.graphics.drawable.Drawable;

public interface DrawableSpec {
    Drawable toDrawable();
}
