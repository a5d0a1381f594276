// Stand-in for a Compose material state holder made fresh for each provider call, under a relocated name.
package material;

public final class LayoutState {
}
