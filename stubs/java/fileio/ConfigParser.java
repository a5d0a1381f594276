// Stands in for androidx.core's TypefaceCompatUtil file helpers under a relocated name; hands on to androidx.core.
package fileio;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public final class ConfigParser {
    private ConfigParser() {
    }

    public static File getTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }

    /**
     * Takes the stream first but passes the file first, the order TypefaceCompatUtil.copyToFile
     * expects.
     */
    public static boolean copyToFile(InputStream input, File file) {
        return TypefaceCompatUtil.copyToFile(file, input);
    }

    public static void closeQuietly(Closeable closeable) {
        TypefaceCompatUtil.closeQuietly(closeable);
    }
}
