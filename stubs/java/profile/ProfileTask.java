// Stands in for profileinstaller's delayed write task (a private lambda of ProfileInstallerInitializer); hands on to ProfileInstaller.writeProfile.
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileTask implements Runnable {
    private final Context context;

    public ProfileTask(Context context, int kind) {
        // kind is not stored, so every task writes the profile the same way.
        this.context = context;
    }

    @Override
    public void run() {
        // The profile is written off the posting thread, on a single short-lived worker.
        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                .execute(() -> ProfileInstaller.writeProfile(this.context));
    }
}
