// Stand-in for Compose UI's FontListFontFamilyTypefaceAdapter (asynchronous font loading) under a relocated name.
package fonts;

public class AsyncFontLoader {
}
