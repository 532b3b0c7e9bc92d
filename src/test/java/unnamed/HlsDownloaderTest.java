/*
 * Runs HlsDownloader against a local HTTP server that serves an in-memory map of paths to bytes.
 * The test fills that map with a master playlist of three variants, the 720-line variant's media
 * playlist, one plain segment, one AES-128-CBC encrypted segment and its key. A stub sink records
 * which part index is opened and collects the written bytes. The download must end Completed, with
 * both segments' plain bytes appended in playlist order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HlsDownloaderTest {
    /**
     * Any path missing from this map gets a 404 with no body, so fetching low.m3u8 or full.m3u8
     * would fail.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // Port 0 at creation lets the system pick a free port, read back here.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Opens URLs on this machine, as the app's opener does over OkHttp. */
    private static final DataSourceOpener OPENER = (url, headers, start, info, end) -> {
        // Headers, start, info and end are ignored, so every request fetches the whole URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        // Codes of 400 and above get no stream, because HttpURLConnection.getInputStream throws on
        // error responses.
        return new DataSourceOpener.OpenResult(code, connection.getContentType(),
                code < 400 ? connection.getInputStream() : null, url, connection.getContentLengthLong());
    };

    /**
     * 376 bytes are two 188-byte transport stream packets, each starting with the sync byte 0x47.
     * The fill value tells the two segments apart.
     */
    private static byte[] segment(int fill) {
        byte[] data = new byte[376];
        Arrays.fill(data, (byte) fill);
        data[0] = 0x47;
        data[188] = 0x47;
        return data;
    }

    /**
     * The variant up to the asked height is taken, its segments are appended in order into part 1
     * (the AES-128 one decrypted) and an ended playlist completes the download.
     */
    @Test
    public void recordsTheChosenVariantIntoOnePart() throws Exception {
        byte[] first = segment(1);
        byte[] second = segment(2);
        // 16 ASCII bytes form the AES-128 key that key.bin serves.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] iv = new byte[16];
        // Fifteen zero bytes followed by 7 match the playlist's IV=0x...07.
        iv[15] = 7;
        // With PKCS5 padding, 376 bytes encrypt to 384 (the next multiple of 16), so the
        // downloader must strip the padding to match the expected bytes.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        files.put("/master.m3u8", ("#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\nhigh.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=300000,RESOLUTION=640x360\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1920x1080\nfull.m3u8\n")
                .getBytes(StandardCharsets.UTF_8));
        // The key tag comes after a.ts, so only b.ts is encrypted. Relative URIs resolve against
        // /high.m3u8, giving /seg/a.ts and /key.bin. ENDLIST marks the list as finished.
        files.put("/high.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:10\n"
                + "#EXTINF:4.0,\nseg/a.ts\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=0x00000000000000000000000000000007\n"
                + "#EXTINF:4.0,\nseg/b.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        files.put("/seg/a.ts", first);
        files.put("/seg/b.ts", cipher.doFinal(second));
        files.put("/key.bin", key);

        ByteArrayOutputStream part = new ByteArrayOutputStream();
        int[] opened = new int[1];
        StreamSource sink = new StreamSource() {
            @Override
            public long getLength() {
                return -1;
            }

            @Override
            public OutputStream openStream(int index, String ext) {
                opened[0] = index;
                return part;
            }
        };
        // The lookup ignores timeMs and always points at the master playlist.
        HlsDownloader downloader = new HlsDownloader(
                new HlsDownloader.DownloadParams(0L, 0L, false, Long.MAX_VALUE, 0L, 720, null, 0L, 0),
                timeMs -> new HeaderEntry(base + "/master.m3u8", null, true), OPENER, sink,
                new HlsDownloader.DownloadListener() {}, 0);

        HlsDownloader.DownloadResult result = downloader.download();

        assertEquals(HlsDownloader.DownloadState.Completed, result.state);
        assertEquals("ts", result.videoFormat);
        // 8000 ms is the sum of the two 4.0-second EXTINF durations.
        assertEquals(8000L, result.durationMs);
        assertEquals(1, opened[0]);
        byte[] expected = new byte[first.length + second.length];
        System.arraycopy(first, 0, expected, 0, first.length);
        System.arraycopy(second, 0, expected, first.length, second.length);
        // The expected bytes are the first segment followed by the decrypted second one.
        assertArrayEquals(expected, part.toByteArray());
    }
}
