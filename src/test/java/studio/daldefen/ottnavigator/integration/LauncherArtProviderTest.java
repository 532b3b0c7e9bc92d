/*
 * Writes a small file into the app's atv_art folder, then reads it back through the content
 * resolver by the art authority, checking the reported MIME type and the bytes. It then expects
 * three opens to fail as not found: a write-mode open of that same file, a name in capitals and a
 * well-formed name with no file behind it. The file must be written before any resolver call.
 */
package studio.daldefen.ottnavigator.integration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher reads channel artwork from files/atv_art through the app's provider, by the
 * authority the manifest gives it, in the app (AppOttPlayer) itself. No other code of the tree names
 * that folder, so the test puts the file there.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherArtProviderTest {
    private static final String NAME = "0123456789abcdef0123456789abcdef.png";
    private static final String BASE = "content://appnovatica.stbp.art/";

    @Test
    public void servesArtFilesReadOnlyAndRefusesOtherNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "atv_art");
        dir.mkdirs();
        byte[] png = "png bytes".getBytes(StandardCharsets.US_ASCII);
        try (FileOutputStream out = new FileOutputStream(new File(dir, NAME))) {
            out.write(png);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(BASE + NAME);

        // Both getType and openInputStream resolve through the authority in BASE, not through the
        // file path.
        assertEquals("image/png", resolver.getType(uri));
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(png, in.readAllBytes());
        }

        // The file just served must still refuse mode w.
        expectNotFound(resolver, uri, "w");
        // Same shape of name but with capital letters; the test expects the name check to be
        // case-sensitive.
        expectNotFound(resolver, Uri.parse(BASE + "ABCDEF0123456789abcdef0123456789.png"), "r");
        // A lowercase name of the served form for which no file was written.
        expectNotFound(resolver, Uri.parse(BASE + "ffffffffffffffffffffffffffffffff.png"), "r");
    }

    private static void expectNotFound(ContentResolver resolver, Uri uri, String mode) {
        try {
            // If a descriptor comes back it is closed before failing, so the test leaks nothing.
            resolver.openFileDescriptor(uri, mode).close();
            fail("opened " + uri + " in mode " + mode);
        } catch (FileNotFoundException expected) {
            // refused
        } catch (java.io.IOException e) {
            // FileNotFoundException is an IOException, so it is caught first; any other
            // IOException, such as one from close, is a test error rather than a refusal.
            throw new AssertionError(e);
        }
    }
}
