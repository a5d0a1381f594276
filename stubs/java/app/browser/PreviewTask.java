// Stands in for zxing-android-embedded's CameraInstance preview request under a relocated name: the camera instance and the receiver of the next frame.
package app.browser;

public class PreviewTask {
    public Object holder;
    public Object debugLog;
}
