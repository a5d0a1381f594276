// Stands in for the measurement library's filter results proto under its obfuscated name.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The static list setters replace a field with a copy of the given list, whereas protobuf-lite's
 * repeated fields only take addAll, which appends to the items already there.
 */
public final class q2 extends r4_2 {
    public List<Long> valueBits = new ArrayList<>();
    public List<Long> flagBits = new ArrayList<>();
    public List<b2_2> timestamps = new ArrayList<>();
    public List<s2_2> timestampLists = new ArrayList<>();

    public static p4_2 x() {
        return new p4_2(new q2());
    }

    public static void C(q2 message, List<Long> bits) {
        message.valueBits = new ArrayList<>(bits);
    }

    public static void A(q2 message, List<Long> bits) {
        message.flagBits = new ArrayList<>(bits);
    }

    public static void E(q2 message, List<b2_2> timestamps) {
        message.timestamps = new ArrayList<>(timestamps);
    }

    public static void G(q2 message, List<s2_2> timestampLists) {
        message.timestampLists = new ArrayList<>(timestampLists);
    }
}
