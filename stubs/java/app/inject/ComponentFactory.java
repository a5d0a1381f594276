// Stand-in for Firebase components' ComponentFactory (create(container)) under a relocated name.
package app.inject;

import app.common.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
