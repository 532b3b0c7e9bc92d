package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The channel list, started with the app, loads a new provider itself and refreshes it once a day. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRefreshJobTest {

    @Test
    public void startedListLoadsProviderAndRefreshesOnceWhileFresh() throws Exception {
        AtomicInteger fetches = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", ex -> {
            fetches.incrementAndGet();
            byte[] body = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One TV\nhttp://127.0.0.1:1/one.ts\n".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
        ProviderRegistry.attachProvider(entry);
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        // The list's start with the app refreshes a second later, which a slow test may miss: it starts
        // again as on the next launch, now with the provider stored.
        Analytics.channelList.onStart();

        // The refresh notes its time ("100") first and loads the list after it: both are waited for.
        long deadline = System.currentTimeMillis() + 30000;
        while ((SettingsApplier.getPreferenceValue("100") == null
                || ChannelListManager.findChannel(Analytics.channelList, "one tv") == null)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        Thread.sleep(3000);
        int settled = fetches.get();
        Thread.sleep(3000);
        server.stop(0);

        assertTrue(ChannelListManager.findChannel(Analytics.channelList, "one tv") != null);
        long refreshedAt = Long.parseLong(SettingsApplier.getPreferenceValue("100"));
        assertTrue(System.currentTimeMillis() + TaskUtils.retryDelay - refreshedAt < 60000);
        assertEquals(settled, fetches.get());
    }
}
