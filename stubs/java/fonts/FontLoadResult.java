// Stand-in for Compose UI's TypefaceResult interface under a relocated name.
package fonts;

public interface FontLoadResult {
}
