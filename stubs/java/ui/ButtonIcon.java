// Stand-in for kotlinx-coroutines' flow-internal statics under a relocated name: NULL_MARKER is the library's own NULL symbol (NullSurrogateKt.NULL).
package ui;

public final class ButtonIcon {
    public static final Object NULL_MARKER = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private ButtonIcon() {
    }
}
