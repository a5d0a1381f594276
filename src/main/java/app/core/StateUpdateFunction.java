/*
 * A function taking a Config that stores it as the client's current state and then runs
 * ConfigPostAction(1, config) over the client's callbacks. Both branches of the switch are
 * identical, so kind does not change the outcome. The state is set before notifying, so callbacks
 * that read client.state see the new config.
 */
package app.core;

import app.config.Config;
import config.ConfigPostAction;
import kotlin.jvm.functions.Function1;
import helpers.LoggedInStateCheck;
import lambda.LambdaBase;
import kotlin.Unit;

public final class StateUpdateFunction extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object p0) {
        final Config p0a = (Config) p0;
        final Unit unit = Unit.INSTANCE;
        final int switch2 = kind;
        final ClientState controller = this.client;
        switch(switch2) {
            case 0:
                com.google.gson.internal.bind.a_2.H(p0a, "it");
                controller.state = p0a;
                LoggedInStateCheck.invokeEach(
                        controller.callbacks,
                        new ConfigPostAction(1, p0a)
                );
                return unit;
            default:
                com.google.gson.internal.bind.a_2.H(p0a, "it");
                controller.state = p0a;
                LoggedInStateCheck.invokeEach(
                        controller.callbacks,
                        new ConfigPostAction(1, p0a)
                );
                return unit;
        }
    }

    public final int kind;
    public final ClientState client;
    /**
     * Takes the client first and the kind second.
     */
    public StateUpdateFunction(final ClientState controller, final int n) {
        super(1);
        kind = n;

        client = controller;
    }
}
