package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VodCatalogJobTest {

    /**
     * The library (with its first load's time, its loaded sources, which a refresh loads again, and
     * VOD-ready bit) and the last tab used outlive an earlier test's application.
     */
    @org.junit.Before
    public void clearLibrary() {
        Analytics.navigator.root.children.clear();
        Analytics.navigator.loaders.clear();
        Analytics.navigator.lastCheck = 0L;
        Flags.state &= ~0x80;
        VodLibraryFragment.lastVodTab = null; // the last tab of any library screen opens first
    }

    /**
     * A playlist of movies and series (no live channels) becomes the VOD catalog when the library
     * loads its provider: movies under their genre groups, the series as a show; a favourite is
     * listed among the favourites, a started movie continues, a watched one is flagged; the VOD
     * screen lists the movie groups in the saved sort order (reverse alphabetical). The loaded
     * catalog marks VOD ready (Flags 0x80), which the VOD menu and search's VOD rows wait for: the
     * system search then finds the movie.
     */
    @Test
    public void playlistMoviesFormTheCatalog() throws Exception {
        HttpServer server = serve("#EXTM3U\n#EXTINF:-1 group-title=\"Action\",Fast Car\nhttp://127.0.0.1/movie/u/p/1.mp4\n"
                + "#EXTINF:-1 group-title=\"Drama\",Long Night\nhttp://127.0.0.1/movie/u/p/2.mkv\n"
                + "#EXTINF:-1 group-title=\"Shows\",Sea S01 E02\nhttp://127.0.0.1/series/u/p/3.mp4\n");
        try {
            ProviderRegistry.instance.saveAll(new ArrayList<>(), null);
            org.robolectric.android.controller.ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = app.get();
            ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Films", ProviderRegistry.lookupType("_playlist"));
            entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod.m3u";
            entry.enabled = true;
            new PlaylistHolder(entry, entry.typeInfo, null, null, null, 10).open(main);
            for (long end = System.currentTimeMillis() + 15000; !"1".equals(entry.attributes.get("womlv")) && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
            }
            ActivityNavigator nav = Analytics.navigator;
            assertEquals(0, Flags.state & 0x80);
            new ConfigLoadTask(nav, entry, null, null, false).invoke();
            List<VodItem> items = new ArrayList<>();
            for (long end = System.currentTimeMillis() + 15000; items.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
                items = ActivityNavigator.loadAll(nav, null, 0);
            }
            assertEquals(3, items.size());
            Thread.sleep(100);
            assertEquals("VOD ready", 0x80, Flags.state & 0x80);
            String link;
            try (android.database.Cursor rows = main.getContentResolver().query(android.net.Uri.parse("content://appnovatica.stbp.search/search_suggest_query/fast"), null, null, null, null)) {
                rows.moveToLast(); // the system search's VOD row, after the live rows, with a VIEW of its deep link
                assertEquals("Fast Car android.intent.action.VIEW vod", rows.getString(1) + " " + rows.getString(9) + " " + rows.getString(12));
                link = rows.getString(10);
            }
            VodItem movie = items.get(0), other = items.get(1);
            assertEquals("Fast Car", movie.info.title);
            assertEquals("Action", movie.parent.info.title);
            assertEquals("Drama", other.parent.info.title);
            VodItem episode = items.get(2);
            assertEquals("Sea", episode.info.title);
            assertEquals(2, episode.info.episodeNumber);
            assertEquals("Shows", episode.parent.parent.info.title);

            nav.setFavorite(movie, true);
            List<VodItem> favourites = nav.fetchAll(null);
            assertEquals(1, favourites.size());
            assertEquals("Fast Car", favourites.get(0).info.title);
            nav.saveProgress(movie, 600, 5400000L, 600, false, true);
            assertTrue(nav.isInContinueList(movie));
            nav.setWatched(other, true);
            assertEquals(Boolean.TRUE, nav.isWatched(other));
            assertFalse(nav.isInContinueList(other));

            ConfigKeys.folderSort.set("cba");
            VodScreen screen = new VodScreen();
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            screen.openGroup(movie.parent.parent, null);
            for (long end = System.currentTimeMillis() + 5000; screen.mainList.items.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
            }
            assertEquals("Drama", screen.mainList.items.get(0).info.title);
            assertEquals("Action", screen.mainList.items.get(1).info.title);
            assertTrue(ChannelListJobTest.waitForText(screen.getView(), "Drama").contains("Drama")); // a row is the group's card, not its debug text
            screen.openGroup(episode.parent, null);
            for (long end = System.currentTimeMillis() + 5000; screen.mainList.items.size() != 1 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
            }
            assertEquals(episode, screen.mainList.items.get(0));
            // The search page lists the matching film beside the channels.
            app.newIntent(new android.content.Intent(android.content.Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "fast"));
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(ChannelListJobTest.waitForText(main.getController().getCurrentPage().getView(), "Fast Car").contains("Fast Car"));
            // The system search's row, followed as the host follows it, opens the film (by its id) in its card.
            assertEquals(link, "appnovatica.stbp://vod/" + movie.info.id);
            app.newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)));
            ShadowLooper.idleMainLooper();
            assertTrue(ChannelListJobTest.waitForText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fast Car").contains("Fast Car"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * A playlist's episodes that name their series (serie-title) but carry no series code, each
     * under its own episode title, form one series of that name.
     */
    @Test
    public void episodesOfANamedSeriesFormOneSeries() throws Exception {
        HttpServer server = serve("#EXTM3U\n#EXTINF:-1 serie-title=\"Sea\" group-title=\"Shows\",Pilot S01 E01\nhttp://127.0.0.1/series/u/p/3.mp4\n"
                + "#EXTINF:-1 serie-title=\"Sea\" group-title=\"Shows\",Storm S01 E02\nhttp://127.0.0.1/series/u/p/4.mp4\n");
        try {
            JobTestState.clearEarlierTests();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            new ConfigLoadTask(Analytics.navigator, save(main, server, "Shows"), null, null, false).invoke();
            List<VodItem> episodes = new ArrayList<>();
            for (long end = System.currentTimeMillis() + 15000; episodes.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                ShadowLooper.idleMainLooper();
                episodes = ActivityNavigator.loadAll(Analytics.navigator, null, 0);
            }
            assertEquals(2, episodes.size());
            assertEquals("Sea", episodes.get(0).parent.info.title);
            assertEquals(episodes.get(0).parent, episodes.get(1).parent);
        } finally {
            server.stop(0);
        }
    }

    /**
     * From the app's start with a provider of films and a series: the VOD menu item opens the
     * library's Movies tab (its loader marks the movies root), whose catalog lists the film as a
     * tile, and the tile opens the film's card; the Series item opens the series. The search page
     * takes a typed query and lists the film, whose row opens it.
     */
    @Test
    public void vodSectionListsTheProvidersFilmsAsTiles() throws Exception {
        HttpServer server = serve("#EXTM3U\n#EXTINF:-1 group-title=\"Action\",Fast Car\nhttp://127.0.0.1/movie/u/p/1.mp4\n"
                + "#EXTINF:-1 group-title=\"Shows\",Sea S01 E02\nhttp://127.0.0.1/series/u/p/3.mp4\n");
        try {
            JobTestState.clearEarlierTests();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ProviderRegistry.ProviderEntry entry = save(main, server, "Films");
            loadLibrary(entry); // before the VOD item opens, which picks its tab from what is loaded
            studio.daldefen.ottnavigator.MainController controller = main.getController();
            openSection(controller, LauncherMenuController.PinItemAlt.class);
            VodLibraryFragment library = (VodLibraryFragment) controller.getCurrentPage();
            List<String> tiles = ChannelListJobTest.waitForText(library.getView(), "Fast Car");
            for (int i = 0; i < 2 && !tiles.contains("Fast Car"); i++) {
                tiles = ChannelListJobTest.waitForText(library.getView(), "Fast Car"); // the library loads as the section opens
            }
            assertTrue(tiles + " " + library.selectedTab + " womlv " + entry.attributes.get("womlv") + " roots " + VodService.catalog.store.roots, tiles.contains("Fast Car"));
            assertEquals(VodTab.Movies, library.selectedTab);
            RecyclerOwner catalog = (RecyclerOwner) library.getChildFragmentManager().getFragments().get(0);
            catalog.views.tileRecycler.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(ChannelListJobTest.waitForText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fast Car").contains("Fast Car"));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            openSection(controller, LauncherMenuController.ExtraItem.class);
            assertEquals(VodTab.Series, ((VodLibraryFragment) controller.getCurrentPage()).selectedTab);
            List<String> shown = ChannelListJobTest.waitForText(controller.getCurrentPage().getView(), "Fast Car");
            assertTrue(shown.toString(), !shown.contains("Fast Car") && shown.toString().contains("Sea"));
            // The menu's search page: its keyboard button takes a typed query, and the film's row opens the film.
            openSection(controller, LauncherMenuController.SearchItem.class);
            View page = controller.getCurrentPage().getView();
            page.findViewById(2137088700).performClick();
            ShadowLooper.idleMainLooper();
            ChannelManagerJobTest.enter("fast");
            assertTrue(ChannelListJobTest.waitForText(page, "Fast Car").contains("Fast Car"));
            for (View row : page.getFocusables(View.FOCUS_DOWN)) {
                if (row instanceof android.widget.TextView && "Fast Car".contentEquals(((android.widget.TextView) row).getText())) {
                    row.performClick();
                }
            }
            ShadowLooper.idleMainLooper();
            assertTrue(ChannelListJobTest.waitForText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fast Car").contains("Fast Car"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * From the app's start with a provider of films: a second provider saved while unpaid switches
     * the first off, and the VOD section then lists the second's films and none of the first's.
     */
    @Test
    public void switchedOffProvidersFilmsLeaveTheLibrary() throws Exception {
        HttpServer first = serve("#EXTM3U\n#EXTINF:-1 group-title=\"Action\",Fast Car\nhttp://127.0.0.1/movie/u/p/1.mp4\n");
        HttpServer second = serve("#EXTM3U\n#EXTINF:-1 group-title=\"Drama\",Long Night\nhttp://127.0.0.1/movie/u/p/2.mkv\n");
        try {
            JobTestState.clearEarlierTests();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            loadLibrary(save(main, first, "Films"));
            // Unpaid: the first is switched off and the library refreshes; the second's library loads as VodCatalog.ensureLoaded loads one.
            loadLibrary(save(main, second, "More"));
            List<String> tiles = openMoviesUntilOnlySecondsFilm(main);
            assertTrue(tiles.toString(), tiles.contains("Long Night") && !tiles.contains("Fast Car"));
        } finally {
            first.stop(0);
            second.stop(0);
        }
    }

    /**
     * A provider switched off while its library loads again (its playlist answers 3 s late): once that
     * load has ended, and after another refresh, the VOD section lists the second's films, none of its.
     */
    @Test
    public void providerSwitchedOffWhileItsLibraryLoadsStaysOut() throws Exception {
        switchOffWhileLoading(true);
    }

    /** The same while the provider's first library load runs (the library holds none of its items yet). */
    @Test
    public void providerSwitchedOffWhileItsFirstLoadRunsStaysOut() throws Exception {
        switchOffWhileLoading(false);
    }

    /** loadedBefore: the first's library loaded once before its slow load (a refresh's), else its first load is the slow one. */
    private static void switchOffWhileLoading(boolean loadedBefore) throws Exception {
        HttpServer first = serve("#EXTM3U\n#EXTINF:-1 group-title=\"Action\",Fast Car\nhttp://127.0.0.1/movie/u/p/1.mp4\n", 3000);
        HttpServer second = serve("#EXTM3U\n#EXTINF:-1 group-title=\"Drama\",Long Night\nhttp://127.0.0.1/movie/u/p/2.mkv\n");
        try {
            JobTestState.clearEarlierTests();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ProviderRegistry.ProviderEntry films = save(main, first, "Films");
            if (loadedBefore) {
                loadLibrary(films);
                Analytics.navigator.refresh(); // as a catalog pane does: the first's library loads again
            } else {
                new ConfigLoadTask(Analytics.navigator, films, null, null, true).invoke();
            }
            loadLibrary(save(main, second, "More")); // unpaid: the first is switched off while it loads
            openMoviesUntilOnlySecondsFilm(main);
            first.stop(10); // waits for the late answer: the first's load ends
            Thread.sleep(1000); // before any refresh, the library holds none of the first's films
            assertTrue(ActivityNavigator.loadAll(Analytics.navigator, item -> "Fast Car".equals(item.info.title), 0).isEmpty());
            for (int refresh = 0; refresh < 2; refresh++) {
                Thread.sleep(1000);
                openSection(main.getController(), LauncherMenuController.PinItemAlt.class);
                List<String> tiles = ChannelListJobTest.waitForText(main.getController().getCurrentPage().getView(), "Long Night");
                assertTrue(tiles.toString(), tiles.contains("Long Night") && !tiles.contains("Fast Car"));
            }
        } finally {
            first.stop(0);
            second.stop(0);
        }
    }

    /** Opens the Movies section (each opening refreshes the library) until it lists Long Night and not Fast Car, or 20 s pass; its texts. */
    private static List<String> openMoviesUntilOnlySecondsFilm(MainActivity main) throws InterruptedException {
        List<String> tiles = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; (!tiles.contains("Long Night") || tiles.contains("Fast Car")) && System.currentTimeMillis() < end; ) {
            openSection(main.getController(), LauncherMenuController.PinItemAlt.class);
            tiles = ChannelListJobTest.waitForText(main.getController().getCurrentPage().getView(), "Long Night");
        }
        return tiles;
    }

    /** Saves a playlist provider of the served playlist as the provider editor does, and waits for its list (no channel: it holds films). */
    private static ProviderRegistry.ProviderEntry save(MainActivity main, HttpServer server, String name) throws InterruptedException {
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", name, ProviderRegistry.lookupType("_playlist"));
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod.m3u";
        entry.enabled = true;
        new PlaylistHolder(entry, entry.typeInfo, null, null, null, 10).open(main);
        for (long end = System.currentTimeMillis() + 15000; !"1".equals(entry.attributes.get("womlv")) && System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
        return entry;
    }

    /** Loads the provider's library as VodCatalog.ensureLoaded loads it, and waits for a Movies section. */
    private static void loadLibrary(ProviderRegistry.ProviderEntry entry) throws InterruptedException {
        new ConfigLoadTask(Analytics.navigator, entry, null, null, true).invoke();
        for (long end = System.currentTimeMillis() + 15000; !VodService.catalog.hasMovieScreen() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
    }

    static void openSection(studio.daldefen.ottnavigator.MainController controller, Class<?> type) throws InterruptedException {
        for (KotlinPair<LauncherMenuController.MenuItemView, ? extends LauncherMenuController.MenuItem2> pair : controller.launcherMenu.items) {
            if (pair.second.getClass() == type) {
                pair.first.getHolder().performClick();
            }
        }
        for (long end = System.currentTimeMillis() + 5000; controller.getCurrentPage() instanceof VodLibraryFragment
                && ((VodLibraryFragment) controller.getCurrentPage()).selectedTab == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Serves the playlist as /vod.m3u from 127.0.0.1. */
    private static HttpServer serve(String m3u) throws java.io.IOException {
        return serve(m3u, 0);
    }

    /** Serves the playlist as serve(m3u) does, answering delay ms late. */
    private static HttpServer serve(String m3u, long delay) throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = m3u.getBytes(StandardCharsets.UTF_8);
        server.createContext("/vod.m3u", ex -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }
}
