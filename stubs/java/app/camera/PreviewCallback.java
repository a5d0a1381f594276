// Stands in for zxing-android-embedded's CameraManager.CameraPreviewCallback under a relocated name: the frame callback and the receiver it reports to.
package app.camera;

import android.hardware.Camera;

public abstract class PreviewCallback implements Camera.PreviewCallback {
    public Object debugLog;
}
