// Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry under a relocated name.
package fontresource;

/**
 * Unlike the library's entry, keeps no variation settings or collection index.
 */
public final class FontFileEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    public FontFileEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
    }
}
