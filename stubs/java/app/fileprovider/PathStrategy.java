// Stand-in for androidx.core FileProvider's SimplePathStrategy (private there): the named roots of one authority.
package app.fileprovider;

import java.io.File;
import java.util.HashMap;

public final class PathStrategy {
    public final String authority;
    public final HashMap roots = new HashMap();

    public PathStrategy(String authority) {
        this.authority = authority;
    }
}
