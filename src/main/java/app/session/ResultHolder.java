package app.session;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.ConnectionResult;

/**
 * Pairs a non-null ConnectionResult with the status code it came with.
 */
public final class ResultHolder {
    public final ConnectionResult result;
    public final int statusCode;

    public ResultHolder(ConnectionResult result, int statusCode) {
        // Null results are rejected at construction.
        Preconditions.checkNotNull(result);
        this.result = result;
        this.statusCode = statusCode;
    }
}
