// Stand-in for a Play-services internal spec type (a type only).
package app.preview;

public interface PreviewSpec {
}
