// Stand-in for Compose foundation's RowScope under an obfuscated name.
package a1;

public interface d0_2 {
}
