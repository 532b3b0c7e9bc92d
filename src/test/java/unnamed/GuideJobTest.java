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
     * Two providers' playlists name their XMLTV guides (gzipped and plain): the app's guide load
     * fetches and parses both, matches their programmes to the channels by id and keeps them in the
     * guide store, ended ones too on a catch-up channel. The sports guide, switched on through its
     * settings row, lists the sports channels' matches once the premium gate is passed.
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
                + "\" channel=\"one.tv\"><title>Alpha vs Beta</title></programme>";
        for (int h = 3; h < 27; h++) { // a day of ended shows on the catch-up channel, for the archive rows
            guide += "<programme start=\"" + xmltv.format(new Date(now - h * 3600000L)) + "\" stop=\"" + xmltv.format(new Date(now - h * 3600000L + 1800000))
                    + "\" channel=\"one.tv\"><title>Show " + h + "</title>" + (h == 25 ? "<category lang=\"en\">Movie</category>" : "") + "</programme>";
        }
        guide += "</tv>\n";
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(guide.getBytes(StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String m3u = "#EXTM3U url-tvg=\"" + base + "/epg.xml.gz\"\n#EXTINF:-1 tvg-id=\"one.tv\" catchup=\"default\" catchup-days=\"2\" group-title=\"Sports\",One TV\n" + base + "/one.m3u8\n"
                + "#EXTINF:-1 tvg-id=\"two.tv\" group-title=\"Sports\",Two TV\n" + base + "/two.m3u8\n";
        // A second provider's playlist names its own plain guide.
        String m3u2 = "#EXTM3U url-tvg=\"" + base + "/epg2.xml\"\n#EXTINF:-1 tvg-id=\"three.tv\",Three TV\n" + base + "/three.m3u8\n";
        String guide2 = "<?xml version=\"1.0\"?>\n<tv><channel id=\"three.tv\"><display-name>Three TV</display-name></channel><programme start=\""
                + xmltv.format(new Date(now - 600000)) + "\" stop=\"" + xmltv.format(new Date(now + 600000)) + "\" channel=\"three.tv\"><title>Late Show</title></programme></tv>\n";
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] bytes = path.endsWith(".gz") ? gz.toByteArray()
                    : (path.endsWith("2.xml") ? guide2 : path.endsWith("2.m3u") ? m3u2 : m3u).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry[] entries = new ProviderRegistry.ProviderEntry[2];
        for (int n = 0; n < 2; n++) {
            entries[n] = new ProviderRegistry.ProviderEntry("_playlist", "Test" + n, null);
            entries[n].id += n; // added in the same second
            entries[n].enabled = true;
            entries[n].url = base + "/list" + (n + 1) + ".m3u";
            ProviderRegistry.instance.update(entries[n], PrefKeys.store());
        }
        // The app's own channel refresher may be applying its list: a refresh then gives way, and runs again.
        for (int i = 0; i < 100 && ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 51).size() < 3; i++, Thread.sleep(100)) {
            new ProviderRefresher(null, false, entries[0], null, false, 221).run();
            new ProviderRefresher(null, false, entries[1], null, false, 221).run();
        }

        java.util.Map<String, String> guides = new java.util.HashMap<>();
        for (int i = 0; i < 100 && (guides.size() < 3 || guides.containsValue("[]")); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Object channel : ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 51)) {
                // from Show 3's start: the store files a programme under the day it starts
                guides.put(((Channel) channel).tag, titles(Analytics.epgStore.getProgramsBetween(now - 10800000, now + 1800000, ((Channel) channel).channelKey)));
            }
        }
        server.stop(0);
        // Each channel has its guide, the second provider's too; the catch-up channel keeps its ended programme.
        assertTrue(guides.get("One TV"), guides.get("One TV").endsWith("Show 3, Old News, Morning News, Alpha vs Beta]"));
        assertEquals("[Gamma vs Delta]", guides.get("Two TV"));
        assertEquals("[Late Show]", guides.get("Three TV"));

        studio.daldefen.ottnavigator.MainActivity main = Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get();
        // The home screen's archive rows (fresh, evening, expiring) come from the app's programme index, built after the guide's load:
        // the fresh row shows the catch-up channel's ended shows.
        List<String> fresh = new java.util.ArrayList<>();
        HomeEntry freshRow = null;
        for (int i = 0; i < 100 && !fresh.contains("Old News"); i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (HomeEntry row : HomeCategoryCache.categories == null ? new java.util.ArrayList<HomeEntry>() : HomeCategoryCache.categories) {
                for (Card card : row.id.equals("tv_fresh") ? (freshRow = row).items : new java.util.ArrayList<Card>()) {
                    fresh.add(card.item.info.title);
                }
            }
        }
        assertTrue(fresh.toString(), fresh.contains("Old News") && fresh.contains("Show 3"));
        // The expiring row: the film (its guide category) whose archive ends within the day.
        List<String> expiring = new java.util.ArrayList<>();
        for (HomeEntry row : HomeCategoryCache.categories) {
            for (Card card : row.id.equals("tv_expiring") ? row.items : new java.util.ArrayList<Card>()) {
                expiring.add(card.item.info.title);
            }
        }
        assertEquals("[Show 25]", expiring.toString());
        // A tile's tap plays that show from the archive, its airing looked up while the screen still holds it (TileAction 1).
        ArchiveHomeProvider.INSTANCE.load(new FragmentHost() {
            public androidx.fragment.app.FragmentActivity getActivity() { return main; }
            public boolean isAttached() { return true; }
            public void onItemSelected(VodItem item) { }
        }, freshRow, freshRow.items.get(fresh.indexOf("Old News")));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(now / 60000 - 90, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getLongExtra("show_from", 0) / 60000);
        for (Object row : ((AppLifecycle) new DefaultSettingsSet().children.get(0)).children) {
            if (((AppLifecycle) row).pref == Prefs.MAIN_CHOICE_SECOND) { // the sports row, flipped as the menu's switch flips it
                new TaskRunner2(new PrefToggleItem(Prefs.MAIN_CHOICE_SECOND, (kotlin.jvm.functions.Function1) ((AppLifecycle) row).onChanged), 1, new ActivityContext(main)).invoke();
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

    /** A provider added after the first provider's guide has loaded gets its own guide, with no forced load. */
    @Test
    public void addedProviderGetsItsGuide() throws Exception {
        JobTestState.clearEarlierTests();
        java.util.Set<String> asked = java.util.concurrent.ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            asked.add(path);
            String n = path.replaceAll("\\D", "").substring(0, 1);
            byte[] bytes = (path.endsWith(".m3u") ? "#EXTM3U url-tvg=\"" + base + "/epg" + n + ".xml\"\n#EXTINF:-1 tvg-id=\"c" + n + "\",C" + n + "\n" + base + "/c" + n + ".m3u8\n"
                    : "<?xml version=\"1.0\"?>\n<tv><channel id=\"c" + n + "\"><display-name>C" + n + "</display-name></channel></tv>\n").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        // A validated network, on which the refresher reloads a list once channels are there.
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) NetworkUtils.connectivityLazy.getValue();
        android.net.NetworkCapabilities validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        for (int n = 1; n <= 2; n++) {
            ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Guide" + n, null);
            entry.id += n;
            entry.enabled = true;
            entry.url = base + "/list" + n + ".m3u";
            ProviderRegistry.instance.update(entry, PrefKeys.store());
            for (int i = 0; i < 100 && !asked.contains("/list" + n + ".m3u"); i++, Thread.sleep(100)) { // gives way to a running refresh
                new ProviderRefresher(null, false, entry, null, false, 221).run();
            }
            for (int i = 0; i < 100 && !asked.contains("/epg" + n + ".xml"); i++, Thread.sleep(100)) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            assertTrue(asked.toString(), asked.contains("/epg" + n + ".xml"));
            for (int i = 0; i < 50 && Analytics.teleguide.sourceRef.get() != null; i++, Thread.sleep(100)) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
        server.stop(0);
    }

    /** A sports title numbered at its start ("1. Liga") with a date earlier this year is a replay. */
    @Test
    public void numberedSportsTitleWithPastDateIsReplay() {
        assertTrue(SportTitle.TitleParser.parseTitle(2026, "1. Liga: Alpha vs Beta 01.02.2026", 12, 18).repeat);
    }

    /** A star rating given as a fraction ("7/10") and an xmltv_ns episode number ("1.4.0/1") are read into the programme. */
    @Test
    public void fractionStarRatingAndXmltvEpisodeAreRead() {
        ProgramEntry programme = new ProgramEntry(0, 0L, 3600000L, "one.tv", "Show", null);
        new EpgXmlParser(null, null, null, new StreamInfo(1, null, null, false, null, null, 0), null, null).fillProgramme(programme, null, "1.4.0/1", null, null, "7/10", null, null);
        assertEquals(7.0, programme.rating, 0.0);
        assertEquals(2, programme.seasonNumber);
        assertEquals(5, programme.episodeNumber);
    }

    /** A portal's short-guide entry (base64 title, start before stop) is kept for its channel. */
    @Test
    public void portalGuideEntryStartingBeforeItsEndIsKept() {
        android.util.JsonReader reader = new android.util.JsonReader(new java.io.StringReader(
                "{\"title\":\"TmV3cw==\",\"start_timestamp\":\"1700000000\",\"stop_timestamp\":\"1700003600\"}"));
        java.util.ArrayList<ProgramEntry> results = new java.util.ArrayList<>();
        new JsonParseTask(0, new Channel(), reader, results).invoke();
        assertEquals("[News]", titles(results));
    }

    /** Guide entries without a title (the filter's null-safe title test allows them) are judged, not a crash: all alike, they are filler. */
    @Test
    public void untitledEntriesPassTheSportsFilter() {
        ProgramEntry untitled = new ProgramEntry(0, 0L, 3600000L, "one.tv", null, null);
        ProgramEntry next = new ProgramEntry(0, 3600000L, 7200000L, "one.tv", null, null);
        assertTrue(SportsEventUtils.matchesSportsFilter(new Channel(), java.util.Arrays.asList(untitled, next)));
    }

    private static String titles(List<ProgramEntry> programmes) {
        List<String> titles = new java.util.ArrayList<>();
        for (ProgramEntry programme : programmes) {
            titles.add(programme.title);
        }
        return titles.toString();
    }
}
