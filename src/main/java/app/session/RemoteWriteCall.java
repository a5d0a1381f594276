/*
 * A task-backed remote call that hands its task to a SheetAnimator, which supplies the required
 * features and does the remote work in execute. The constructor rejects any SheetAnimator whose
 * autoResolve flag is set. A RemoteException completes the task with a ResolvableApiException when
 * the Status has a resolution and with a plain ApiException otherwise, and a RuntimeException is
 * set directly. A DeadObjectException is rethrown and leaves the task untouched. setResult records
 * the task and its success flag in the TaskSource's pending results, then attaches a completion
 * listener to the task.
 */
package app.session;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.e3;

import tracking.TaskSource;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

public final class RemoteWriteCall extends TaskApiCall {
    public final TaskCompletionSource taskSource;
    public final SheetAnimator feature;
    public final ListenerHolder listenerHolder;

    public RemoteWriteCall(SheetAnimator feature, TaskCompletionSource taskSource, ListenerHolder listenerHolder) {
        super(2);
        this.taskSource = taskSource;
        this.feature = feature;
        this.listenerHolder = listenerHolder;

        // Because this throws from the constructor, no instance with the flag set is ever
        // returned, even though the fields were already assigned.
        if (feature.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean autoResolveMissing(CallContext context) {
        return this.feature.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(CallContext context) {
        // The cast throws ClassCastException if the features field holds anything other than a
        // Feature array.
        return (Feature[])this.feature.features;
    }

    @Override
    public final void doExecute(CallContext context) throws DeadObjectException {
        try {
            RemoteWriteCall call = this;
            TaskCompletionSource source = call.taskSource;
            call.feature.execute(context.client, source);
        } catch (DeadObjectException e) {
            // Unlike the two branches below, this one does not complete the task; the caller is
            // left to handle the dead connection.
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
        listenerHolder.getClass();
        // A Status with a resolution becomes a resolvable exception, and all others become a plain
        // ApiException.
        ApiException exception = status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
        taskSource.setException(exception);
    }

    @Override
    public final void onException(RuntimeException e) {
        taskSource.setException(e);
    }

    @Override
    public final void setResult(TaskSource result, boolean success) {
        TaskCompletionSource source = taskSource;
        // Maps this task to its success flag in the pending results before the completion listener
        // is attached.
        result.pendingResults.put(source, success);
        e3 listener = new e3(result, source);

        // Runs the listener at once when the task has already completed.
        source.getTask().addOnCompleteListener(listener);
    }
}
