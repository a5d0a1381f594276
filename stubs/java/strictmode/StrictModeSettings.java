// Stands in for androidx.fragment's FragmentStrictMode (fragment 1.4+): the policy in force when none is set, which checks nothing.
package strictmode;

public final class StrictModeSettings {
    public static ViolationPolicy defaultPolicy = new ViolationPolicy();

    private StrictModeSettings() {
    }
}
