/*
 * A task-backed remote call that, when executed, removes the null-keyed entry from the context's
 * listener map and completes its task with false. Failures go into the same task: a
 * RemoteException becomes an ApiException through onFailure, and a RuntimeException is set
 * directly. A DeadObjectException also fails the task and is then rethrown to the caller. The call
 * asks for no auto-resolution of missing features and declares no required features.
 */
package app.session;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import tracking.TaskSource;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.ApiException;

public final class RemoteFeatureCall extends TaskApiCall {
    public final TaskCompletionSource taskSource;

    public RemoteFeatureCall(TaskCompletionSource taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    @Override
    public final boolean autoResolveMissing(CallContext context) {
        app.browser.EasingCurves.consume(context.listenerMap.get(null));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(CallContext context) {
        app.browser.EasingCurves.consume(context.listenerMap.get(null));
        return null;
    }

    @Override
    public final void doExecute(CallContext context) throws DeadObjectException {
        try {
            removeAndComplete(context);
        } catch (DeadObjectException e) {
            onFailure(TaskApiCall.toStatus(e));
            // Rethrown after failing the task, so the caller also learns that the remote process
            // has died.
            throw e;
        } catch (RemoteException e) {
            Status status = TaskApiCall.toStatus(e);
            onFailure(status);
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }

    @Override
    public final void onFailure(Status status) {
        ApiException exception = new ApiException(status);
        taskSource.setException(exception);
    }

    @Override
    public final void onException(RuntimeException e) {
        taskSource.setException(e);
    }

    @Override
    public final void setResult(TaskSource result, boolean success) {}

    public final void removeAndComplete(CallContext context) throws RemoteException {
        app.browser.EasingCurves.consume(context.listenerMap.remove(null));
        // The task's result is false in every successful run.
        taskSource.setResult(Boolean.FALSE);
    }
}
