package ai.meldavex.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts every entry of a zip file into a destination directory, stopping at the first entry
 * whose path would leave that directory.
 */
public final class Unzipper {
    String mPathFileWithZipSlipVulnerability;
    private final String mOrigin;
    private final String mDestination;

    /**
     * Initialize variables
     *
     * @param zipPath         path of the compressed file
     * @param unzipDirectPath path where the files will be uncompressed
     */
    public Unzipper(String zipPath, String unzipDirectPath) {
        this.mPathFileWithZipSlipVulnerability = null;;
        this.mOrigin = zipPath;
        this.mDestination = unzipDirectPath;
    }

    private static final int BUFFER = (1024 * 16);

    /**
     * Method to filter special characters from a filename and return it without them
     *
     * @param name filename to filter
     * @return filtered filename
     */
    public static String getSafeFileName(String name) {
        // Every character other than letters, digits, '-', '_' and '.' becomes '_', so "a b/c.txt"
        // becomes "a_b_c.txt".
        String safeName = name.replaceAll("[^a-zA-Z0-9-_\\.]", "_");

        return safeName;
    }

    /**
     * Method to avoid zip slip vulnerability
     *
     * @param file file to be written
     * @return true if file path is safe
     */
    private boolean isPathFileSafe(File file) throws IOException {
        // Canonical paths resolve ".." and links, so "x/../../y" is compared by where it really
        // lands.
        String base = new File(this.mDestination, ".").getCanonicalPath();
        String path = file.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        // The separator is appended so that "/data/out2" does not pass as being inside
        // "/data/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * Uncompress the files of the .zip path
     *
     * @return true if at least one file was extracted
     */
    public boolean unzip() {
        boolean result = false;
        int i;
        BufferedOutputStream dest = null;
        BufferedInputStream is = null;
        ZipEntry entry;
        ZipFile zipfile = null;
        FileOutputStream fos = null;
        try {
            File zipApk = new File(this.mOrigin);
            if (zipApk.exists() == false)
                return false;
            zipfile = new ZipFile(zipApk);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();

            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                File destFile = new File(this.mDestination, entry.getName());

                if (isPathFileSafe(destFile)) {
                    destFile.getParentFile().mkdirs();
                } else {
                    // Records the rejected entry name and stops; files extracted earlier stay on
                    // disk.
                    this.mPathFileWithZipSlipVulnerability = entry.getName();
                    return false;
                }

                // Directories are only created through their parent, and they never set result.
                if (entry.isDirectory())
                    continue;

                is = new BufferedInputStream(zipfile.getInputStream(entry));
                byte[] data = new byte[BUFFER];
                fos = new FileOutputStream(destFile);
                dest = new BufferedOutputStream(fos, BUFFER);

                while ((i = is.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, i);
                }
                dest.flush();
                dest.close();
                is.close();
                // True once at least one regular file has been written; an IOException partway
                // through still returns whatever was set before it.
                result = true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (dest != null) {
                    dest.close();
                }
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
