package app.permission

import java.util.LinkedHashMap

class PermissionRequest2(
    @JvmField val requestCode: Int,
    extras: LinkedHashMap<Any, Any>,
    // The callback that asked, told the results by permission name.
    @JvmField val owner: (Map<String, Any>) -> Unit
) {

    /**
     * Exposed as a read-only Map view of the LinkedHashMap passed in, keeping its insertion order.
     */
    @JvmField
    val extras: Map<Any, Any> = extras

    @JvmField
    var refCount = 1

    // Equality and hash use only the request code and the owner; extras and refCount are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match rather than an is-check, so a subclass instance never equals a
        // PermissionRequest2 and equality stays symmetric.
        if (javaClass != other?.javaClass) return false

        if (requestCode != (other as PermissionRequest2).requestCode) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + owner.hashCode()
        return result
    }

}
