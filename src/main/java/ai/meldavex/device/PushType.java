/*
 * Names the two supported push services, each carrying a fixed integer code returned by getValue.
 */
package ai.meldavex.device;

public enum PushType {
    FCM(2),
    HMS(3);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
