// Stands in for the Play-services sign-in coordinator's result callback under a relocated name.
package app.session;

import com.google.android.gms.common.ConnectionResult;

public interface ResultHandler {
    void handle(ConnectionResult result);
}
