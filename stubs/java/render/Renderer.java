// Stand-in for the renderer a content source creates, under a relocated name.
package render;

public interface Renderer {
}
