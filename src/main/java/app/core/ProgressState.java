/*
 * A mutable list, empty at creation, that ProgressActions constants are run over.
 */
package app.core;

import java.util.ArrayList;

/**
 * Listeners told when the main screen shows or hides its progress view (ProgressActions).
 */
public final class ProgressState {
    public final ArrayList listeners = new ArrayList();
}
