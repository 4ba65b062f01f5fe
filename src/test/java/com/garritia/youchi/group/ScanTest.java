/*
 * Drives the QR scanner end to end with real ZXing images: the server's invitation code picture is
 * decoded to its text, that text is drawn into a camera preview frame, and the frame is fed to the
 * scanner. The scanner's result is handed back to the nearby group screen, which either opens the
 * group or shows a toast. Other tests cover a frame with no code, where the scanner keeps
 * previewing, and the result screen, which shows its text and closes.
 */
package com.garritia.youchi.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.shop.group.NearGroupActivity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.activity.zxing.activity.CaptureActivity;
import com.garritia.youchi.activity.zxing.activity.ResultActivity;
import com.garritia.youchi.server.Upload;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/** The QR scanner: GRP-7 and PUSH-7 */
public class ScanTest extends GroupTestBase {

    /** the text of the group's QR picture as the server serves it for invitations */
    private static String groupQrText(int groupBuyId) throws Exception {
        // Asking for an invitation makes the server store a QR picture and record its path as
        // qrcodePath on the group, which the next line reads back.
        post("/shop/groupBuy/inviteJoinGroupBuy.json", "groupBuyId=" + groupBuyId);
        Upload png = server.store().upload(storedGroup(groupBuyId).get("qrcodePath").getAsString());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.bytes));
        // Reads the whole picture as ARGB ints, row by row with a stride of the image width, the
        // layout RGBLuminanceSource expects.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it; a
        // picture without a readable code makes decode throw, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** one camera preview frame (NV21) of the preview size showing this text as a QR code */
    private static byte[] frame(Camera camera, String text) throws Exception {
        // The frame must have the preview size the scanner decodes with, so it is read from the
        // scanner's own camera.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds width×height luma bytes followed by half as many interleaved chroma bytes; a
        // 640×480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Set modules become black luma (0) and unset ones white (255), so only the luma
                // plane carries the code.
                nv21[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        for (int i = size.width * size.height; i < nv21.length; i++) {
            // A chroma value of 128 means no colour, leaving a plain grey-scale picture.
            nv21[i] = (byte) 128;
        }
        return nv21;
    }

    /** NearGroupActivity's scanner button, the camera showing the text, the result handed back */
    private NearGroupActivity scanFromNearGroups(String text) throws Exception {
        NearGroupActivity nearGroups = openNearGroups();
        // The button with id ivShoppingCart starts the scanner for a result.
        click(nearGroups, R.id.ivShoppingCart);
        ShadowActivity.IntentForResult toScanner = shadowOf(nearGroups).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), toScanner.intent.getComponent().getClassName());
        // Robolectric records a start for result in the plain started list too; taking it out here
        // means later getNextStartedActivity calls see only starts caused by the scan result.
        shadowOf(nearGroups).getNextStartedActivity(); // the same start, in the plain list

        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner.intent).setup().get();
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        // The scanner must decode and finish within this callback, since the next line checks
        // isFinishing right away.
        shadowOf(camera).invokePreviewCallback(frame(camera, text));

        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent back as Android would after it finishes,
        // which runs the nearby group screen's result handling.
        shadowOf(nearGroups).receiveResult(toScanner.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return nearGroups;
    }

    @Test
    public void grp7_scanGroupCodeOpensTheGroup() throws Exception {
        loginAs("13800000002", "654321");
        NearGroupActivity nearGroups = scanFromNearGroups(groupQrText(1));

        Intent toGroup = shadowOf(nearGroups).getNextStartedActivity();
        assertEquals(ShopGroupDetailsActivity.class.getName(), toGroup.getComponent().getClassName());
        assertEquals(1, toGroup.getIntExtra("intent_group_id", 0));
        // Scanning opens the group in group mode (mode 1), the extras openGroup in the base class
        // sends.
        assertEquals(1, toGroup.getIntExtra("intent_iswriteadress", 0));
    }

    @Test
    public void grp7_otherCodeIsNotAGroup() throws Exception {
        loginAs("13800000002", "654321");
        // A valid QR code whose text is not a group invitation.
        NearGroupActivity nearGroups = scanFromNearGroups("http://127.0.0.1:18080/h5/invite");

        assertEquals("此二维码并非团拼二维码", ShadowToast.getTextOfLatestToast());
        // Null here also depends on the scanner's own start having been taken out in
        // scanFromNearGroups.
        assertNull(shadowOf(nearGroups).getNextStartedActivity());
    }

    @Test
    public void grp7_frameWithoutCodeKeepsScanning() {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = ReflectionHelpers.getField(scanner, "camera");

        // An all-black frame sized for a 640×480 preview, which holds no code to find.
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);

        assertFalse(scanner.isFinishing());
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void push7_resultShowsAndCloses() {
        // The result screen shows its "result" extra as a toast and closes at once.
        Intent intent = new Intent(context(), ResultActivity.class).putExtra("result", "扫描结果");
        Activity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        assertEquals("扫描结果", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
