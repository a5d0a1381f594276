// Stands in for zxing-android-embedded's CameraInstance under a relocated name: it owns the camera controller.
package app.camera;

public class CameraHolder {
    public CameraController controller;
}
