/*
 * Turns a ButtonIcon from the config into a Drawable by its kind. A LocalImage name is looked up
 * among the app's drawables, a RemoteImage URL is fetched and decoded, a NullImage becomes a
 * transparent drawable, and any other kind throws.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.config.LocalImage;
import app.config.NullImage;
import app.config.RemoteImage;

import drawables.DrawableSpec;

import images.ButtonIcon;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/**
 * A config image made ready to show on a button: a drawable of the app's own by name, a picture
 * downloaded from its URL, or nothing. toDrawable may block on the network, so callers run it off
 * the main thread.
 */
public final class DownloadPool implements DrawableSpec {
    public final Context context;
    public final ButtonIcon image;

    public DownloadPool(Context context, ButtonIcon image) {
        com.google.gson.internal.bind.a_2.H(image, "image");
        this.context = context;
        this.image = image;
    }

    @Override
    public Drawable toDrawable() {
        if (this.image instanceof LocalImage) {
            String name = ((LocalImage) this.image).name;
            int id = this.context.getResources().getIdentifier(name, "drawable", this.context.getPackageName());
            // An unknown name gives id 0, for which getDrawable throws Resources.NotFoundException.
            return this.context.getDrawable(id);
        }
        if (this.image instanceof RemoteImage) {
            String url = ((RemoteImage) this.image).url;
            // The stream is closed whether decoding works or not; a response that BitmapFactory
            // cannot decode gives a null bitmap, which is turned into an IOException here.
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                return new BitmapDrawable(this.context.getResources(), bitmap);
            } catch (IOException e) {
                // Wrapped because toDrawable declares no checked exceptions; callers see
                // UncheckedIOException for both network and decode failures.
                throw new UncheckedIOException(e);
            }
        }
        if (this.image instanceof NullImage) {
            // A transparent drawable instead of null, so a button without an image still gets a
            // drawable.
            return new ColorDrawable(Color.TRANSPARENT);
        }
        throw new IllegalArgumentException("Not an image: " + this.image);
    }

    @Override
    public String toString() {
        return "DownloadPool(image=" + this.image + ")";
    }
}
