// Stand-in for an R8-merged holder of a fresh list (kind picks which default it stands for) under a relocated name.
package app.support;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {
    public final int kind;
    public final List list = new ArrayList();

    public ListHolder(int kind) {
        this.kind = kind;
    }
}
