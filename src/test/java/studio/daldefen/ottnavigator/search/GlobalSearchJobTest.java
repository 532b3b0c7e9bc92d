/*
 * Serves a two-channel M3U playlist from a local HttpServer and loads it through PlaylistHolder as
 * a "_playlist" provider. It then queries the app's search suggestion provider for "morning" until
 * the channel shows up. The checks cover the suggestion's text, VIEW action, extra data and deep
 * link, and that the link resolves to MainActivity. The server stops in finally, so a failed
 * assertion doesn't leave it running.
 */
package studio.daldefen.ottnavigator.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.MainActivity;
import unnamed.PlaylistHolder;
import unnamed.ProviderRegistry;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchJobTest {

    /** Once a playlist's channels are loaded, a system search finds a channel by a word of its name, with a VIEW of its deep link. */
    @Test
    public void findsChannelWithDeepLink() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the playlist URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] m3u = ("#EXTM3U\n#EXTINF:-1 tvg-id=\"news1\" group-title=\"News\",Morning News\nhttp://127.0.0.1/news1\n"
                + "#EXTINF:-1 group-title=\"Films\",Film Four\nhttp://127.0.0.1/film4\n").getBytes(StandardCharsets.UTF_8);
        server.createContext("/list.m3u", ex -> {
            ex.sendResponseHeaders(200, m3u.length);
            ex.getResponseBody().write(m3u);
            ex.close();
        });
        server.start();
        try {
            // Saves an empty provider list before the activity starts, so the test begins with no
            // providers.
            ProviderRegistry.instance.saveAll(new ArrayList<>(), null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Local", ProviderRegistry.lookupType("_playlist"));
            entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
            entry.enabled = true;
            new PlaylistHolder(entry, entry.typeInfo, null, null, null, 10).open(main);
            // The lower-case word "morning" has to match the channel named "Morning News".
            Uri uri = Uri.parse("content://appnovatica.stbp.search/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/morning");
            Cursor rows = null;
            // Channels load in the background, so the query repeats every 100 ms for up to 15 s,
            // idling the main looper each round. It stops once the first row's first column holds
            // 0. If time runs out, the last cursor is asserted and the test fails on it.
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
                rows = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null);
                if (rows.moveToFirst() && rows.getInt(0) == 0) {
                    break;
                }
            }
            try (Cursor found = rows) {
                assertEquals("Morning News", rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
                assertEquals("android.intent.action.VIEW", rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
                assertEquals("channel", rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA)));
                String link = rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
                // setPackage limits resolution to the app, so the check shows the app's own
                // MainActivity handles the link.
                assertTrue(link.startsWith("appnovatica.stbp://channel/"));
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("appnovatica.stbp");
                assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            }
        } finally {
            server.stop(0);
        }
    }
}
