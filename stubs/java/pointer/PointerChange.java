// Stand-in for Compose UI's PointerInputChange under a relocated name.
package pointer;

public class PointerChange {
    public long position;
    public long previousPosition;
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
