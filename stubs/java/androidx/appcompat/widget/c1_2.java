// Stand-in for an appcompat listener interface under an obfuscated name; no member is called.
package androidx.appcompat.widget;

public interface c1_2 {
}
