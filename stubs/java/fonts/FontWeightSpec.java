// Stand-in for Compose UI's FontWeight under a relocated name.
package fonts;

public class FontWeightSpec {
    public final int weight;

    public FontWeightSpec(int weight) {
        this.weight = weight;
    }
}
