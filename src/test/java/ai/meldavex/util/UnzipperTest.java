/*
 * Tests Unzipper, which takes a zip file path and a destination folder path and reports through
 * its boolean result whether unpacking succeeded. Zips are built in a TemporaryFolder. The cases
 * are a normal archive with a directory entry, entries whose path leaves the destination, and
 * input that is not a zip or does not exist.
 */
package ai.meldavex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Campaign assets arrive as zips: Unzipper unpacks them into the campaign's folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnzipperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Arguments alternate name and content, so their count must be even. A null content writes an
     * empty entry, which is how directory entries such as "img/" are made.
     */
    private File zip(String... namesAndContents) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                if (namesAndContents[i + 1] != null) {
                    out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void unzipsEveryEntryIntoTheDestination() throws IOException {
        // The "img/" directory entry comes before "img/a.txt", so the nested file lands inside
        // that folder.
        File zip = zip("index.html", "<p>hi</p>", "img/", null, "img/a.txt", "A");
        File out = tmp.newFolder();

        assertTrue(new Unzipper(zip.getPath(), out.getPath()).unzip());
        assertArrayEquals("<p>hi</p>".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(new File(out, "index.html").toPath()));
        assertEquals("A", Files.readString(new File(out, "img/a.txt").toPath()));
    }

    @Test
    public void stopsAtAnEntryLeavingTheDestination() throws IOException {
        // The outside entry comes second. unzip returns false, records that entry's name in the
        // field, and writes nothing into the parent of dest.
        File zip = zip("ok.txt", "1", "../evil.txt", "2");
        File out = tmp.newFolder("dest");
        Unzipper unzipper = new Unzipper(zip.getPath(), out.getPath());

        assertFalse(unzipper.unzip());
        assertEquals("../evil.txt", unzipper.mPathFileWithZipSlipVulnerability);
        assertFalse(new File(out.getParentFile(), "evil.txt").exists());
        // A sibling folder sharing the prefix is outside too.
        assertFalse(new Unzipper(zip("../dest2/x.txt", "3").getPath(), out.getPath()).unzip());
    }

    @Test
    public void brokenOrMissingZipExtractsNothing() throws IOException {
        File broken = tmp.newFile();
        Files.write(broken.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        File out = tmp.newFolder();

        // A file that is not a zip and a path that does not exist both give false, and the
        // destination stays empty.
        assertFalse(new Unzipper(broken.getPath(), out.getPath()).unzip());
        assertFalse(new Unzipper(new File(out, "none.zip").getPath(), out.getPath()).unzip());
        assertEquals(0, out.list().length);
    }
}
