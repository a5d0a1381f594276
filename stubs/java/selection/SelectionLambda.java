// Stand-in for the semantics action of Compose foundation's text selection controller under a relocated name.
package selection;

public final class SelectionLambda {
    public final SelectionController controller;
    public final int kind;

    public SelectionLambda(SelectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }
}
