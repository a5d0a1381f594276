// Stand-in for Compose UI's TypefaceRequest under a relocated name.
package fonts;

public class TypefaceRequest {
    public final FontFamilySpec fontFamily;
    public final FontWeightSpec fontWeight;
    public final int style;

    public TypefaceRequest(FontFamilySpec fontFamily, FontWeightSpec fontWeight, int style) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.style = style;
    }
}
