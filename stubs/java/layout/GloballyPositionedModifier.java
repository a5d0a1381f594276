// Stand-in for Compose UI's OnGloballyPositionedModifier under a relocated name.
package layout;

public interface GloballyPositionedModifier {
}
