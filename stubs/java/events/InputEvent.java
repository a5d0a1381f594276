// Stand-in for Compose UI's PointerInputChange under a relocated name: only its consumed flag.
package events;

public class InputEvent {
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
