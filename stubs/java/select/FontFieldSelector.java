// Stand-in for core's TypefaceCompatBaseImpl style extractor under a relocated name: kind 0 reads provider fonts, else font file entries.
package select;

public class FontFieldSelector {
    public final int kind;

    public FontFieldSelector(int kind) {
        this.kind = kind;
    }
}
