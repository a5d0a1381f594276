// Stand-in for Compose's BroadcastFrameClock.FrameAwaiter under a relocated name (held in a frame clock's awaiter list).
package runtime;

public final class FrameAwaiter {
}
