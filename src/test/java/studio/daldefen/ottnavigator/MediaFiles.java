package studio.daldefen.ottnavigator;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import unnamed.Analytics;
import unnamed.ChannelListManager;
import unnamed.JobTestState;
import unnamed.PrefKeys;
import unnamed.ProviderRegistry;

/**
 * Media for the player tests, served from 127.0.0.1: any path answers a WAV (8 kHz mono 16-bit
 * silence) whose header says 100 s; the first 5 s are sent (more than the 2.5 s the player buffers
 * before it starts), the rest is held back until close, so the stream plays and never ends. Paths under /missing answer 404; list.m3u is the playlist of
 * loadPlaylist, epg.xml its guide.
 */
public final class MediaFiles implements AutoCloseable {
    private final HttpServer server;
    private final CountDownLatch closed = new CountDownLatch(1);
    private String[] channelIds = {};
    /** The playlist's header attributes (catch-up and the like). */
    public String header = "";
    /** The XMLTV guide that epg.xml answers. */
    public String guide = "";
    /** The last media request's User-Agent and Referer headers. */
    public volatile String userAgent, referer;

    public MediaFiles() throws Exception {
        int length = 1600000;
        byte[] wav = wav(5 * 16000, length);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/list.m3u", exchange -> {
            StringBuilder m3u = new StringBuilder("#EXTM3U ").append(header).append('\n');
            for (String id : channelIds) {
                m3u.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" group-title=\"News\",").append(id).append('\n').append(url(id + ".wav")).append('\n');
            }
            byte[] body = m3u.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/epg.xml", exchange -> {
            byte[] body = guide.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/", exchange -> {
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            referer = exchange.getRequestHeaders().getFirst("Referer");
            exchange.sendResponseHeaders(200, 44 + length);
            OutputStream out = exchange.getResponseBody();
            out.write(wav);
            out.flush();
            try {
                closed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
    }

    /** A WAV of {@code size} bytes of 8 kHz mono 16-bit silence (16000 a second) whose header says {@code length}. */
    public static byte[] wav(int size, int length) {
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(length);
        return wav.array();
    }

    public String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /**
     * Adds a playlist provider whose M3U (list.m3u) lists a channel per id in the group News, each
     * playing ID.wav from here, with as many connections as channels, and loads it as the app
     * refreshes a provider.
     */
    public void loadPlaylist(String... ids) throws Exception {
        JobTestState.clearEarlierTests();
        channelIds = ids;
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", ProviderRegistry.lookupType("_playlist"));
        entry.enabled = true;
        entry.url = url("list.m3u");
        // An id of its own: ids taken from the clock repeat within a second, across tests.
        entry.id = server.getAddress().getPort();
        entry.setAttr("cnn", String.valueOf(ids.length));
        ProviderRegistry.attachProvider(entry);
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        ChannelListManager.refreshAsync(Analytics.channelList, null, entry, null, 0);
        await(() -> ChannelListManager.findChannel(Analytics.channelStore, ids[0]) != null);
    }

    /** Waits up to 10 s for the player and background threads, running the main looper's posted work meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    @Override
    public void close() {
        closed.countDown();
        server.stop(0);
    }
}
