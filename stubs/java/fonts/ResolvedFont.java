// Stand-in for Compose UI's resolved typeface state under a relocated name.
package fonts;

public class ResolvedFont {
    public final Object value;

    public ResolvedFont(Object value) {
        this.value = value;
    }
}
