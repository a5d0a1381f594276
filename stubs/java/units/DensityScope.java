// Stand-in for Compose UI's Density receiver under a relocated name.
package units;

public interface DensityScope {
}
