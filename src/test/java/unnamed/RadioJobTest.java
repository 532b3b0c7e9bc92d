/*
 * Serves a two-entry M3U playlist from a local HTTP server, registers it as a playlist provider
 * and refreshes the channel list. It then checks that only the entry tagged type="radio" is
 * visible and that the manager is marked dirty. Finally it starts the main activity, runs the menu
 * item's click and waits for the station's name and group to be shown.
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

/** A playlist's radio stations: the radio screen, opened from the menu, lists them (and no TV channel); the rebuilt list is marked as holding radio. */
@RunWith(RobolectricTestRunner.class)
public class RadioJobTest {

    @Test
    public void playlistRadioStationsAreListedForTheRadioScreen() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the playlist address is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] m3u = ("#EXTM3U\n#EXTINF:-1 group-title=\"News\",One TV\nhttp://127.0.0.1:1/one.ts\n"
                + "#EXTINF:-1 type=\"radio\" group-title=\"Music\",Jazz FM\nhttp://127.0.0.1:1/jazz.mp3\n").getBytes(StandardCharsets.UTF_8);
        server.createContext("/list.m3u", ex -> {
            ex.sendResponseHeaders(200, m3u.length);
            ex.getResponseBody().write(m3u);
            ex.close();
        });
        server.start();
        // The registry and channel manager live in static state, so anything left by earlier tests
        // is cleared first.
        JobTestState.clearEarlierTests();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Radio", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
        ProviderRegistry.attachProvider(entry);
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        ChannelListManager.refreshAsync(Analytics.channelList, null, entry, new LoadState(), 1);
        server.stop(0);

        // Polls for up to five seconds until the dirty flag shows the rebuilt list. If time runs
        // out, the assertions below still fail.
        for (long end = System.currentTimeMillis() + 5000; !Analytics.channelManager.dirty && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        List<Channel> stations = Analytics.channelManager.getVisibleChannels();
        // The TV entry carries no radio type, so only one station remains.
        assertEquals(1, stations.size());
        // The station's name is the text after the comma in its EXTINF line.
        assertEquals("Jazz FM", stations.get(0).tag);
        assertTrue(Analytics.channelManager.dirty);

        // The menu's radio entry (its click: the radio section) opens the radio screen, which lists the station.
        studio.daldefen.ottnavigator.MainActivity main = org.robolectric.Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get();
        // Work posted during activity setup runs before the menu click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        new LauncherMenuController.ProfilesItem().onClick.invoke(main, main.getCurrentPlayer());
        // The screen joins the station's name and its group title with a middle dot.
        List<String> shown = ChannelListJobTest.waitForText(main.getWindow().getDecorView(), "Jazz FM \u00b7 Music");
        assertTrue(shown.toString(), shown.contains("Jazz FM \u00b7 Music"));
    }
}
