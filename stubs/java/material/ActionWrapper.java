// Stand-in for the semantics click action of a Compose material component under a relocated name.
package material;

public final class ActionWrapper {
    public final Object action;
    public final int kind;

    public ActionWrapper(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }
}
