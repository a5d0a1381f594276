// Stand-in for Compose runtime's StateObject under a relocated name.
package app.snapshots;

/**
 * Declares no members here, unlike Compose's StateObject, which has firstStateRecord,
 * prependStateRecord and mergeRecords.
 */
public interface StateObject {
}
