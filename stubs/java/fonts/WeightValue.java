// Stand-in for Compose UI's FontWeight under a relocated name.
package fonts;

public interface WeightValue {
}
