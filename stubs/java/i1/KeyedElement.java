// Stand-in for Compose UI's SuspendPointerInputElement (pointerInput(key) { block }) under a relocated name.
package i1;

import t1.UiModifier;

public final class KeyedElement implements UiModifier {
    public final Object key;
    public final Object block;

    public KeyedElement(Object key, Object block) {
        this.key = key;
        this.block = block;
    }
}
