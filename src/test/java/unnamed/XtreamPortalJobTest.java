package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XtreamPortalJobTest {

    /**
     * The portal kind logs in with user and password, lists its live streams by category (with
     * their archive days), gives each channel its live and archive addresses and points the guide at the
     * portal's XMLTV address with prev_days/next_days; its catalogue holds the movies and series by
     * category, which the VOD screen filters by genre.
     */
    @Test
    public void portalLogsInAndListsLiveChannels() throws Exception {
        JobTestState.clearEarlierTests();
        HttpServer server = servePortal();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ProviderRegistry.ProviderEntry entry = addPortal(server, "p");

        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;
        entry.handler.onRelease(); // as the next refresh does, while the guide builds its source
        List<StreamInfo> guides = ((DelegatingRequestHandler) entry.handler).delegate().buildCategoryItems(null);
        List<VodItem> catalog = entry.handler.fetchItems(null, new ActivityNavigator.LoadContext(null, 3));
        server.stop(0);

        assertEquals(2, channels.size());
        Channel one = channels.get(0);
        assertEquals("One TV", one.tag);
        assertEquals("News", one.category.label);
        assertEquals(AppUtils.daysToMillis(3), one.lastWatched);
        assertEquals(2, entry.handler.getConnectionLimit());
        assertEquals(base + "/live/u/p/11.ts", entry.handler.getTitle(one));
        assertEquals(base + "/streaming/Base64Util_timeshiftScript?username=u&password=p&stream=11&start=2023-11-14%3A22-14&duration=60",
                entry.handler.getPlaybackUrl(one, new ListItem(1700000000, "News", 1700003600, one.channelKey), 60));
        assertEquals(1, guides.size());
        assertEquals(2, catalog.size());
        VodItem films = (VodItem) catalog.get(0).getChildren().get(0);
        VodItem shows = (VodItem) catalog.get(1).getChildren().get(0);
        assertEquals("Films", films.info.title);
        assertEquals("Movie A 21", ((VodItem) films.getChildren().get(0)).info.title + " " + ((VodItem) films.getChildren().get(0)).info.id);
        assertEquals("Shows", shows.info.title);
        assertEquals("Show B", ((VodItem) shows.getChildren().get(0)).info.title);
        // The VOD screen's genre filter keeps the group's movies of that genre (info.categories, from "genre").
        VodScreen screen = new VodScreen();
        org.robolectric.Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        screen.setFilter("Comedy");
        screen.openGroup(films, null);
        for (int i = 0; i < 50 && screen.mainList.items.size() != 1; i++, Thread.sleep(100)) org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Movie A 1", screen.mainList.items.get(0).info.title + " " + screen.mainList.items.size());
        // The guide asks for the longest archive's days.
        assertEquals(base + "/Base64Util_xmltvPath?username=u&password=p&prev_days=5&next_days=2", guides.get(0).url);
    }

    /**
     * From the app's start with the portal: the Movies item lists its film as a tile that opens the
     * film, the Series item its show as a tile that opens the show, and the VOD item the last tab
     * used; so again once the sections have been opened (each opening refreshes the library).
     */
    @Test
    public void portalFilmsAndSeriesShowInTheVodSections() throws Exception {
        JobTestState.clearEarlierTests();
        new VodCatalogJobTest().clearLibrary(); // an earlier test's library and last tab
        HttpServer server = servePortal();
        try {
            addPortal(server, "p");
            studio.daldefen.ottnavigator.MainController controller = org.robolectric.Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get().getController();
            VodCatalogJobTest.openSection(controller, LauncherMenuController.PinItemAlt.class); // the library loads as the section opens
            for (long end = System.currentTimeMillis() + 20000; !VodService.catalog.hasSeriesScreen() && System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            for (int round = 0; round < 2; round++) {
                assertTrue(round + " film", openTile(controller, LauncherMenuController.PinItem.class, "Movie A"));
                assertTrue(round + " show", openTile(controller, LauncherMenuController.ExtraItem.class, "Show B"));
                VodCatalogJobTest.openSection(controller, LauncherMenuController.PinItemAlt.class);
                assertTrue(ChannelListJobTest.waitForText(controller.getCurrentPage().getView(), "Show B").contains("Show B"));
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * From the app's start: the Series item's show opens its card, which asks the portal for the
     * show's info and lists its episodes; an episode tapped there plays (the player asks for it).
     */
    @Test
    public void portalSeriesCardListsItsEpisodesAndOnePlays() throws Exception {
        JobTestState.clearEarlierTests();
        new VodCatalogJobTest().clearLibrary();
        HttpServer server = servePortal();
        try {
            addPortal(server, "p");
            studio.daldefen.ottnavigator.MainActivity main = org.robolectric.Robolectric.buildActivity(studio.daldefen.ottnavigator.MainActivity.class).setup().get();
            VodCatalogJobTest.openSection(main.getController(), LauncherMenuController.ExtraItem.class); // the library loads as the section opens
            for (long end = System.currentTimeMillis() + 20000; !VodService.catalog.hasSeriesScreen() && System.currentTimeMillis() < end; Thread.sleep(100)) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            android.view.View card = showCard(main.getController(), LauncherMenuController.ExtraItem.class, "Show B").getWindow().getDecorView();
            String pilot = "Browse description series number 1.1. Pilot";
            List<String> rows = ChannelListJobTest.waitForText(card, pilot);
            assertTrue(rows.toString(), rows.contains(pilot) && rows.contains("Browse description series number 1.2. Storm"));
            for (android.view.View row : card.getFocusables(android.view.View.FOCUS_DOWN)) {
                if (row instanceof android.widget.TextView && pilot.contentEquals(((android.widget.TextView) row).getText())) {
                    row.performClick();
                }
            }
            String episode = "/series/u/p/41.mp4";
            android.content.Intent play = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + episode, play.getStringExtra("vod_url"));
            org.robolectric.Robolectric.buildActivity(studio.daldefen.ottnavigator.VodPlayActivity.class, play).setup();
            ChannelManagerJobTest.await(() -> asked.contains(episode));
            assertTrue(asked.toString(), asked.contains(episode));
        } finally {
            server.stop(0);
        }
    }

    /** Opens the menu item's section and its first tile, which lists the title; whether the tile's card shows it. */
    private static boolean openTile(studio.daldefen.ottnavigator.MainController controller, Class<?> item, String title) throws InterruptedException {
        android.app.Dialog card = showCard(controller, item, title);
        boolean shown = ChannelListJobTest.waitForText(card.getWindow().getDecorView(), title).contains(title);
        card.dismiss();
        return shown;
    }

    /** Opens the menu item's section and its first tile, which lists the title; the tile's card. */
    private static android.app.Dialog showCard(studio.daldefen.ottnavigator.MainController controller, Class<?> item, String title) throws InterruptedException {
        VodCatalogJobTest.openSection(controller, item);
        VodLibraryFragment library = (VodLibraryFragment) controller.getCurrentPage();
        List<String> tiles = ChannelListJobTest.waitForText(library.getView(), title);
        assertTrue(tiles.toString(), tiles.contains(title));
        ((RecyclerOwner) library.getChildFragmentManager().getFragments().get(0)).views.tileRecycler.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** A login the portal refuses gives no channels and tells the user the portal's answer. */
    @Test
    public void refusedLoginSaysWhy() throws Exception {
        int[] requests = new int[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Base64Util_apiPath", ex -> {
            requests[0]++;
            byte[] bytes = "{\"user_info\":{\"auth\":0}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        ProviderRegistry.ProviderEntry entry = addPortal(server, "bad");

        List<Channel> channels = new ProviderRefresher(null, false, entry, null, false, 221).loadProvider(entry).second;
        server.stop(0);

        assertTrue(channels.isEmpty());
        assertEquals(1, requests[0]);
        assertTrue(entry.handler.getLoginUrl(), entry.handler.getLoginUrl().endsWith(": 403"));
    }

    /** Serves the portal's API (user u, password p: live, film and series categories and streams) from 127.0.0.1. */
    private static HttpServer servePortal() throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Base64Util_apiPath", ex -> {
            String query = ex.getRequestURI().getQuery();
            String body = !query.contains("username=u&password=p") ? "{}"
                    : query.endsWith("action=ApiParams_ACTION_LIVE") ? "[{\"category_id\":\"1\",\"category_name\":\"News\"}]"
                    : query.endsWith("action=ApiParams_ACTION_VOD") ? "[{\"category_id\":\"7\",\"category_name\":\"Films\"}]"
                    : query.endsWith("action=ApiParams_ACTION_VOD_STREAMS") ? "[{\"stream_id\":21,\"name\":\"Movie A\",\"category_id\":\"7\",\"genre\":\"Drama, Comedy\"},{\"stream_id\":22,\"name\":\"Movie B\",\"category_id\":\"7\",\"genre\":\"Horror\"}]"
                    : query.endsWith("action=ApiParams_ACTION_SERIES") ? "[{\"category_id\":\"9\",\"category_name\":\"Shows\"}]"
                    : query.endsWith("action=ApiParams_ACTION_SERIES_INFO") ? "[{\"series_id\":31,\"name\":\"Show B\",\"category_id\":\"9\"}]"
                    : query.endsWith("action=Base64Util_seriesInfoAction&series_id=31") ? "{\"info\":{\"name\":\"Show B\"},\"episodes\":{\"1\":["
                            + "{\"id\":\"41\",\"episode_num\":1,\"title\":\"Pilot\",\"container_extension\":\"mp4\"},{\"id\":\"42\",\"episode_num\":2,\"title\":\"Storm\"}]}}"
                    : query.endsWith("action=Base64Util_liveStreamsAction")
                            ? "[{\"num\":1,\"name\":\"One TV\",\"stream_id\":11,\"category_id\":\"1\",\"tv_archive\":1,\"tv_archive_duration\":3},"
                            + "{\"num\":2,\"name\":\"Two TV\",\"stream_id\":12,\"category_id\":\"1\",\"tv_archive\":1,\"tv_archive_duration\":5}]"
                    : "{\"user_info\":{\"auth\":1,\"status\":\"Active\",\"max_connections\":\"2\"},\"server_info\":{\"timezone\":\"UTC\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.createContext("/series/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        return server;
    }

    /** The paths of the episodes that the portal was asked for. */
    private static final List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The portal (user u) as the provider editor saves it. */
    private static ProviderRegistry.ProviderEntry addPortal(HttpServer server, String pass) {
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("", "Portal", null);
        entry.enabled = true;
        entry.url = "http://127.0.0.1:" + server.getAddress().getPort();
        entry.login = "u";
        entry.pass = pass;
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        return entry;
    }
}
