package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideJobTest {

    @After
    public void dropLicence() {
        ConfigKeys.startScreen.set("");
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * A playlist's url-tvg names a gzipped XMLTV guide: the app's guide load fetches and parses it,
     * matches its programmes to the channel by id and keeps them in the guide store. The sports
     * guide, switched on through its settings row, lists the sports channel's programmes once the
     * premium gate is passed.
     */
    @Test
    public void gzippedXmltvGuideFillsTheChannel() throws Exception {
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z");
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        String guide = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv><channel id=\"one.tv\"><display-name>One TV</display-name></channel><channel id=\"two.tv\"><display-name>Two TV</display-name></channel>"
                + "<programme start=\"" + xmltv.format(new Date(now - 5400000)) + "\" stop=\"" + xmltv.format(new Date(now - 1800000))
                + "\" channel=\"one.tv\"><title>Old News</title></programme>"
                + "<programme start=\"" + xmltv.format(new Date(now - 600000)) + "\" stop=\"" + xmltv.format(new Date(now + 3000000))
                + "\" channel=\"two.tv\"><title>Gamma vs Delta</title></programme>"
                + "<programme start=\"" + xmltv.format(new Date(now - 1800000)) + "\" stop=\"" + xmltv.format(new Date(now + 1800000))
                + "\" channel=\"one.tv\"><title>Morning News</title></programme>"
                + "<programme start=\"" + xmltv.format(new Date(now + 1800000)) + "\" stop=\"" + xmltv.format(new Date(now + 5400000))
                + "\" channel=\"one.tv\"><title>Alpha vs Beta</title></programme></tv>\n";
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(guide.getBytes(StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String m3u = "#EXTM3U url-tvg=\"" + base + "/epg.xml.gz\"\n#EXTINF:-1 tvg-id=\"one.tv\" catchup=\"default\" catchup-days=\"2\" group-title=\"Sports\",One TV\n" + base + "/one.m3u8\n"
                + "#EXTINF:-1 tvg-id=\"two.tv\" group-title=\"Sports\",Two TV\n" + base + "/two.m3u8\n";
        server.createContext("/", ex -> {
            byte[] bytes = ex.getRequestURI().getPath().endsWith(".gz") ? gz.toByteArray() : m3u.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", null);
        entry.enabled = true;
        entry.url = base + "/list.m3u";
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        new ProviderRefresher(null, false, entry, null, false, 221).run();

        Analytics.teleguide.getOrCreateState(true);
        java.util.Map<String, String> guides = new java.util.HashMap<>();
        for (int i = 0; i < 100 && (guides.size() < 2 || guides.containsValue("[]")); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Object channel : ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 51)) {
                guides.put(((Channel) channel).tag, titles(Analytics.epgStore.getProgramsBetween(now - 5400000, now + 1800000, ((Channel) channel).channelKey)));
            }
        }
        server.stop(0);
        // The catch-up channel keeps its ended programme for the archive; the other channel has its guide too.
        assertEquals("[Old News, Morning News, Alpha vs Beta]", guides.get("One TV"));
        assertEquals("[Gamma vs Delta]", guides.get("Two TV"));

        studio.daldefen.ottnavigator.MainActivity main = Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get();
        for (Object row : ((AppLifecycle) new DefaultSettingsSet().m.get(0)).m) {
            if (((AppLifecycle) row).g == Prefs.MAIN_CHOICE_SECOND) { // the sports row, flipped as the menu's switch flips it
                new TaskRunner2(new PrefToggleItem(Prefs.MAIN_CHOICE_SECOND, (kotlin.jvm.functions.Function1) ((AppLifecycle) row).n), 1, new ActivityContext(main)).invoke();
            }
        }
        SportsGuideUpdater.refresh();
        assertTrue(SportsGuideUpdater.currentEvents.isEmpty());
        LicenseStore.store.load(main);
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        SportsGuideUpdater.refresh();
        assertEquals(2, SportsGuideUpdater.currentEvents.size());
        // The sports screen, as the start screen, lists both matches.
        ConfigKeys.startScreen.set("sports");
        android.view.View sports = Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get().getWindow().getDecorView();
        List<String> shown = ChannelListJobTest.waitForText(sports, "Delta");
        assertTrue(shown.toString(), shown.toString().contains("Beta") && shown.toString().contains("Delta"));
    }

    private static String titles(List<ProgramEntry> programmes) {
        List<String> titles = new java.util.ArrayList<>();
        for (ProgramEntry programme : programmes) {
            titles.add(programme.title);
        }
        return titles.toString();
    }
}
