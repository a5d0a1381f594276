/*
 * Keeps a context, a handler and client settings, and forwards connection events: onConnected
 * passes this client to connection.connect, a suspension disconnects it, and dispatchResult hands
 * results to callbacks. The required scopes are read from the settings once, at construction. The
 * constructor never sets connection or callbacks, so both must be assigned before any of these
 * callbacks runs.
 */
package app.session;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ClientSettings;

import options.ClientConfig;

import signin.Connection;
import signin.DefaultConfigs;

import client.BaseClient;

import java.util.Set;

import api.ConnectionFailedListener;

public final class ClientManager extends BaseClient implements ConnectionListener, ConnectionFailedListener {
    public static final ClientConfig DEFAULT_CONFIG = DefaultConfigs.DEFAULT;

    public final Context context;
    public final Handler handler;
    public final ClientSettings settings;
    public final Set scopes;
    public final ClientConfig logger;

    public Connection connection;
    public ResultHandler callbacks;

    public ClientManager(Context appContext, Handler options, ClientSettings settings) {
        this.context = appContext;
        this.handler = options;
        this.settings = settings;
        this.scopes = settings.getRequiredScopes();
        this.logger = DEFAULT_CONFIG;
    }

    @Override
    public void dispatchResult(ConnectionResult result) {
        callbacks.handle(result);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        connection.disconnect();
    }

    @Override
    public void onConnected() {
        connection.connect(this);
    }
}
