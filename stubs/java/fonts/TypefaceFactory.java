// Stand-in for Compose UI's PlatformTypefaces under a relocated name.
package fonts;

public interface TypefaceFactory {
}
