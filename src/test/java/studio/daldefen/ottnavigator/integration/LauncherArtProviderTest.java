package studio.daldefen.ottnavigator.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The launcher reads channel artwork from files/atv_art through the provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LauncherArtProviderTest {
    private static final String NAME = "0123456789abcdef0123456789abcdef.png";

    @Test
    public void servesArtFilesReadOnlyAndRefusesOtherNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "atv_art");
        dir.mkdirs();
        byte[] png = "png bytes".getBytes(StandardCharsets.US_ASCII);
        try (FileOutputStream out = new FileOutputStream(new File(dir, NAME))) {
            out.write(png);
        }
        LauncherArtProvider provider = Robolectric.setupContentProvider(LauncherArtProvider.class);
        Uri uri = Uri.parse("content://art/" + NAME);

        assertEquals("image/png", provider.getType(uri));
        try (ParcelFileDescriptor fd = provider.openFile(uri, "r")) {
            assertEquals(png.length, fd.getStatSize());
        }

        expectNotFound(provider, uri, "w");
        expectNotFound(provider, Uri.parse("content://art/ABCDEF0123456789abcdef0123456789.png"), "r");
        expectNotFound(provider, Uri.parse("content://art/ffffffffffffffffffffffffffffffff.png"), "r");
    }

    private static void expectNotFound(LauncherArtProvider provider, Uri uri, String mode) {
        try {
            provider.openFile(uri, mode).close();
            fail("opened " + uri + " in mode " + mode);
        } catch (FileNotFoundException expected) {
            // refused
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
