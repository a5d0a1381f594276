/*
 * Pairs the two campaign kinds with the integer codes 1 and 2 used when they are serialized, and
 * turns a code back into a constant through Companion.fromInt.
 */
package ai.meldavex.campaign;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.TextBuilder;

public enum CampaignType {
    INAPP(1),
    NOTIFICATION(2);

    public static final Companion Companion = new Companion(null);

    private final int value;

    CampaignType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CampaignType fromInt(int value) {
            try {
                CampaignType type;
                // Any code other than 1 or 2, such as 0 or 3, reaches the throw, and the rejected
                // code is passed with the text to TextBuilder.concat to build the message.
                if (value != 1) {
                    if (value != 2) {
                        throw new Exception(TextBuilder.concat("Unknown CampaignType ", value));
                    }

                    type = NOTIFICATION;
                } else {
                    type = INAPP;
                }

                return type;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private Companion() {}

        // Rethrows a checked exception without declaring or wrapping it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
