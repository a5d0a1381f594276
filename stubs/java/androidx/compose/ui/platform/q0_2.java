// Stand-in for obfuscated Compose UI platform composition-local defaults (A, z): reading one with no provider fails.
package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;

public final class q0_2 implements Function0 {
    public static final q0_2 A = new q0_2("LocalNavigator");
    public static final q0_2 z = new q0_2("LocalComposition");

    private final String name;

    private q0_2(String name) {
        this.name = name;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
