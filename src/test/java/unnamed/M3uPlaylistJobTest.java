package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class M3uPlaylistJobTest {

    /**
     * A "_playlist" provider loads its M3U from its URL with the user agent it is given: channels,
     * groups and catch-up data; when the server stops answering, the cached copy stands in.
     */
    @Test
    public void playlistLoadsThenFallsBackToCache() throws Exception {
        String m3u = "#EXTM3U catchup=\"shift\" catchup-days=\"3\"\n"
                + "#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One TV\n"
                + "http://127.0.0.1:1/one.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sports\",Two\n"
                + "http://127.0.0.1:1/two.ts\n";
        String[] agent = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", ex -> {
            agent[0] = ex.getRequestHeaders().getFirst("User-Agent");
            byte[] body = m3u.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
        entry.setAttr("ua", "TestAgent/1.0");
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        ProviderRefresher refresher = new ProviderRefresher(null, false, entry, null, false, 221);

        List<Channel> channels = refresher.loadProvider(entry).second;
        server.stop(0);

        assertEquals("TestAgent/1.0", agent[0]);
        assertEquals(2, channels.size());
        assertEquals("One TV", channels.get(0).tag);
        assertEquals("News", channels.get(0).category.label);
        assertEquals("Sports", channels.get(1).category.label);
        assertFalse(entry.usedCache);
        List<Channel> cached = refresher.loadProvider(entry).second;
        assertTrue(entry.usedCache);
        assertEquals(2, cached.size());
    }
}
