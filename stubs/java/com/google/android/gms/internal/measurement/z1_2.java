// Stands in for the measurement library's audience results proto under its obfuscated name.
package com.google.android.gms.internal.measurement;

/**
 * The setters store whatever they are given, null included, whereas protobuf-lite's generated
 * setters for message fields throw NullPointerException on null.
 */
public final class z1_2 extends r4_2 {
    public int audienceId;
    public boolean newAudience;
    public q2 currentResults;
    public q2 previousResults;

    public static p4_2 u() {
        return new p4_2(new z1_2());
    }

    public static void w(z1_2 message, int audienceId) {
        message.audienceId = audienceId;
    }

    public static void z(z1_2 message, boolean newAudience) {
        message.newAudience = newAudience;
    }

    public static void x(z1_2 message, q2 results) {
        message.currentResults = results;
    }

    public static void y(z1_2 message, q2 results) {
        message.previousResults = results;
    }
}
