// Stand-in for Compose runtime's ComposerImpl under an obfuscated name (U/p = start/end replaceable group, e = changed,
// z/g0 = remembered value, i = consume, w = skipping, P = skipToGroupEnd); keeps group depth and provided locals, renders nothing.
package i1;

import java.util.HashMap;
import java.util.Map;

public class w_2 implements f_2 {
    public final Map<ProvidedLocal, Object> provided = new HashMap<>();
    private int depth;

    public void U(int key) {
        depth++;
    }

    public void p(boolean isNode) {
        if (depth == 0) {
            throw new IllegalStateException("end without a start");
        }
        depth--;
    }

    /** Nothing is remembered between calls, so every value counts as changed. */
    public boolean e(Object value) {
        return true;
    }

    public Object z() {
        return b7.l_2.C;
    }

    /**
     * Discards the value, unlike ComposerImpl, which stores it in the slot table for later
     * rememberedValue calls.
     */
    public void g0(Object value) {
    }

    /** The value provided for the local, else its default. */
    public Object i(ProvidedLocal local) {
        return provided.containsKey(local) ? provided.get(local) : local.defaultFactory.invoke();
    }

    public boolean w() {
        return false;
    }

    public void P() {
    }
}
