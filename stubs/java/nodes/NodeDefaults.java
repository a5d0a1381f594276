// Stand-in for the sentinel of Compose UI's modifier-local provider chain under a relocated name.
package nodes;

public final class NodeDefaults {
}
