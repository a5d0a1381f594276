// Stand-in for Compose UI's FontFamily under a relocated name.
package fonts;

public interface FontFamilySpec {
}
