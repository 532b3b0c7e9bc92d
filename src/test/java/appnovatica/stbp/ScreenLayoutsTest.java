/*
 * Checks under Robolectric that two layouts inflate with the views the app looks up in them, and
 * that QrCodeDialog draws a numeric code as a bitmap that ZXing reads back as the same digits.
 */
package appnovatica.stbp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import np.NPFog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.QrCodeDialog;

/**
 * A screen inflates a layout named in the code (QrCodeDialog's w_qr) and one pinned by number
 * (SpeedOverlay's), and finds the views that the code looks up there, of the types it casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLayoutsTest {

    @Test
    public void namedAndPinnedLayoutsHoldTheirViews() {
        // setup() takes the activity through create, start and resume, so it has a window to set
        // content into.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        activity.setContentView(R.layout.w_qr);
        assertNotNull((TextView) activity.findViewById(R.id.wTitle));
        assertNotNull((TextView) activity.findViewById(R.id.wBody));
        assertNotNull((ImageView) activity.findViewById(R.id.wCoe));

        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or
        // the window throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(NPFog.d(2137415977));
        // Each id goes through NPFog.d, as the layout id does. A view of another type under that
        // id would fail the cast with ClassCastException, so each lookup checks the view's type as
        // well as its presence.
        for (int id : new int[] {2137090791, 2137090790, 2137091103, 2137091102, 2137092573}) {
            assertNotNull((TextView) dialog.findViewById(NPFog.d(id)));
        }
        // This view is checked only for presence; any view type passes.
        View view = dialog.findViewById(NPFog.d(2137091353));
        assertNotNull(view);
        // show() puts the inflated content on screen, so a layout that inflates but cannot be
        // attached would still fail here.
        dialog.show();
    }

    /** A code of digits alone (numeric mode) is drawn as a QR image that reads back as that code. */
    @Test
    @Config(application = AppOttPlayer.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void numericCodeShowsAsQrImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QrCodeDialog qr = new QrCodeDialog(null, "12345678901234567890", false);
        qr.show(activity);
        // The image view must hold a BitmapDrawable; any other drawable fails this cast before
        // decoding starts.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.dialog.findViewById(R.id.wCoe)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // packed ARGB layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white modules. decode throws
        // NotFoundException when no code is found, which fails the test as well.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("12345678901234567890", new QRCodeReader().decode(image).getText());
    }
}
