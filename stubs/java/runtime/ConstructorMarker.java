// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under a relocated name: the parameter type that tells synthetic constructors apart.
package runtime;

public final class ConstructorMarker {
}
