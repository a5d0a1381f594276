// Stand-in for Compose UI's InputMode (1 = touch, 2 = keyboard) under a relocated name.
package input;

public final class InputKind {
    public final int value;

    public InputKind(int value) {
        this.value = value;
    }
}
