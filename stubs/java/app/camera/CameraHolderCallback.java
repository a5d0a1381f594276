// Stands in for zxing-android-embedded's CameraPreview state callback under a relocated name: the preview it closes.
package app.camera;

public class CameraHolderCallback {
    public CameraPreviewHolder preview;
}
