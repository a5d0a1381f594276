// Stand-in for Compose material's Typography under a relocated name.
package app.ui.compose;

public final class TypographySet {
    public final Object buttonStyle;

    public TypographySet(Object buttonStyle) {
        this.buttonStyle = buttonStyle;
    }
}
