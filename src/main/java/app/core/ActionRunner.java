/*
 * A one-argument function whose behaviour is fixed at construction by kind, together with the list
 * it works over. Kind 1 passes its argument to each function in the list, in list order. Kind 0
 * leaves the list alone. Any other kind treats the argument as a layout scope and places each list
 * item in it. Every branch returns Unit.
 */
package app.core;

import app.browser.UnreachableCast;
import kotlin.jvm.functions.Function1;
import lambda.LambdaBase;
import kotlin.Unit;
import layout.LayoutItem;
import layout.LayoutScope;

import java.util.ArrayList;
import java.util.List;

public final class ActionRunner extends LambdaBase implements Function1 {
    @Override
    public Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;

        final int i = this.kind;
        final List actions = this.actions;
        switch(i) {
            case 0:
                UnreachableCast.check(p0);
                com.google.gson.internal.bind.a_2.H(null, "it");
                com.google.gson.internal.bind.a_2.H(actions, "<set-?>");
                return unit;
            case 1: {
                com.google.gson.internal.bind.a_2.H(p0, "state");
                // The size is read once, so entries a callee appends to the list during the loop
                // are not reached on this pass.
                final int n = actions.size();

                for (int j = 0; j < n; ++j) {
                    ((Function1) actions.get(j)).invoke(p0);
                }

                return unit;
            }
            default: {
                final LayoutScope p0a = (LayoutScope) p0;
                com.google.gson.internal.bind.a_2.H(p0a, "$this$layout");
                final int n = actions.size();

                for (int j = 0; j < n; ++j) {
                    final LayoutItem element = (LayoutItem) actions.get(j);
                    // Every item goes to position 0,0 within the scope, in list order.
                    LayoutScope.place(p0a, element, 0, 0);
                }

                return unit;
            }
        }
    }

    public final int kind;
    public final List actions;
    /**
     * The list is kept as given, not copied, so later changes to the caller's list show up in
     * invoke.
     */
    public ActionRunner(int n, ArrayList list) {
        super(1);

        kind = n;
        actions = list;
    }

    // The scope that the tab icon loads are launched in; they are short and need no owner.
    public static kotlinx.coroutines.CoroutineScope scope() {
        return kotlinx.coroutines.GlobalScope.INSTANCE;
    }
}
