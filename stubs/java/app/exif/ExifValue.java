// Stands in for androidx ExifInterface's ExifAttribute under a relocated name: one tag's value as the platform's ExifInterface reports it.
package app.exif;

import java.nio.ByteOrder;

public final class ExifValue {
    private final String value;

    public ExifValue(String value) {
        this.value = value;
    }

    // The platform has already decoded the value with the file's byte order; a non-number throws.
    public int getIntValue(ByteOrder byteOrder) {
        return Integer.parseInt(value);
    }
}
