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
        HttpServer server = servePlaylist(loads);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
            ThemeActivity form = openEditor(null);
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
        HttpServer server = servePlaylist(new AtomicInteger());
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Mine", ProviderRegistry.lookupType("_playlist"));
            entry.url = base + "/old.m3u";
            ProviderRegistry.instance.update(entry, PrefKeys.store());
            ThemeActivity form = openEditor(entry);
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

    private static HttpServer servePlaylist(AtomicInteger loads) throws Exception {
        JobTestState.clearEarlierTests();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] m3u = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://127.0.0.1/news1\n".getBytes(StandardCharsets.UTF_8);
        server.createContext("/list.m3u", ex -> {
            loads.incrementAndGet();
            ex.sendResponseHeaders(200, m3u.length);
            ex.getResponseBody().write(m3u);
            ex.close();
        });
        server.start();
        return server;
    }

    private static ThemeActivity openEditor(ProviderRegistry.ProviderEntry existing) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditProviderActivity.EditLauncher.startEdit(main, ProviderRegistry.lookupType("_playlist"), existing, null);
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
