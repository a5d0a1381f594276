// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under a relocated name.
package fontresource;

public final class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
