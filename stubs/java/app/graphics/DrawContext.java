// Stand-in for Compose UI's DrawScope canvas context under a relocated name.
package app.graphics;

public interface DrawContext {
}
