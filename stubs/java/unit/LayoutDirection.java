// Stand-in for Compose UI's LayoutDirection under a relocated name.
package unit;

public enum LayoutDirection {
    Ltr,
    Rtl
}
