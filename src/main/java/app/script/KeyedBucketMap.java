package app.script;

import java.util.LinkedHashMap;

public final class KeyedBucketMap {

    public final LinkedHashMap buckets = new LinkedHashMap();

    /**
     * An unseen key gets a new tome on first request, and later calls return that same bucket: the
     * section with that index injects what its bucket holds.
     * Keys keep insertion order.
     */
    public final Bucket bucketFor(int key) {
        LinkedHashMap linkedHashMap = this.buckets;
        if (!linkedHashMap.containsKey(key)) {
            linkedHashMap.put(key, new injection.DefaultInjectionTome());
        }
        Object bucket = linkedHashMap.get(key);
        com.google.gson.internal.bind.a_2.E(bucket);
        return (Bucket) bucket;
    }
}
