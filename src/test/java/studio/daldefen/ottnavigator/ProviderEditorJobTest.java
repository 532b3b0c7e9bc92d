package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.JobTestState;
import unnamed.PrefKeys;
import unnamed.ProviderRegistry;
import unnamed.ThemeActivity;

@RunWith(RobolectricTestRunner.class)
public class ProviderEditorJobTest {

    /** The editor, opened for the playlist template as the app opens it, saves an active provider with the typed address and loads it. */
    @Test
    public void addsPlaylistProvider() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        HttpServer server = servePlaylist(loads, "/list.m3u");
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
            ThemeActivity form = openEditor(null, "_playlist");
            ((EditText) form.getView().findViewWithTag("ADDRESS")).setText(url);
            form.primaryButton.performClick();

            ProviderRegistry.ProviderEntry saved = awaitProvider(url);
            assertEquals("_playlist", saved.type);
            assertTrue(saved.enabled);
            for (long end = System.currentTimeMillis() + 10000; loads.get() == 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
            }
            assertTrue(loads.get() > 0);
        } finally {
            server.stop(0);
        }
    }

    /** Opened for a saved provider (prov_id), the editor shows its address and saves the change to that same provider. */
    @Test
    public void editsSavedProvider() throws Exception {
        HttpServer server = servePlaylist(new AtomicInteger(), "/list.m3u");
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Mine", ProviderRegistry.lookupType("_playlist"));
            entry.url = base + "/old.m3u";
            ProviderRegistry.instance.update(entry, PrefKeys.store());
            ThemeActivity form = openEditor(entry, "_playlist");
            EditText address = (EditText) form.getView().findViewWithTag("ADDRESS");
            assertEquals(base + "/old.m3u", address.getText().toString());
            address.setText(base + "/list.m3u");
            form.primaryButton.performClick();

            ProviderRegistry.ProviderEntry saved = awaitProvider(base + "/list.m3u");
            assertSame(entry, saved);
        } finally {
            server.stop(0);
        }
    }

    /** The OTT-style kind: its key, typed in the field that "show all" adds, signs its requests (its token), so its playlist loads. */
    @Test
    public void addsOttProviderWithItsKey() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        HttpServer server = servePlaylist(loads, "/ottplayer/playlist.m3u");
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ThemeActivity form = openEditor(null, "_ottporg");
            java.util.ArrayList<android.view.View> more = new java.util.ArrayList<>();
            form.getView().findViewsWithText(more, form.getString(appnovatica.stbp.R.string.prov_show_all), android.view.View.FIND_VIEWS_WITH_TEXT);
            more.get(0).performClick();
            ((EditText) form.getView().findViewWithTag("ADDRESS")).setText(base);
            ((EditText) form.getView().findViewWithTag("EXTRA")).setText("K1");
            form.primaryButton.performClick();

            assertEquals("K1", awaitProvider(base).token);
            for (long end = System.currentTimeMillis() + 10000; loads.get() == 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
            }
            assertTrue(loads.get() > 0);
        } finally {
            server.stop(0);
        }
    }

    private static HttpServer servePlaylist(AtomicInteger loads, String path) throws Exception {
        JobTestState.clearEarlierTests();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] m3u = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://127.0.0.1/news1\n".getBytes(StandardCharsets.UTF_8);
        server.createContext(path, ex -> {
            loads.incrementAndGet();
            ex.sendResponseHeaders(200, m3u.length);
            ex.getResponseBody().write(m3u);
            ex.close();
        });
        server.start();
        return server;
    }

    private static ThemeActivity openEditor(ProviderRegistry.ProviderEntry existing, String type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditProviderActivity.EditLauncher.startEdit(main, ProviderRegistry.lookupType(type), existing, null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        EditProviderActivity editor = Robolectric.buildActivity(EditProviderActivity.class, intent).setup().get();
        return (ThemeActivity) editor.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static ProviderRegistry.ProviderEntry awaitProvider(String url) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            for (ProviderRegistry.ProviderEntry entry : ProviderRegistry.allProviders) {
                if (url.equals(entry.url)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
