// Stand-in for androidx.activity's merged result-contract class under a relocated name; kind 0 (the only one used) asks for one permission, handing on to ActivityResultContracts.RequestPermission.
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionRequestContract extends ActivityResultContract<String, Boolean> {
    private final ActivityResultContracts.RequestPermission delegate = new ActivityResultContracts.RequestPermission();

    /**
     * The kind argument is ignored, so every instance requests a single permission whatever kind
     * is passed.
     */
    public PermissionRequestContract(int kind) {
    }

    @Override
    public Intent createIntent(Context context, String permission) {
        return delegate.createIntent(context, permission);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        return delegate.getSynchronousResult(context, permission);
    }
}
