// Stands in for the Play-services client's task-backed API call base under a relocated name.
package app.session;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import tracking.TaskSource;

public abstract class TaskApiCall {
    // What kind of call this is, as the client's dispatcher tells them apart.
    public final int type;

    public TaskApiCall(int type) {
        this.type = type;
    }

    public static Status toStatus(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.toString());
    }

    public abstract boolean autoResolveMissing(CallContext context);

    public abstract Feature[] getRequiredFeatures(CallContext context);

    public abstract void doExecute(CallContext context) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException e);

    public abstract void setResult(TaskSource result, boolean success);
}
