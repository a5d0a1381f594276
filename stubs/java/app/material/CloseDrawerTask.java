// Stand-in for the coroutine block that closes a Compose material drawer, under a relocated name; closes it at once.
package app.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseDrawerTask implements Function2 {
    public final DrawerState drawerState;
    public final Object completion;

    public CloseDrawerTask(DrawerState drawerState, Object completion) {
        this.drawerState = drawerState;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        drawerState.swipeState.currentValue = DrawerValue.Closed;
        return Unit.INSTANCE;
    }
}
