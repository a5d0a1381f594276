// Stand-in for a library panel that redraws its content view's parent, under a relocated name.
package panels;

import android.view.View;

public class Panel {
    public final View contentView;

    public Panel(View contentView) {
        this.contentView = contentView;
    }
}
