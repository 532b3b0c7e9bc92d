package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XtreamPortalJobTest {

    /**
     * The portal kind logs in with user and password, lists its live streams by category (with
     * their archive days), gives each channel its live address and points the guide at the
     * portal's XMLTV address with prev_days/next_days.
     */
    @Test
    public void portalLogsInAndListsLiveChannels() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Base64Util_apiPath", ex -> {
            String query = ex.getRequestURI().getQuery();
            String body = !query.contains("username=u&password=p") ? "{}"
                    : query.endsWith("action=ApiParams_ACTION_LIVE") ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : query.endsWith("action=Base64Util_liveStreamsAction")
                            ? "[{\"num\":1,\"name\":\"One TV\",\"stream_id\":11,\"category_id\":\"1\",\"tv_archive\":1,\"tv_archive_duration\":3}]"
                    : "{\"user_info\":{\"auth\":1,\"status\":\"Active\",\"max_connections\":\"2\"},\"server_info\":{\"timezone\":\"UTC\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("", "Portal", null);
        entry.enabled = true;
        entry.url = base;
        entry.login = "u";
        entry.pass = "p";
        ProviderRegistry.instance.update(entry, PrefKeys.store());

        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;
        List<StreamInfo> guides = ((DelegatingRequestHandler) entry.handler).delegate().buildCategoryItems(null);
        server.stop(0);

        assertEquals(1, channels.size());
        Channel one = channels.get(0);
        assertEquals("One TV", one.tag);
        assertEquals("News", one.category.label);
        assertEquals(AppUtils.daysToMillis(3), one.lastWatched);
        assertEquals(2, entry.handler.getConnectionLimit());
        assertEquals(base + "/live/u/p/11.ts", entry.handler.getTitle(one));
        assertEquals(1, guides.size());
        assertTrue(guides.get(0).url, guides.get(0).url.startsWith(base + "/Base64Util_xmltvPath?username=u&password=p&prev_days="));
    }
}
