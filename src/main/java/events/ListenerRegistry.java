/*
 * Eager singleton exposing one raw, mutable ArrayList. Callers add to and read the list directly,
 * since the class offers no methods.
 */
package events;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the callbacks that take a new item list (an item adapter registers one).
 */
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final List listeners = new ArrayList();

    private ListenerRegistry() {
    }
}
