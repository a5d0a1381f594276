// Stand-in for Compose UI's DefaultFontFamily under a relocated name.
package fonts;

public class DefaultFontFamily implements FontFamilySpec {
}
