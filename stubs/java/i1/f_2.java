// Stand-in for Compose runtime's Composer under an obfuscated name.
package i1;

public interface f_2 {
}
