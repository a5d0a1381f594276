// Stand-in for androidx.core ContextCompat.checkSelfPermission under a relocated name; hands on to it.
package app.permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
