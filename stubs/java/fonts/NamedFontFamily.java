// Stand-in for Compose UI's GenericFontFamily (a named family) under a relocated name.
package fonts;

public class NamedFontFamily implements FontFamilySpec {
    public final String name;

    public NamedFontFamily(String name) {
        this.name = name;
    }
}
