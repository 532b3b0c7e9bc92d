/*
 * Checks the helpers that read a stored playlist whether it was saved gzip-packed or as plain
 * text. readAll drains a stream into a UTF-8 string, so the test can compare the text that comes
 * out with the text that went in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class CompressionTest {
    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        int n;
        // InputStream.read returns -1 at the end and returns 0 only for an empty buffer, so with
        // 256 bytes the loop stops exactly at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void storedPlaylistIsReadPackedOrPlain() throws Exception {
        String text = "#EXTM3U\n#EXTINF:-1,News\nhttp://127.0.0.1/news.ts\n";
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(packed)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // Gzip bytes through wrap and plain bytes through unwrap must both give back the original
        // text.
        assertEquals(text, readAll(Compression.wrap(new BufferedInputStream(new ByteArrayInputStream(packed.toByteArray())))));
        assertEquals(text, readAll(Compression.unwrap(new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))))));
        // An empty stream gives null from wrapInput instead of a stream.
        assertNull(Compression.wrapInput(new BufferedInputStream(new ByteArrayInputStream(new byte[0]))));
    }
}
