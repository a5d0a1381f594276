/*
 * A nav title that shows the style's title image. createView returns a fixed-size ImageView at
 * once, loads the drawable on a background thread, and posts it back to the main looper. onDetach
 * sets a flag, so a result that arrives afterwards is dropped rather than set.
 */
package core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ConfigStyle;
import app.download.DownloadPool;

import ui.LoggedInStateCheck;

/**
 * The section title as an image (the config's Image navigation bar), sized by the style's title
 * image width and height.
 */
public final class ImageTitle implements title.NavTitle {
    public final Context context;
    public final DownloadPool image;
    public final ConfigStyle style;
    /**
     * Cleared by each createView and set by onDetach; it is checked on the main thread when the
     * image arrives.
     */
    private volatile boolean detached;

    public ImageTitle(Context context, DownloadPool image, ConfigStyle style) {
        this.context = context;
        this.image = image;
        this.style = style;
    }

    @Override
    public View createView(ViewGroup parent) {
        detached = false;
        ImageView view = new ImageView(this.context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Width and height are dp values from the style, converted for this context's density; for
        // example, 120 by 40 dp becomes 360 by 120 px at density 3.
        view.setLayoutParams(new ConstraintLayout.LayoutParams(
                LoggedInStateCheck.dpToPx(this.style.navBarTitleImageWidth, this.context),
                LoggedInStateCheck.dpToPx(this.style.navBarTitleImageHeight, this.context)));
        Handler main = new Handler(Looper.getMainLooper());
        // A remote image is downloaded, so the title shows once it has arrived.
        new Thread(() -> {
            // This call runs on the new thread, so a slow download never stalls the UI.
            Drawable drawable = this.image.toDrawable();
            main.post(() -> {
                // If a detach happens between the download and this post, the view is left empty.
                if (!detached) {
                    view.setImageDrawable(drawable);
                }
            });
        }, "NavTitleImage").start();
        return view;
    }

    @Override
    public void onDetach() {
        detached = true;
    }
}
