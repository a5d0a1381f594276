/*
 * Implements MenuSource by pairing a caller-supplied DispatchLambda, kept as a Function1, with a
 * new StateStore and a SideMenuOwner that points back to this controller.
 */
package sidemenu;

import app.browser.DispatchLambda;
import kotlin.jvm.functions.Function1;
import runtime.StateStore;

public final class SideMenuController implements MenuSource {
    public final Function1 scope;
    public final SideMenuOwner bridge;
    public final StateStore store;

    public SideMenuController(DispatchLambda controller) {
        this.scope = controller;
        this.bridge = new SideMenuOwner(this);
        this.store = new StateStore();
    }
}
