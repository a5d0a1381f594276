// Stands in for the Play-services cloud-messaging RPC call under a relocated name: completes through a served TaskCompletionSource.
package app.rpc;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RpcCall {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    // False when the call had already completed, so the failure was not applied.
    public boolean fail(Exception error) {
        return source.trySetException(error);
    }
}
