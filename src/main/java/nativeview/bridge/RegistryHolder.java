/*
 * Holds a final reference to one PermissionRequester, set at construction.
 */
package nativeview.bridge;

public final class RegistryHolder {
    public final PermissionRequester registry;

    public RegistryHolder(PermissionRequester permissionRequesterImpl) {
        this.registry = permissionRequesterImpl;
    }
}
