/*
 * Keeps the Application it is given in a private final field and exposes no members.
 */
package di;

import android.app.Application;

/**
 * The application's component, made once per application start.
 */
public final class AppComponent {
    private final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }
}
