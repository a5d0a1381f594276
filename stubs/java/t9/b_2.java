// Stand-in for the type of Compose runtime's Composer.Empty marker under an obfuscated name.
package t9;

public final class b_2 {
}
