/*
 * Gives each attribute kind a fixed integer code, 1 to 4 in declaration order, and converts a code
 * back to its constant through Companion.fromInt.
 */
package ai.meldavex.attribute;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AttributeType {
    STRING(1),
    NUMBER(2),
    BOOLEAN(3),
    DATE(4);

    public static final Companion Companion = new Companion(null);

    private final int value;

    AttributeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        // Returns null for values that match no type.
        public static AttributeType fromInt(int value) {
            // Codes are matched literally rather than by ordinal, so fromInt(3) gives BOOLEAN even
            // though its ordinal is 2; 0, 5 and negative codes fall to the default.
            switch (value) {
                case 1:
                    return STRING;
                case 2:
                    return NUMBER;
                case 3:
                    return BOOLEAN;
                case 4:
                    return DATE;
                default:
                    return null;
            }
        }
    }
}
