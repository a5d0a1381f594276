// Stand-in for Compose's PointerInputEventData under a relocated name.
package app.state;

import java.util.List;

public final class PointerSample {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final int type;
    public final boolean pressed;
    public final List historical;
    public final long scrollDelta;

    public PointerSample(long id, long uptime, long positionOnScreen, long position, boolean down, int type,
            boolean pressed, List historical, long scrollDelta) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.type = type;
        this.pressed = pressed;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }
}
