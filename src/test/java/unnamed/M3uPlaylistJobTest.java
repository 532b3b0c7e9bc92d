/*
 * Loads "_playlist" providers through ProviderRefresher.loadProvider, whose result's second
 * element is the channel list. The sources are an M3U served by a local HttpServer, an M3U file
 * and a JSON file. Each entry is first written into the static ProviderRegistry with
 * PrefKeys.store(). After the HTTP server stops, a second load must come from the cache and set
 * entry.usedCache. The JSON case changes the UI language setting and LocaleUtil's cached language,
 * and both are reset afterwards because they outlive the test.
 */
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
     * groups, referer and shift catch-up links; when the server stops answering, the cached copy
     * stands in.
     */
    @Test
    public void playlistLoadsThenFallsBackToCache() throws Exception {
        // The header gives every channel shift catch-up over three days. Only the first channel
        // has a referrer, and the stream URLs on port 1 are only turned into strings, never
        // fetched.
        String m3u = "#EXTM3U catchup=\"shift\" catchup-days=\"3\"\n"
                + "#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One TV\n"
                + "#EXTVLCOPT:http-referrer=http://127.0.0.1/ref\n"
                + "http://127.0.0.1:1/one%20hd.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sports\",Two\n"
                + "http://127.0.0.1:1/two.ts\n";
        // The handler lambda can't assign a local variable, so it stores the User-Agent header it
        // received in this one-element array.
        String[] agent = new String[1];
        // Port 0 lets the system choose a free port, which is read back when the entry's URL is
        // built.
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
        // The "ua" attribute should reach the server as the User-Agent header, which the first
        // assertion checks.
        entry.setAttr("ua", "TestAgent/1.0");
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        ProviderRefresher refresher = new ProviderRefresher(null, false, entry, null, false, 221);

        List<Channel> channels = refresher.loadProvider(entry).second;
        // The server stops here, so the second load below cannot reach it and has to use the
        // cached copy.
        server.stop(0);

        assertEquals("TestAgent/1.0", agent[0]);
        assertEquals(2, channels.size());
        assertEquals("One TV", channels.get(0).tag);
        assertEquals("News", channels.get(0).category.label);
        assertEquals("Sports", channels.get(1).category.label);
        // The first load got its answer from the network, so no cache was used.
        assertFalse(entry.usedCache);
        assertEquals("http://127.0.0.1/ref", entry.handler.getReferer(channels.get(0)));
        // The programme runs for one hour, from 1700000000 to 1700003600.
        ListItem programme = new ListItem(1700000000, "News", 1700003600, channels.get(0).channelKey);
        // The archive URL is the stream address plus utc = programme start + 60 = 1700000060. The
        // %20 in the path is kept.
        String archive = entry.handler.getPlaybackUrl(channels.get(0), programme, 60);
        // Only the part up to lutc= is checked; whatever follows is left unchecked.
        assertTrue(archive, archive.startsWith("http://127.0.0.1:1/one%20hd.m3u8?utc=1700000060&lutc="));
        List<Channel> cached = refresher.loadProvider(entry).second;
        // The same entry object now reports the cache, and the cached list still holds both
        // channels.
        assertTrue(entry.usedCache);
        assertEquals(2, cached.size());
    }

    /** A playlist given as a file is read from the device's storage. */
    @Test
    public void playlistFromFile() throws Exception {
        java.io.File file = java.io.File.createTempFile("list", ".m3u");
        java.nio.file.Files.write(file.toPath(), "#EXTM3U\n#EXTINF:-1,Local\nhttp://127.0.0.1:1/l.ts\n".getBytes(StandardCharsets.UTF_8));
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "File", null);
        entry.enabled = true;
        entry.url = "file://" + file.getPath();
        ProviderRegistry.instance.update(entry, PrefKeys.store());

        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;

        assertEquals(1, channels.size());
        assertEquals("Local", channels.get(0).tag);
    }

    /** A JSON list's "name:xx" entry in the UI language is taken, and the UI language stays cached. */
    @Test
    public void jsonListNameInUiLanguage() throws Exception {
        java.io.File file = java.io.File.createTempFile("list", ".json");
        java.nio.file.Files.write(file.toPath(), ("{\"provider\":{},\"categories\":{},\"channels\":[{\"name\":\"One\","
                + "\"name:fr\":\"Un\",\"url\":\"http://127.0.0.1:1/o.ts\"}]}").getBytes(StandardCharsets.UTF_8));
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Json", null);
        entry.enabled = true;
        entry.url = "file://" + file.getPath();
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        // The cached language is cleared so that the next lookup reads the "fr" setting instead of
        // an earlier value.
        PrefKeys.uiLanguage.set("fr");
        LocaleUtil.cachedLanguage = null;

        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;
        // Called after the load to show that the cached UI language is still "fr".
        String language = LocaleUtil.getLanguage(null);
        // Both the setting and the cache are reset, or "fr" would carry over into later tests in
        // the same JVM.
        PrefKeys.uiLanguage.set(null); // the settings outlive the test's application
        LocaleUtil.cachedLanguage = null;

        assertEquals("Un", channels.get(0).tag);
        assertEquals("fr", language);
    }
}
