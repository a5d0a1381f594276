// Stand-in for Compose UI's ComposeUiNode constructor and property setters under a relocated name.
package app.node;

import app.create.NodeFactory;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    /** Layout nodes are plain property maps here. */
    public static final NodeFactory create = java.util.HashMap::new;
    public static final Function2 setMeasure = setter("measurePolicy");
    public static final Function2 setDensity = setter("density");
    public static final Function2 setDirection = setter("layoutDirection");
    public static final Function2 setViewConfig = setter("viewConfiguration");

    private NodeSetters() {
    }

    private static Function2 setter(String property) {
        return (node, value) -> {
            ((Map) node).put(property, value);
            return Unit.INSTANCE;
        };
    }
}
