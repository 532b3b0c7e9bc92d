package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** Channels of a playlist (served from 127.0.0.1) show on the main screen's home page, by category. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListJobTest {

    /** Adds an M3U provider as the provider editor's save does (SwitchTask2 kind 1) and loads it. */
    public static ProviderRegistry.ProviderEntry addPlaylist(HttpServer server) throws Exception {
        return addPlaylist(server, "#EXTM3U\n#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One TV\nhttp://127.0.0.1:1/one.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sports\",Two\nhttp://127.0.0.1:1/two.ts\n");
    }

    /** The same with the given playlist. */
    public static ProviderRegistry.ProviderEntry addPlaylist(HttpServer server, String m3u) throws Exception {
        server.createContext("/list.m3u", ex -> {
            byte[] body = m3u.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        JobTestState.clearEarlierTests();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
        ProviderRegistry.attachProvider(entry);
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        ChannelListManager.refreshAsync(Analytics.channelList, null, entry, new LoadState(), 1);
        return entry;
    }

    public static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void homePageListsPlaylistCategoriesAndTheirChannels() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        addPlaylist(server);
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("News") && shown.contains("Sports"));
        View news = null;
        for (View v : root.getFocusables(View.FOCUS_DOWN)) {
            if (texts(v, new ArrayList<>()).contains("News")) {
                news = v;
            }
        }
        news.performClick();
        shown = waitForText(root, "One TV");
        assertTrue(shown.toString(), shown.contains("One TV"));

        // Played live, the channel heads the recently watched category.
        View one = null;
        for (View v : root.getFocusables(View.FOCUS_DOWN)) {
            if (texts(v, new ArrayList<>()).contains("One TV")) {
                one = v;
            }
        }
        one.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        android.content.Intent play = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(studio.daldefen.ottnavigator.PlayerActivity.class, play).setup();
        List recent = ChannelListManager.queryChannels(Analytics.channelManager, (Category) DefaultSourceRegistry.recent.getValue(), false, false, false, false, 62);
        assertTrue(recent.toString(), recent.size() == 1 && "One TV".equals(((Channel) recent.get(0)).tag));

        // At the next start (recent mode 0, the default) the stored list is read again.
        Analytics.channelManager.categoryOrder = EmptyItemList.INSTANCE;
        Analytics.channelManager.onStart();
        assertEquals(recent, ChannelListManager.queryChannels(Analytics.channelManager, (Category) DefaultSourceRegistry.recent.getValue(), false, false, false, false, 62));
    }

    /** A channel whose address carries a user and password plays with them as basic authorization, a '+' kept. */
    @Test
    public void channelAddressCredentialsAuthorizeItsStream() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] auth = new String[1];
        server.createContext("/live.ts", ex -> {
            auth[0] = ex.getRequestHeaders().getFirst("Authorization");
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        addPlaylist(server, "#EXTM3U\n#EXTINF:-1,Live\nhttp://user:p+ss@127.0.0.1:" + server.getAddress().getPort() + "/live.ts\n");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        android.content.Intent play = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                studio.daldefen.ottnavigator.PlayerActivity.class).putExtra("channel", "live");
        Robolectric.buildActivity(studio.daldefen.ottnavigator.PlayerActivity.class, play).setup();
        for (long end = System.currentTimeMillis() + 5000; auth[0] == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        server.stop(0);
        org.junit.Assert.assertEquals("Basic dXNlcjpwK3Nz", auth[0]); // user:p+ss
    }

    /** Home rows: a tile of an archive More row (its row key "tv:More:...") stays behind premium. */
    @Test
    public void archiveMoreRowTileStaysBehindPremium() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentHost host = new FragmentHost() {
            public androidx.fragment.app.FragmentActivity getActivity() { return activity; }
            public boolean isAttached() { return true; }
            public void onItemSelected(VodItem item) { }
        };
        HomeEntry more = new HomeEntry("tv_more1", HomeEntry.EntryKind.Programmes, "News", new ArrayList<Card>(), "tv:More:News", 192);
        org.junit.Assert.assertNull(ArchiveHomeProvider.resolveArchiveRequest(host, more, null));
        List<String> shown = waitForText(activity.getWindow().getDecorView(), "Feature requires premium");
        assertTrue(shown.toString(), shown.contains("Feature requires premium"));
    }

    /**
     * Logo pack matching: a channel that matches no logo (and has no name of its own) gets none,
     * and the channel after it still gets its logo.
     */
    @Test
    public void logoPackMatchGoesOnPastAnUnmatchedChannel() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        addPlaylist(server);
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < 50 && channels.size() < 2; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            channels = (List<Channel>) ChannelListManager.queryChannels(Analytics.channelManager, null, false, true, false, false, 50);
        }
        server.stop(0);
        java.io.File pack = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "logopack");
        pack.mkdirs();
        new java.io.File(pack, "two.png").createNewFile();
        java.util.LinkedHashMap logos = SearchModel.load(null, org.robolectric.RuntimeEnvironment.getApplication());
        List<String> matched = new ArrayList<>();
        for (Channel channel : channels) {
            LogoRepository.ChannelRecord logo = StreamResolver.findChannel(channel, logos, new ArrayList());
            matched.add(channel.tag + "=" + (logo != null ? logo.title : null));
        }
        assertTrue(matched.toString(), matched.contains("One TV=null") && matched.contains("Two=two.png"));
    }

    /** A channel without a name of its own lists its lowercased name as its search key. */
    @Test
    public void channelWithoutOwnNameGivesItsSearchKey() {
        Channel channel = new Channel();
        channel.tag = "One TV";
        assertEquals("one tv", ((List) new LambdaAdapter(9, new ChannelHolder(channel)).invoke()).get(0));
    }

    /** The texts shown under root once text is among them (loads run off the main thread), or after 5 s. */
    public static List<String> waitForText(View root, String text) throws InterruptedException {
        List<String> shown = texts(root, new ArrayList<>());
        for (long end = System.currentTimeMillis() + 5000; !shown.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = texts(root, new ArrayList<>());
        }
        return shown;
    }
}
