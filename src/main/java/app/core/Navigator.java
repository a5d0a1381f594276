package app.core;

import java.util.ArrayList;

/**
 * The app's navigator, one for the process.
 */
public final class Navigator {
    // The login listeners that a config attaches here (ConfigConsumer).
    public final ArrayList listeners = new ArrayList();
}
