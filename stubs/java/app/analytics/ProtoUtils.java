// Stands in for the measurement service's proto helpers under a relocated name.
package app.analytics;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class ProtoUtils {
    // The bits as 64-bit words, lowest first, as a repeated int64 field carries them.
    public static List<Long> bitSetToList(BitSet bits) {
        List<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }

    private ProtoUtils() {}
}
