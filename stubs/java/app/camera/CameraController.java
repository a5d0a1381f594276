// Stands in for zxing-android-embedded's CameraManager internals under a relocated name: the open camera, whether preview runs, and the one-shot frame callback.
package app.camera;

import android.hardware.Camera;

public class CameraController {
    public Camera camera;
    public boolean previewEnabled;
    public PreviewCallback previewCallback;
}
