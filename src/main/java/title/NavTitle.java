/*
 * Implementations build the title's view for a parent and receive an onDetach call that takes no
 * arguments.
 */
package title;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a nav bar shows between its button rows. The view it makes carries ConstraintLayout
 * params, which the bar fills in before adding it.
 */
public interface NavTitle {
    View createView(ViewGroup parent);

    void onDetach();
}
