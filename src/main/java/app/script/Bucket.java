package app.script;

/**
 * One keyed slot of a KeyedBucketMap.
 */
public interface Bucket {
}
