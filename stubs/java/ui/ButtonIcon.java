// Stand-in for kotlinx-coroutines' flow-internal statics under a relocated name: NULL_MARKER is the library's own NULL symbol (NullSurrogateKt.NULL).
package ui;

public final class ButtonIcon {
    public static final Object NULL_MARKER = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private ButtonIcon() {
    }

    // ui: Compose material's Text(text, description) as the side menu calls it; the stand-in composer renders nothing.
    public static void render(String text, String description, composition.Composer composer) {
    }
}
