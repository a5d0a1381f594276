// Stand-in for Compose UI's ComposeUiNode setters under an obfuscated name (c = SetModifier).
package k2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    /** Layout nodes are property maps in these stand-ins. */
    public static final Function2 c = (node, modifier) -> {
        ((Map) node).put("modifier", modifier);
        return Unit.INSTANCE;
    };

    private a_2() {
    }
}
