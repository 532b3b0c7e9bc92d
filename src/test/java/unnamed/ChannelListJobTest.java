package unnamed;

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

/** Job 5: channels of a playlist (served from 127.0.0.1) show on the main screen's home page, by category, favourites among them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListJobTest {

    /** Adds an M3U provider as the provider editor's save does (SwitchTask2 kind 1) and loads it. */
    public static ProviderRegistry.ProviderEntry addPlaylist(HttpServer server) throws Exception {
        String m3u = "#EXTM3U\n#EXTINF:-1 tvg-id=\"one.tv\" group-title=\"News\",One TV\nhttp://127.0.0.1:1/one.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sports\",Two\nhttp://127.0.0.1:1/two.ts\n";
        server.createContext("/list.m3u", ex -> {
            byte[] body = m3u.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The channel list is static and outlives each test's application: drop the periodic refreshes
        // that earlier tests' starts left on its scheduler, so that none re-indexes the list mid-test.
        if (Analytics.channelManager.executor != null) {
            Analytics.channelManager.executor.getQueue().clear();
        }
        // The registry is static too: an earlier test's provider goes, as the settings remove one.
        for (ProviderRegistry.ProviderEntry saved : new ArrayList<>(ProviderRegistry.allProviders)) {
            ProviderRegistry.instance.remove(saved, PrefKeys.store());
        }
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
        // The channel menu's favourite option (ChannelMenu) marks a channel; the favourites category follows.
        new FeatureOpenAction(null, Analytics.channelManager.index.channelsById.values().iterator().next()).invoke();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        String favourites = ((Category) DefaultSourceRegistry.favorites.getValue()).label;
        List<String> shown = waitForText(root, favourites);
        assertTrue(shown.toString(), shown.contains("News") && shown.contains("Sports") && shown.contains(favourites));
        View news = null;
        for (View v : root.getFocusables(View.FOCUS_DOWN)) {
            if (texts(v, new ArrayList<>()).contains("News")) {
                news = v;
            }
        }
        news.performClick();
        shown = waitForText(root, "One TV");
        assertTrue(shown.toString(), shown.contains("One TV"));
    }



    /** The quick provider switch (the player menu's provider picker) wants two providers and premium: an unpaid user's menu leaves it out. */
    @Test
    public void quickProviderSwitchStaysBehindPremium() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ProviderRegistry.ProviderEntry first = addPlaylist(server);
        server.stop(0);
        ProviderRegistry.ProviderEntry second = new ProviderRegistry.ProviderEntry("_playlist", "Second", null);
        second.id = first.id + 1_000_000; // ids are start-up seconds: one apart is a later test's provider
        second.enabled = true;
        second.url = first.url;
        ProviderRegistry.attachProvider(second);
        ProviderRegistry.instance.update(second, PrefKeys.store());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MenuBuilder.buildMenuWithDefaults(14, null, activity); // as the player's menu key opens it
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), ProviderRegistry.hasMultipleProviders() && !shown.isEmpty()
                && !shown.contains(activity.getString(appnovatica.stbp.R.string.menu_qs_provider)) && !studio.daldefen.ottnavigator.BaseApplication.instance.isPremium());
        ProviderRegistry.instance.remove(second, PrefKeys.store()); // as the settings remove one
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
