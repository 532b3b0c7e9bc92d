/*
 * Runs a portal provider end to end against a local HttpServer that imitates the portal's load.php
 * endpoint. The handler picks each reply from the request's query, its cookie and its
 * Authorization header. This covers the handshake, the profile call, both category lists, the
 * channel list and the guide request. The same server then serves a second provider kind. After it
 * stops, the test checks the channels, the stored guide entry, the catalogue and a built playback
 * link.
 */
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
public class StalkerPortalJobTest {

    /**
     * The "_stalker" kind opens a session with the MAC (handshake token, then the signed profile),
     * reads the genres and the channel list, keeps each channel's archive hours and builds its timeshift link; a channel's
     * own guide comes by day into the guide store; the movie categories make the catalogue.
     */
    @Test
    public void portalSessionListsChannels() throws Exception {
        // State from earlier tests is reset before this one registers into the shared
        // ProviderRegistry.instance and reads Analytics.epgStore.
        JobTestState.clearEarlierTests();
        // Used for the guide entry's start and end in seconds and for the lookup at the end, so
        // the programme runs from now to one hour later.
        long now = System.currentTimeMillis();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stalker_portal/server/load.php", ex -> {
            String query = ex.getRequestURI().getQuery();
            // A request counts as signed only when it carries the token from the handshake reply.
            boolean signed = "Bearer T1".equals(ex.getRequestHeaders().getFirst("Authorization"));
            // Requests without the MAC cookie (colons URL-encoded) get an empty body.
            boolean device = ex.getRequestHeaders().getFirst("Cookie").contains("mac=00%3A1A%3A79%3A00%3A00%3A01");
            // Conditions are tried in order: handshake first, then any unsigned request fails
            // unless its query has one marker, then profile, guide, the two category replies and
            // the channel list, with an empty js list for anything else.
            String body = !device ? "" : query.contains("action=handshake") ? "{\"js\":{\"token\":\"T1\"}}"
                    : !signed && !query.contains("StringDecoder10_1") ? "Authorization failed."
                    : query.contains("action=get_profile") ? "{\"js\":{\"status\":0}}"
                    : query.contains("IntProvider2_4=DayActionText_3") && query.contains("KeyTable_0=1&")
                            ? "{\"ResponseKeys_2\":{\"JsonKeys2_4\":[{\"LabelStrings_4\":\"" + now / 1000 + "\",\"ResourceStringTable_2\":\""
                            + (now / 1000 + 3600) + "\",\"NoteStrings_1\":\"Morning News\"}]}}"
                    : query.contains("type=lt0_4&action=get_categories") ? "{\"js\":[{\"id\":\"3\",\"title\":\"Films\"}]}"
                    : query.contains("hf1_1=hq0_1") ? "{\"k71_2\":[{\"vy0_4\":\"5\",\"b71_4\":\"News\",\"mz0_2\":\"0\"}]}"
                    : query.contains("StringDecoder10_1=FirstValueDecoder_1")
                            ? "{\"ResponseKeys_2\":{\"JsonKeys2_4\":[{\"vy0_4\":\"11\",\"sw0_0\":\"5\",\"r21_1\":\"One TV\","
                            + "\"qo0_3\":\"ffrt http://127.0.0.1/ch/11?py0_0\",\"w61_0\":\"48\"}]}}"
                    : "{\"js\":[]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is given up front from the byte count, not the character count.
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_stalker", "Portal", null);
        entry.enabled = true;
        // No scheme is given; the port is the one the server actually bound.
        entry.url = "127.0.0.1:" + server.getAddress().getPort() + "/stalker_portal/c/";
        // The token field carries the MAC that the cookie check expects.
        entry.token = "00:1A:79:00:00:01";
        ProviderRegistry.instance.update(entry, PrefKeys.store());

        // loadProvider returns a pair whose second element is the channel list.
        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;
        List<VodItem> catalog = entry.handler.fetchItems(null, new ActivityNavigator.LoadContext(null, 3));
        // Guide loading runs while the server is still up, since the doc has it fetching the
        // channel's guide by day.
        boolean guided = GuideLoader.load(channels.get(0), 0, null, null, 6);
        // The "_stalkermac" kind knows the same portal by the MAC alone.
        ProviderRegistry.ProviderEntry mac = new ProviderRegistry.ProviderEntry("_stalkermac", "Mac", null);
        mac.enabled = true;
        mac.url = entry.url;
        mac.token = entry.token;
        ProviderRegistry.instance.update(mac, PrefKeys.store());
        assertEquals("One TV", new ProviderRefresher(null, false, mac, null, false, 221).loadProvider(mac).second.get(0).tag);
        // The server stops only after every network call; the assertions below use results already
        // held.
        server.stop(0);

        assertEquals(1, channels.size());
        Channel one = channels.get(0);
        assertEquals("One TV", one.tag);
        assertEquals("News", one.category.label);
        // The channel's archive value of 48 hours becomes 48 × 3,600,000 = 172,800,000 ms.
        assertEquals(48 * 3600000L, one.lastWatched);
        assertTrue(one.favorite);
        assertTrue(guided);
        // A lookup from now to now finds the entry stored with start now/1000 seconds and end 3600
        // seconds later.
        assertEquals("Morning News", ((ProgramEntry) Analytics.epgStore.getProgramsBetween(now, now, one.channelKey).get(0)).title);
        assertEquals(1, catalog.size());
        assertEquals("Films", ((VodItem) catalog.get(0).getChildren().get(0)).info.title);
        ListItem programme = new ListItem(1700000000, "News", 1700003600, one.channelKey);
        // The expected link is the channel's stream URL with a suffix built from the programme
        // times and the 600 passed in.
        assertEquals("http://127.0.0.1/ch/11?f21_01700000600h71_33000", entry.handler.getPlaybackUrl(one, programme, 600));
    }
}
