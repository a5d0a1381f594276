/*
 * Holds the current Config, its change callbacks and a RemoteConfigSource. StateUpdateFunction
 * replaces state and then notifies the callbacks.
 */
package app.core;

import app.browser.RemoteConfigSource;
import app.config.Config;

import java.util.ArrayList;

public final class ClientState implements Stateful {
    public final ArrayList callbacks = new ArrayList();
    public Config state;
    public RemoteConfigSource controller;
}
