// Stand-in for Compose UI's TypefaceRequest (family, weight, style, synthesis, cache key) under a relocated name.
package fonts;

public final class FontRequest {
    public final Object fontFamily;
    public final WeightValue weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public FontRequest(Object fontFamily, WeightValue weight, int style, int synthesis, Object cacheKey) {
        this.fontFamily = fontFamily;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }
}
