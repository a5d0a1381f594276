// Stands in for Compose UI's platform font loader under a relocated name; the font cache locks on it.
package loader;

public class PlatformLoader {
}
