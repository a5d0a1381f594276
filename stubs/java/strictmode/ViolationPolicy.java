// Stands in for androidx.fragment's FragmentStrictMode.Policy (fragment 1.4+, newer than the fragment version in the build).
package strictmode;

public final class ViolationPolicy {
}
