// Stands in for the Play-services client's connection-failed listener under a relocated name.
package api;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void dispatchResult(ConnectionResult result);
}
