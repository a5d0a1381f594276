/*
 * A one-argument callback whose branch is picked by kind, with target, argument and callback
 * holding values whose types and roles differ per branch. Kind 0 stores a name derived from a
 * config file name on a RemoteConfigSource, then passes the loaded config on. Kind 1 passes an
 * HTTP auth handler to a page listener. Kind 2 sets semantics for a drawer. The four-argument
 * constructor sets kind 4, which reports a failure for an element that was not delivered.
 */
package app.browser;

import android.webkit.HttpAuthHandler;

import com.google.gson.internal.bind.a_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.material.DrawerState;
import app.material.DrawerValue;
import kotlin.jvm.functions.Function1;
import lambdas.ArityLambda;
import app.config.Config;
import kotlin.reflect.KProperty;
import semantics.LabeledAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfig;
import semantics.SemanticsDelegates;
import semantics.SemanticsKey;
import semantics.SemanticsReceiver;
import strings.StringUtils;
import support.SharedHelpers;
import listeners.WebPageListener;
import app.browser2.ChooserTask;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class ConfigActionCallback extends ArityLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object callback;

    /**
     * kind selects the branch in invoke. Any value other than 0, 1 and 2 falls to the default
     * branch, so such callbacks must carry a CoroutineContext as argument and a Function1 as
     * callback, because that branch casts them to those types.
     */
    public ConfigActionCallback(Object target, Object argument, Object callback, int i3) {
        super(1);
        this.kind = i3;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    /**
     * The function is stored as callback and the context as argument, the slots the default branch
     * reads. Kind 4 matches no case, so invoke always takes the default path for callbacks built
     * here.
     */
    public ConfigActionCallback(Function1 function, Object target, CoroutineContext context) {
        super(1);
        this.kind = 4;
        this.callback = function;
        this.target = target;
        this.argument = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i3 = this.kind;
        Object obj2 = this.callback;
        Object obj3 = this.argument;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.target;
        switch (i3) {
            // Example: the name "config_home.json" becomes "_home.json" after the first replace
            // and "_home" after the second. The name is stored before the callback runs, so the
            // callback already sees the new value through getConfigName.
            case 0:
                Config config = (Config) obj;
                a_2.H(config, "it");
                // Drops every "config" and ".json" from the file name.
                ((RemoteConfigSource) obj4).configName = StringUtils.replace(StringUtils.replace((String) obj3, "config", ""), ".json", "");
                ((Function1) obj2).invoke(config);
                return unit;
            case 1:
                WebPageListener webEventHandler = (WebPageListener) obj;
                a_2.H(webEventHandler, "it");
                webEventHandler.onHttpAuth((HttpAuthHandler) obj4);
                return unit;
            case 2:
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                a_2.H(receiver, "$this$semantics");
                String str = (String) obj3;
                KProperty[] properties = SemanticsDelegates.properties;
                a_2.H(str, "<set-?>");
                SemanticsDelegates.textDelegate.setValue(receiver, SemanticsDelegates.properties[2], str);
                DrawerState drawerState = (DrawerState) obj4;
                // The dismiss action is added only while the drawer's swipe state currently reads
                // Open. With any other value the receiver gets only the text set above.
                if (((DrawerValue) drawerState.swipeState.currentValue()) == DrawerValue.Open) {
                    ChooserTask chooserTask = new ChooserTask(drawerState, 3, (CoroutineScope) obj2);
                    SemanticsKey key = SemanticsActions.dismissAction;
                    LabeledAction action = new LabeledAction(null, chooserTask);
                    ((SemanticsConfig) receiver).set(key, action);
                }
                return unit;
            // Kind 4 and every other unmatched kind land here, and target is the undelivered
            // element. When a_2.C returns a failure for it, that failure goes to handleException
            // with the stored context. A null result reports nothing.
            default:
                Throwable th = (Throwable) obj;
                Function1 onUndelivered = (Function1) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                UndeliveredElementException failure = a_2.C(onUndelivered, obj4, null);
                if (failure != null) {
                    SharedHelpers.handleException(context, failure);
                }
                return unit;
        }
    }
}
