/*
 * Opens the one private preferences file named login; each prefs() call fetches it again, and
 * CredentialsStore calls it on every read and write.
 */
package app.login2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hands out the preferences the login state is kept in.
 */
public final class LoginPrefsProvider {
    public final Context appContext;
    public final int kind;

    public LoginPrefsProvider(Context context, int kind) {
        // Keeping the application context means no activity is held alive.
        this.appContext = context.getApplicationContext();
        this.kind = kind;
    }

    public SharedPreferences prefs() {
        return appContext.getSharedPreferences("login", Context.MODE_PRIVATE);
    }
}
