// Stand-in for a Play-services internal request type (a type only).
package app.preview;

public interface PreviewRequest {
}
