/*
 * Continuation frame for MenuScope.await. It keeps the MenuScope it was created for, and on each
 * resume it records the value, sets the label flag and calls await on that owner again with
 * itself.
 */
package sidemenu;

import kotlin.coroutines.Continuation;
import coroutines.ContinuationBase;

public final class SideMenuCollector extends ContinuationBase {
    public MenuScope source;
    public Object value;
    public int label;
    /**
     * Set once at construction; source, value and label are the parts that change.
     */
    public final MenuScope owner;

    public SideMenuCollector(MenuScope sourceArg, Continuation completion) {
        super(completion);
        this.owner = sourceArg;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
