// Stands in for an appcompat widget under an obfuscated name: a view that drops its pending press (F) and refreshes its drawable state from a posted runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class x1_2 extends View {
    public Object F;

    public x1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
