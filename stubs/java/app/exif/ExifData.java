// Stands in for androidx ExifInterface's internals (its attribute table and byte order) under a relocated name; hands on to the platform's ExifInterface.
package app.exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteOrder;

public final class ExifData {
    private final ExifInterface exif;
    /**
     * Fixed here; androidx ExifInterface takes the byte order from the file's header.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    // Kotlin callers declare no checked exceptions, so a read failure leaves unchecked.
    public ExifData(String path) {
        try {
            this.exif = new ExifInterface(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Null when the image has no such tag.
    public ExifValue getAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifValue(value);
    }
}
