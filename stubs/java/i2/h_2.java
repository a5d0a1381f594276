// Stand-in for Compose UI's LayoutCoordinates under an obfuscated name.
package i2;

public interface h_2 {
}
