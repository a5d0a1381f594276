// Stands in for zxing-android-embedded's CameraPreview internals under a relocated name: whether the preview is ready, and releasing its camera.
package app.camera;

import android.hardware.Camera;

public class CameraPreviewHolder {
    public boolean ready;
    public Camera camera;

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
