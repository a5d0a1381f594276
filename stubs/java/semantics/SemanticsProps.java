// Stand-in for Compose UI's semantics property delegates under a relocated name (ROLE = the node's role).
package semantics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SemanticsProps {
    public static final SemanticsKey ROLE = new SemanticsKey("Role");

    // The delegated semantics properties in declaration order (as kotlinc's $$delegatedProperties); role is entry 7.
    public static final KProperty[] PROPERTIES = properties("stateDescription", "progressBarRangeInfo", "paneTitle",
            "liveRegion", "focused", "horizontalScrollAxisRange", "verticalScrollAxisRange", "role");

    private SemanticsProps() {
    }

    private static KProperty[] properties(String... names) {
        KProperty[] result = new KProperty[names.length];
        for (int i = 0; i < names.length; i++) {
            String getter = "get" + Character.toUpperCase(names[i].charAt(0)) + names[i].substring(1);
            // Each reference names the receiver interface as its owner and Object as the getter's
            // return type, while kotlinc names the file's facade class and each property's own
            // return type.
            result[i] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(SemanticsReceiver.class, names[i],
                    getter + "(Lsemantics/SemanticsReceiver;)Ljava/lang/Object;", 1));
        }
        return result;
    }
}
