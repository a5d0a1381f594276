// Stand-in for Compose material's ResistanceConfig under a relocated name.
package material;

public class ResistanceConfig {
}
