package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OtherSourcesJobTest {

    /**
     * The "_ottporg" kind reads the playlist at its address's default path, takes the guide and
     * the archive depth from the header, and signs each stream with the provider's key; an archive
     * link asks for the programme from its start for at least two hours. The app's guide load asks
     * the header's guide address for each channel's JSON guide.
     */
    @Test
    public void ottPlayerSourceLoadsPlaylist() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        long now = System.currentTimeMillis() / 1000;
        String m3u = "#EXTM3U url-tvg=\"" + base + "/epg\" catchup-days=\"5\"\n"
                + "#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One TV\n"
                + base + "/live/{KEY}/one.m3u8\n";
        String json = "{\"1\":{\"name\":\"Morning News\",\"time\":" + (now - 1800) + ",\"time_to\":" + (now + 1800) + "}}";
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] bytes = (path.equals("/ottplayer/playlist.m3u") ? m3u : path.equals("/epg/channel/one.tv") ? json : "").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_ottporg", "OTT", null);
        entry.enabled = true;
        entry.url = base;
        entry.token = "K1";
        ProviderRegistry.instance.update(entry, PrefKeys.store());

        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;

        assertEquals(1, channels.size());
        Channel one = channels.get(0);
        assertEquals("News", one.category.label);
        assertEquals(base + "/live/K1/one.m3u8", entry.handler.getTitle(one));
        assertTrue(entry.handler.hasScore());
        assertEquals(5.0, entry.handler.getScore(), 0);
        assertEquals(Collections.singletonList(base + "/epg"), entry.handler.getCategoryNames(null));
        ListItem programme = new ListItem(1700000000, "News", 1700001800, one.channelKey);
        assertEquals(base + "/live/K1/one.m3u8?archive=1700000060&archive_end=1700007260",
                entry.handler.getPlaybackUrl(one, programme, 60));

        new ProviderRefresher(null, false, entry, null, false, 221).run();
        Analytics.teleguide.getOrCreateState(true);
        // The list's rebuild may force the guide too: the wait is for the channel's guide stored.
        List<ProgramEntry> guide = Collections.emptyList();
        for (int i = 0; i < 100 && guide.isEmpty(); i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            guide = Analytics.epgStore.getProgramsBetween(now * 1000 - 1800000, now * 1000 + 1800000, one.channelKey);
        }
        server.stop(0);
        assertEquals(1, guide.size());
        assertEquals("Morning News", guide.get(0).title);
    }

    /**
     * The portal kind that hands its work to an Xtream delegate (DelegatingRequestHandler, as its
     * factory makes it) gives the guide both its own API guide (a special type: hasEpgUrl) and the
     * delegate's XMLTV address with the account.
     */
    @Test
    public void delegatingPortalListsOwnAndDelegateGuides() {
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("", "Portal", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:1";
        entry.login = "u";
        entry.pass = "p";
        entry.handler = (BaseProvider) new SwitchFunction5(17).invoke(entry);
        entry.handler.settings = entry;

        List<StreamInfo> sources = StreamInfo.SourceFactory.collectSources(new SessionState(false), entry);

        assertEquals(3, sources.get(0).id);
        assertEquals(Collections.singletonList(entry.id), sources.get(0).channelIds);
        assertTrue(sources.get(1).url, sources.get(1).url.startsWith("http://127.0.0.1:1/") && sources.get(1).url.contains("username=u&password=p"));
    }
}
