/*
 * Two-value enum, GRANTED and DENIED, with ordinals 0 and 1.
 */
package nativeview.bridge;

public enum PermissionState {
    GRANTED,
    DENIED
}
