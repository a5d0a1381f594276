// Stand-in for Compose UI's LayoutDirection under a relocated name.
package app.unit;

public enum LayoutDirectionKind {
    Ltr,
    Rtl
}
