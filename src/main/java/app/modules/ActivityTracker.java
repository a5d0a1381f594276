/*
 * Holds shared static state for dependency setup. When the class initializes, it builds a fixed
 * list of six definition modules, and one LoginFunction module function fills each of them. It
 * also has two mutable slots, for the current activity and the browser controller, which
 * ServiceDefinitions cases 1 and 25 read on every call.
 */
package app.modules;

import modules.DefinitionModule;
import app.login2.LoginFunction;
import app.main.ActivityKoinProvider;
import utils.AppUtils;

import java.util.List;

public abstract class ActivityTracker {
    public static final List defaultItems;
    /**
     * Stays null until something else assigns it, so ServiceDefinitions case 1 can only succeed
     * after that assignment.
     */
    public static androidx.appcompat.app.AppCompatActivity currentActivity;
    public static ActivityKoinProvider browserController;

    static {
        DefinitionModule[] modules = new DefinitionModule[6];
        DefinitionModule moduleD = new DefinitionModule(false);
        LoginFunction.SERVICES_MODULE.invoke(moduleD);
        DefinitionModule moduleC = new DefinitionModule(false);
        LoginFunction.CORE_MODULE.invoke(moduleC);
        DefinitionModule moduleF = new DefinitionModule(false);
        LoginFunction.PAGE_EVENTS_MODULE.invoke(moduleF);
        DefinitionModule moduleE = new DefinitionModule(false);
        LoginFunction.MEDIA_MODULE.invoke(moduleE);
        DefinitionModule moduleB = new DefinitionModule(false);
        LoginFunction.APPCOMPAT_MODULE.invoke(moduleB);
        DefinitionModule moduleG = new DefinitionModule(false);
        LoginFunction.BROWSER_MODULE.invoke(moduleG);
        // The list order differs from the fill order: APPCOMPAT comes first, then SERVICES, CORE,
        // PAGE_EVENTS, MEDIA and BROWSER.
        modules[0] = moduleB;
        modules[1] = moduleD;
        modules[2] = moduleC;
        modules[3] = moduleF;
        modules[4] = moduleE;
        modules[5] = moduleG;
        defaultItems = AppUtils.listOf(modules);
    }
}
