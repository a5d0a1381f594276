/*
 * Tests how the main screen handles a page's file-chooser request. The chooser offers a document
 * picker and, when the camera may be used, a capture intent that writes to a file. The chosen
 * result goes back to the page's callback. The helpers build the page's request parameters, a JPEG
 * tagged to need turning, and a resolvable capture activity. Each test calls onShowFileChooser,
 * reads the started chooser from the shadow activity and feeds a result back through
 * receiveResult. The second test follows the permission request that the screen's tick makes when
 * the camera grant is missing.
 */
package app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** A page's file input offers documents and the camera; the photo taken comes back to the page. */
public class FileUploadTest extends AppTest {

    /**
     * Parameters for one image file with capture off; the title, filename hint and createIntent
     * are all left null.
     */
    private static WebChromeClient.FileChooserParams singleFile() {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /** A JPEG whose EXIF Orientation (6) says it must be turned 90 degrees to be upright. */
    private static byte[] sidewaysJpeg(int width, int height) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a blank RGB image of the given size as a JPEG through ImageIO; orientation comes
        // only from the segment added below.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] plain = jpeg.toByteArray();
        byte[] tiff = {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A JPEG starts with the two-byte SOI marker and the EXIF segment must come right after
        // it, so those two bytes are copied first.
        out.write(plain, 0, 2);
        // The APP1 length counts its own two length bytes, the six-byte Exif header and the TIFF
        // block: 2 + 6 + 26 = 34.
        int length = 2 + 6 + tiff.length;
        // APP1 marker, then the length as two big-endian bytes; with 34 these are 0x00 and 0x22.
        out.write(new byte[] {(byte) 0xFF, (byte) 0xE1, (byte) (length >> 8), (byte) length});
        out.write(new byte[] {'E', 'x', 'i', 'f', 0, 0});
        out.write(tiff);
        // The rest of the original stream, from the byte after SOI to its end.
        out.write(plain, 2, plain.length - 2);
        return out.toByteArray();
    }

    /**
     * Registers an activity for the image-capture action with the shadow package manager, so a
     * capture intent resolves as if a camera app were installed.
     */
    private static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        camera.activityInfo.name = "com.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
    }

    @Test
    public void aPhotoFromTheCameraIsHandedToThePage() throws Exception {
        // A camera app is installed and the app may use the camera.
        installCamera();
        // Granted before start, so the first chooser already carries the camera, unlike the second
        // test where the grant is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);

        List<Uri[]> received = new ArrayList<>();
        // Every answer the page gets is collected, so the test can check that each chooser calls
        // it exactly once and with what.
        ValueCallback<Uri[]> page = received::add;
        home.webView.getWebChromeClient().onShowFileChooser(home.webView, page, singleFile());

        // The chooser wraps the document picker as EXTRA_INTENT and the capture intent as the
        // first of EXTRA_INITIAL_INTENTS.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(987, chooser.requestCode);
        Intent documents = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, documents.getAction());
        Parcelable[] others = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // The capture intent's output extra is a content URI from the app's file provider, the
        // place the camera app writes to.
        Uri output = ((Intent) others[0]).getParcelableExtra("output");
        assertEquals("com.gpshopper.pcrichard.fileprovider", output.getAuthority());

        // The camera wrote its photo to the offered file, taken sideways, and answers with no data.
        File photo = new File(activity.cameraImageUri.getPath());
        // The image is 16 wide and 8 high and is tagged to be turned.
        Files.write(photo.toPath(), sidewaysJpeg(16, 8));
        // A null data intent is how a capture with an output extra answers, so the page must get
        // cameraImageUri itself rather than anything from the result intent.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(1, received.size());
        assertArrayEquals(new Uri[] {activity.cameraImageUri}, received.get(0));
        assertEquals("file", activity.cameraImageUri.getScheme());
        // The page gets it upright.
        Bitmap upright = BitmapFactory.decodeFile(photo.getPath());
        // Width and height swap from 16 by 8 to 8 by 16, so the pixels in the file were turned,
        // not just the tag left for the page.
        assertEquals(8, upright.getWidth());
        assertEquals(16, upright.getHeight());

        // A chooser the user backs out of still answers the page, with nothing chosen.
        home.webView.getWebChromeClient().onShowFileChooser(home.webView, page, singleFile());
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, received.size());
        assertEquals(0, received.get(1).length);
    }

    @Test
    public void withoutTheCameraGrantTheChooserAsksForItAndOffersTheCameraOnlyOnceGranted() throws Exception {
        // No camera grant here, so the chooser waits on the permission request.
        installCamera();
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        home.webView.getWebChromeClient().onShowFileChooser(home.webView, uris -> { }, singleFile());

        // The screen's tick asks the system; the user refuses, and the chooser opens without the camera.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest refused = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, refused.requestedPermissions);
        // Denied: the chooser still opens, but with no initial intents.
        activity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult plain;
        // Other activities may be started for a result before the chooser, so started intents are
        // skipped until one carries the chooser's request code, 987.
        do {
            plain = shadowOf(activity).getNextStartedActivityForResult();
        } while (plain.requestCode != 987);
        assertNull(plain.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS));

        // Asked again at the next upload, the user grants the camera.
        home.webView.getWebChromeClient().onShowFileChooser(home.webView, uris -> { }, singleFile());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        // The shadow application is granted too, so a later permission check on the application
        // agrees with the GRANTED result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult chooser;
        do {
            chooser = shadowOf(activity).getNextStartedActivityForResult();
        } while (chooser.requestCode != 987);
        Parcelable[] others = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // Once granted, the chooser's first initial intent is the capture action.
        assertEquals("android.media.action.IMAGE_CAPTURE", ((Intent) others[0]).getAction());
    }
}
