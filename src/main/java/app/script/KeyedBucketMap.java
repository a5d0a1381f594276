package app.script;

import java.util.LinkedHashMap;

public final class KeyedBucketMap {

    public final LinkedHashMap buckets = new LinkedHashMap();

    /**
     * An unseen key gets a new ItemList on first request, and later calls return that same bucket.
     * Keys keep insertion order.
     */
    public final Bucket bucketFor(int key) {
        LinkedHashMap linkedHashMap = this.buckets;
        if (!linkedHashMap.containsKey(key)) {
            linkedHashMap.put(key, new ItemList());
        }
        Object bucket = linkedHashMap.get(key);
        com.google.gson.internal.bind.a_2.E(bucket);
        return (Bucket) bucket;
    }
}
