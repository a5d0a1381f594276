/*
 * Opens a URL in another app with a VIEW intent and reports through an optional callback when no
 * app can handle it. routes is a fixed empty list.
 */
package app.routing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Sends a URL out of the app, to whichever app the system picks for it (usually the browser).
 */
public final class ActionRouter {
    /**
     * The routes the app adds in front of the system's choice; it adds none.
     */
    public static final List routes = Collections.emptyList();

    private ActionRouter() {
    }

    /**
     * onNotFound runs when no installed app takes the URL; without it the URL is dropped.
     */
    public static void route(Context context, String url, Function0 onNotFound) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity needs a new task to start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // For example, a mailto: link on a device with no mail app ends here; other exceptions
            // are not caught.
            if (onNotFound != null) {
                onNotFound.invoke();
            }
        }
    }
}
