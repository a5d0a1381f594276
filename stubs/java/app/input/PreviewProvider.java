// Stand-in for a preview factory under a relocated name: builds the preview task for a spec.
package app.input;

public interface PreviewProvider {
    Object createPreview(Object spec);
}
