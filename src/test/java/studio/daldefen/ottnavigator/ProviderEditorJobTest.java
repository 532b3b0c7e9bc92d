/*
 * Drives the provider editor and the provider menus under Robolectric. It checks that saving the
 * form adds or updates a registry entry, and that the typed address is then fetched. Tests that
 * need a network get a loopback HttpServer from servePlaylist, which counts hits on one path.
 * openEditor builds the editor from the intent that MainActivity starts, and saveWithKey fills and
 * saves a new form. awaitProvider and awaitLoad then poll the registry and the hit counter for up
 * to 10 s, idling the main looper between polls. Each server is stopped in finally, so a failed
 * assertion still stops it.
 */
package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CastDialogHelper;
import unnamed.ChannelListJobTest;
import unnamed.ChannelManagerJobTest;
import unnamed.ItemEditor;
import unnamed.JobTestState;
import unnamed.PrefKeys;
import unnamed.DeferredValueTask;
import unnamed.ProviderConfig;
import unnamed.ProviderRegistry;
import unnamed.ThemeActivity;

@RunWith(RobolectricTestRunner.class)
public class ProviderEditorJobTest {

    /** The editor, opened for the playlist template as the app opens it, saves an active provider with the typed address and loads it. */
    @Test
    public void addsPlaylistProvider() throws Exception {
        // The server's handler increments this once per request; awaitLoad passes as soon as it is
        // above zero.
        AtomicInteger loads = new AtomicInteger();
        HttpServer server = servePlaylist(loads, "/list.m3u");
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
            ThemeActivity form = openEditor(null, "_playlist");
            ((EditText) form.getView().findViewWithTag("ADDRESS")).setText(url);
            // Saving and loading finish asynchronously, so the checks below poll instead of
            // reading the registry at once.
            form.primaryButton.performClick();

            // If no entry with this address appears within 10 s, awaitProvider returns null and
            // the next line fails with a NullPointerException rather than an assertion message.
            ProviderRegistry.ProviderEntry saved = awaitProvider(url);
            assertEquals("_playlist", saved.type);
            assertTrue(saved.enabled);
            awaitLoad(loads);
        } finally {
            server.stop(0);
        }
    }

    /** Opened for a saved provider (prov_id), the editor shows its address and saves the change to that same provider. */
    @Test
    public void editsSavedProvider() throws Exception {
        // The counter is thrown away: this test checks only which entry was saved, not the fetch.
        HttpServer server = servePlaylist(new AtomicInteger(), "/list.m3u");
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The entry goes into the registry before the editor opens, so the assertSame below
            // can tell an update of this object from a newly added one.
            ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Mine", ProviderRegistry.lookupType("_playlist"));
            entry.url = base + "/old.m3u";
            ProviderRegistry.instance.update(entry, PrefKeys.store());
            ThemeActivity form = openEditor(entry, "_playlist");
            EditText address = (EditText) form.getView().findViewWithTag("ADDRESS");
            // The editor is prefilled from the entry it was opened for.
            assertEquals(base + "/old.m3u", address.getText().toString());
            address.setText(base + "/list.m3u");
            form.primaryButton.performClick();

            // awaitProvider matches on the exact url, so the entry is found only after the editor
            // has replaced the old address.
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
        // The provider's address is only the base URL, so a hit here means the app built this path
        // itself. HttpServer matches contexts by path prefix, so any request under this path
        // counts.
        HttpServer server = servePlaylist(loads, "/ottplayer/playlist.m3u");
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            saveWithKey("_ottporg", base, "K1");

            // The key typed in the EXTRA field ends up as the provider's token.
            assertEquals("K1", awaitProvider(base).token);
            awaitLoad(loads);
        } finally {
            server.stop(0);
        }
    }

    /** The Stalker-like kind: the portal's address and the MAC typed in the editor open its session, so the portal is asked with that MAC. */
    @Test
    public void addsStalkerPortalWithItsMac() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        HttpServer server = servePlaylist(loads, "/stalker_portal/server/load.php");
        try {
            // The typed portal address ends in /stalker_portal/c/, but the served path is
            // /stalker_portal/server/load.php, so a load shows the app derived that request path
            // from the portal address.
            String portal = "http://127.0.0.1:" + server.getAddress().getPort() + "/stalker_portal/c/";
            saveWithKey("_stalker", portal, "00:1A:79:00:00:02");

            // For this kind the MAC from the EXTRA field is stored as the token.
            assertEquals("00:1A:79:00:00:02", awaitProvider(portal).token);
            awaitLoad(loads);
        } finally {
            server.stop(0);
        }
    }

    /**
     * The provider list's add button opens the provider types menu; its row for every type lists
     * them all, and back from that list shows the menu again.
     */
    @Test
    public void typesMenuListsEveryType() throws Exception {
        // No servePlaylist call here, so the test clears the earlier state itself.
        JobTestState.clearEarlierTests();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The dialog shown here holds the providers_add button clicked below.
        new CastDialogHelper(main).show();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().findViewById(appnovatica.stbp.R.id.providers_add).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // This label is clicked now and must be back in the menu at the end of the test.
        String allTypes = main.getString(2138596807);
        ChannelManagerJobTest.clickText(allTypes);
        // texts collects the visible texts of the dialog's view tree into the given list.
        List<String> shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // The list's title, then a row per provider type, in the menu's order.
        List<ProviderConfig> types = (List<ProviderConfig>) new DeferredValueTask(1).invoke();
        // shown.toString() is the failure message, so a mismatch prints everything shown.
        // subList(0, 3) throws if fewer than three texts are shown.
        assertEquals(shown.toString(), Arrays.asList(main.getString(2138596803), types.get(0).getLabel(), types.get(1).getLabel()), shown.subList(0, 3));
        android.app.Dialog list = ShadowDialog.getLatestDialog();
        // BACK is sent as a down and up pair, as a real key press would be.
        list.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        list.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // Only containment is checked here, not the row's position in the menu.
        assertTrue(shown.toString(), shown.contains(allTypes));
    }

    /** A provider's options sheet: its player row opens the player list, and back from that list shows the options again. */
    @Test
    public void optionsSheetReturnsFromPlayerList() throws Exception {
        JobTestState.clearEarlierTests();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Mine", ProviderRegistry.lookupType("_playlist"));
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        // Building the ItemEditor is enough to show the options sheet that the next lines read.
        new ItemEditor(main, entry);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        String options = main.getString(2138595624);
        // The sheet's first text is its title.
        assertEquals(options, ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).get(0));
        ChannelManagerJobTest.clickText(main.getString(2138596512));
        android.app.Dialog players = ShadowDialog.getLatestDialog();
        // The player list's title is the same text as the row that opened it.
        assertEquals(main.getString(2138596512), ChannelListJobTest.texts(players.getWindow().getDecorView(), new ArrayList<>()).get(0));
        players.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        players.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After BACK, the latest dialog is the options sheet again.
        assertEquals(options, ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).get(0));
    }

    /** Waits up to 10 s for the served playlist to be requested. */
    private static void awaitLoad(AtomicInteger loads) throws InterruptedException {
        // The loop idles the main looper before each 100 ms sleep and stops as soon as a request
        // has arrived or 10 s have passed.
        for (long end = System.currentTimeMillis() + 10000; loads.get() == 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(loads.get() > 0);
    }

    private static HttpServer servePlaylist(AtomicInteger loads, String path) throws Exception {
        JobTestState.clearEarlierTests();
        // Port 0 lets the system pick a free port, which the tests read back with getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The body is a one-channel playlist; its exact byte length is sent as the content length.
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
        // existing is null for a new provider. The intent this starts is recorded on main's
        // shadow, and the next line takes it from there.
        EditProviderActivity.EditLauncher.startEdit(main, ProviderRegistry.lookupType(type), existing, null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        EditProviderActivity editor = Robolectric.buildActivity(EditProviderActivity.class, intent).setup().get();
        // The form is the fragment hosted in android.R.id.content.
        return (ThemeActivity) editor.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A new provider of the type: its address and, in the field that "show all" adds, its key; then saved. */
    private static void saveWithKey(String type, String address, String key) {
        ThemeActivity form = openEditor(null, type);
        ArrayList<android.view.View> more = new ArrayList<>();
        // The "show all" row is found by its text, and get(0) throws if it is missing. It must be
        // clicked before EXTRA is looked up, because the EXTRA field appears only after that
        // click.
        form.getView().findViewsWithText(more, form.getString(appnovatica.stbp.R.string.prov_show_all), android.view.View.FIND_VIEWS_WITH_TEXT);
        more.get(0).performClick();
        ((EditText) form.getView().findViewWithTag("ADDRESS")).setText(address);
        ((EditText) form.getView().findViewWithTag("EXTRA")).setText(key);
        form.primaryButton.performClick();
    }

    private static ProviderRegistry.ProviderEntry awaitProvider(String url) throws InterruptedException {
        // Each pass idles the looper, then returns the first registry entry whose url equals the
        // one given; after 10 s it returns null.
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
