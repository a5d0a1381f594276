package injection;

import java.util.ArrayList;
import java.util.List;

/**
 * Tome over a plain list; steps are checked in the order they were added.
 */
public final class DefaultInjectionTome implements InjectionTome {
    public final ArrayList scripts = new ArrayList();

    @Override
    public final List getScripts() {
        return this.scripts;
    }
}
