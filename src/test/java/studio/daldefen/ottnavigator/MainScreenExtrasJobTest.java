/*
 * Robolectric tests that build MainActivity with start extras or settings, then check which
 * activity it starts, which page it shows or what its launcher menu offers. The start helper
 * launches the activity and polls the main looper for a started intent, while item, click and
 * dialogTexts find a menu item by its exact class, click it and read the texts of the latest
 * dialog. Channel tests first load a playlist from a local HttpServer through
 * ChannelListJobTest.addPlaylist. Settings, the storage folder and the licence are static, so
 * reset clears them after each test, and switches changed inside a test are restored in finally
 * blocks.
 */
package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.Analytics;
import unnamed.Channel;
import unnamed.ChannelListJobTest;
import unnamed.ConfigKeys;
import unnamed.ContentGroup;
import unnamed.LauncherMenuController;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.VodItem;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

/** MainActivity's start extras open that channel (in the archive from "_auto_open_vid_from"), VOD item or recording. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExtrasJobTest {

    /** The licence and the start screen outlive a test's application. */
    @After
    public void reset() {
        // An empty start screen and no storage folder give the next test the default main page and
        // no recording folder.
        ConfigKeys.startScreen.set("");
        unnamed.Prefs.storageDir.set(null);
        // The account and token are cleared before LicenseFallback runs, so the premium state
        // granted in the recording test does not carry over.
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * Returns the first intent MainActivity starts within about three seconds (30 rounds of 100
     * ms), or null if it starts none. The activity comes back through the one-element array so the
     * caller can still inspect its controller. "_auto_play_vod" is always set, whichever key is
     * passed.
     */
    private static Intent start(MainActivity[] activity, String key, String id) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(key, id).putExtra("_auto_play_vod", true);
        activity[0] = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent started = null;
        // Each round runs the queued main-looper tasks and then checks for a started intent. The
        // sleep gives background loads time to post their results.
        for (int i = 0; i < 30 && started == null; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(activity[0]).getNextStartedActivity();
        }
        return started;
    }

    /**
     * "_auto_open_vod_id" with "_auto_play_vod" plays that show of the library; "_auto_open_rec_id"
     * plays that recording, behind the premium gate.
     */
    @Test
    public void autoOpenVodAndRecordingExtrasStartTheirPlayer() throws Exception {
        // The show is added under the navigator root, so looking up the id "v42" can find it.
        VodItem show = new VodItem(Analytics.navigator.root, ContentGroup.Show);
        show.info.id = "v42";
        Analytics.navigator.root.children.add(show);
        MainActivity[] activity = new MainActivity[1];
        Intent started = start(activity, "_auto_open_vod_id", "v42");
        assertEquals("v42", started.getStringExtra("vod_id"));
        // The controller keeps no VOD id after opening it, so the extra is taken only once.
        assertEquals(null, activity[0].getController().vodId);

        Recording recording = new Recording("rec-1", "one", "Show", null, Recording.RecordingKind.Archive, 1000L,
                5000L, 1000L, null, "/tmp", "show", "ts", null, "ts", null, false, false, null, 0, null);
        // The recording is marked completed and given a length, so it counts as a finished
        // recording both here and for the home rows below.
        recording.state = Recording.RecordingState.COMPLETED;
        recording.length = 1000L;
        RecordingRepository.reload(new RecordingManager.Added(recording));
        // Without premium the recording extra starts nothing, so start returns null after its full
        // wait.
        assertEquals(null, start(activity, "_auto_open_rec_id", "rec-1"));
        // Loads the licence store, sets an account and token, then runs the success handler; the
        // same extra must now start a player carrying "vod_rec".
        LicenseStore.store.load(org.robolectric.RuntimeEnvironment.getApplication());
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        assertEquals("rec-1", start(activity, "_auto_open_rec_id", "rec-1").getStringExtra("vod_rec"));
        // Home rows: with premium and a recording folder, the finished recording makes the Recordings row.
        unnamed.Prefs.storageDir.set(System.getProperty("java.io.tmpdir"));
        // Asks for a refresh of the home categories, then polls for up to five seconds until their
        // text mentions "recordings".
        unnamed.HomeCategoryCache.requestRefresh(true, false);
        for (int i = 0; i < 50 && !String.valueOf(unnamed.HomeCategoryCache.categories).contains("recordings"); i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals("recordings", unnamed.HomeCategoryCache.categories.get(0).id);
    }

    @Test
    public void autoOpenChannelExtrasStartThePlayer() throws Exception {
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        // The server is stopped before the channel is read, so addPlaylist must already have put
        // the playlist into the channel index.
        server.stop(0);
        Channel channel = Analytics.channelManager.index.channelsById.values().iterator().next();
        // Both the archive start and the position are in milliseconds. The position of 90_000 must
        // arrive at the player as a shift of 90, so it is passed on in seconds.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("_auto_open_ch_id", channel.channelKey)
                .putExtra("_auto_open_vid_from", 1_700_000_000_000L)
                .putExtra("_auto_open_vid_pos", 90_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A single idle is enough here, because the channel is already indexed and no background
        // load has to finish.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(channel.channelKey, started.getStringExtra("channel"));
        assertEquals(1_700_000_000_000L, started.getLongExtra("show_from", 0));
        assertEquals(90, started.getIntExtra("shift", 0));
        // Taken once: the controller holds no id to open again.
        assertEquals(null, activity.getController().channelId);
    }

    /** A channel asked for before the channel lists hold it (they still load) opens once a load has brought it. */
    @Test
    public void autoOpenChannelWaitsForTheLists() throws Exception {
        // A one-element array lets the handler below serve text that the test extends later. Each
        // request reads the current content.
        String[] m3u = {"#EXTM3U\n#EXTINF:-1,One TV\nhttp://127.0.0.1:1/one.ts\n"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/late.m3u", ex -> {
            byte[] body = m3u[0].getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        unnamed.ProviderRegistry.ProviderEntry entry = ChannelListJobTest.addPlaylist(server);
        // The entry is pointed at the /late.m3u context, so every refresh fetches the mutable
        // playlist.
        entry.url = entry.url.replace("list.m3u", "late.m3u");
        // The first load brings only "One TV".
        unnamed.ChannelListManager.refreshAsync(Analytics.channelList, null, entry, new unnamed.LoadState(), 1);
        MainActivity[] activity = new MainActivity[1];
        // "late tv" is not in the lists yet, so nothing starts within start's three seconds. The
        // activity stays open and keeps the request pending.
        assertEquals(null, start(activity, "_auto_open_ch_id", "late tv"));
        // Adds the Late TV entry and loads again. The pending request must open once this load
        // brings the channel.
        m3u[0] += "#EXTINF:-1,Late TV\nhttp://127.0.0.1:1/late.ts\n";
        unnamed.ChannelListManager.refreshAsync(Analytics.channelList, null, entry, new unnamed.LoadState(), 1);
        Intent started = null;
        // Polls for up to ten seconds, longer than start's wait, because the refresh goes through
        // the local server.
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(activity[0]).getNextStartedActivity();
        }
        server.stop(0);
        assertEquals("late tv", started.getStringExtra("channel"));
    }

    /** The start screen setting (a section's code) picks the main screen's first page. */
    @Test
    public void startScreenSettingPicksTheFirstPage() {
        // "sports" names a section, which becomes the first page's screen name.
        ConfigKeys.startScreen.set("sports");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("sports", activity.getController().getCurrentPage().getScreenName());
        // The first key runs the layout-switch suggestion (DeferredValueTask 4) without a fault.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        ShadowLooper.idleMainLooper();
    }

    /** A VOD section named by the start screen setting opens on its own page, the library. */
    @Test
    public void startScreenSettingOpensAVodSection() {
        // "movies" opens the library page, whose screen name is "vod_section" rather than the code
        // itself.
        ConfigKeys.startScreen.set("movies");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("vod_section", activity.getController().getCurrentPage().getScreenName());
    }

    /**
     * The main screen's menu: BACK on the first page focuses it, MENU gives focus back; its items
     * open the sections, the guide, the settings, the profiles and exit (AddItem opens nothing); a
     * section switched off is not offered.
     */
    @Test
    public void menuReachesTheSectionsSettingsProfilesAndExit() {
        // The window gets focus before any keys are sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        MainController controller = activity.getController();
        // BACK on the first page moves focus to the menu, and MENU gives it back to the page.
        key(activity, android.view.KeyEvent.KEYCODE_BACK);
        assertEquals(true, controller.isMenuFocused());
        key(activity, android.view.KeyEvent.KEYCODE_MENU);
        assertEquals(false, controller.isMenuFocused());
        // The README's key path: DOWN moves from the first item to the one below it (the archive), as on a device.
        for (int code : new int[]{android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent.KEYCODE_DPAD_DOWN, android.view.KeyEvent.KEYCODE_ENTER}) {
            key(activity, code);
        }
        assertEquals("archive", controller.getCurrentPage().getScreenName());
        // Each row pairs a menu item class with the page expected after clicking it, in this
        // order. AddItem opens nothing, so its expected page is "archive", the page left by the
        // RecordingItem click before it.
        Object[][] sections = {{LauncherMenuController.PinItemAlt.class, "vod_section"}, {LauncherMenuController.PinItem.class, "vod_section"},
                {LauncherMenuController.ExtraItem.class, "vod_section"}, {LauncherMenuController.ProfilesItem.class, "radio"},
                {LauncherMenuController.RecordingItem.class, "archive"}, {LauncherMenuController.AddItem.class, "archive"},
                {LauncherMenuController.SettingsItem.class, "live"}};
        for (Object[] section : sections) {
            click(controller, (Class<?>) section[0]);
            assertEquals(section[1], controller.getCurrentPage().getScreenName());
        }
        // GuideItem, RestartItem and SourceItem each open a dialog. dialogTexts reads its texts
        // and closes it before the next click.
        click(controller, LauncherMenuController.GuideItem.class);
        assertEquals(true, dialogTexts().contains(activity.getString(appnovatica.stbp.R.string.guide_now)));
        click(controller, LauncherMenuController.RestartItem.class);
        assertEquals(true, dialogTexts().contains("Cfg section provider data"));
        click(controller, LauncherMenuController.SourceItem.class);
        assertEquals(true, dialogTexts().contains("User profiles"));
        // The flag is static, so the finally block switches it back on for later tests.
        MainController.Screen.Archive.available = false;
        try {
            // MENU is pressed after the flag is switched off, and the recording item must then be
            // hidden.
            key(activity, android.view.KeyEvent.KEYCODE_MENU);
            assertEquals(android.view.View.GONE, item(controller, LauncherMenuController.RecordingItem.class).getVisibility());
        } finally {
            MainController.Screen.Archive.available = true;
        }
        // SourceItemAlt is the exit item: it finishes the activity.
        click(controller, LauncherMenuController.SourceItemAlt.class);
        assertEquals(true, activity.isFinishing());
    }

    /** The main-screen settings' live switch takes the live item out of a restarted main screen's menu; switched on, it is back. */
    @Test
    public void liveSwitchTakesTheLiveItemOutOfTheMenu() {
        // The switch is written before the activity is built, because it only takes effect on a
        // newly built main screen. The finally block restores it even if the assertion fails.
        unnamed.Prefs.Companion.setValue(unnamed.Prefs.companion, unnamed.Prefs.MAIN_SWITCH_FIRST, Boolean.FALSE);
        try {
            MainController off = Robolectric.buildActivity(MainActivity.class).setup().get().getController();
            assertEquals(android.view.View.GONE, item(off, LauncherMenuController.SettingsItem.class).getVisibility());
        } finally {
            unnamed.Prefs.Companion.setValue(unnamed.Prefs.companion, unnamed.Prefs.MAIN_SWITCH_FIRST, Boolean.TRUE);
        }
        MainController on = Robolectric.buildActivity(MainActivity.class).setup().get().getController();
        assertEquals(android.view.View.VISIBLE, item(on, LauncherMenuController.SettingsItem.class).getVisibility());
    }

    /**
     * The menu's "Streams just started" item shows the channels' just-started list in the channel
     * list sheet (a SearchResultsPanel).
     */
    @Test
    public void streamsJustStartedListsTheChannels() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        // Waits for up to five seconds until at least two channels are indexed, then stops the
        // server.
        for (int i = 0; i < 50 && Analytics.channelManager.index.channelsById.size() < 2; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(activity.getController(), LauncherMenuController.HistoryItem.class);
        // HistoryItem opens the channel list sheet as the latest dialog, and its decor view holds
        // the list.
        android.view.View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(0x7f616b03);
        // Rows are bound after a layout pass, so this polls until at least two are present.
        for (int i = 0; i < 50 && list.getChildCount() < 2; i++, Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
        java.util.List<String> shown = ChannelListJobTest.texts(sheet, new java.util.ArrayList<>());
        // The failure message lists every shown text. The sheet must show the "Streams just
        // started" heading and a row whose text is "Sports" and "Two" on two lines.
        assertEquals(shown.toString(), true, shown.contains(activity.getString(appnovatica.stbp.R.string.streams_just_started)) && shown.contains("Sports\nTwo"));
    }

    /**
     * Key presses go through StartApp.press rather than dispatchKeyEvent.
     */
    private static void key(MainActivity activity, int code) {
        appnovatica.stbp.StartApp.press(activity, code);
    }

    /**
     * Matches the exact class of each item with getClass ==, so a subclass does not match the type
     * asked for. The first match wins, and an AssertionError naming the type is thrown if none
     * matches.
     */
    private static LauncherMenuController.MenuItemView item(MainController controller, Class<?> type) {
        for (unnamed.KotlinPair<LauncherMenuController.MenuItemView, ? extends LauncherMenuController.MenuItem2> pair : controller.launcherMenu.items) {
            if (pair.second.getClass() == type) {
                return pair.first;
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Clicks the item's holder view and then runs the main looper, so the page switch or dialog
     * exists before the caller asserts.
     */
    private static void click(MainController controller, Class<?> type) {
        item(controller, type).getHolder().performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The texts are read before the dialog is dismissed, and the looper is idled afterwards so the
     * dismissal is done before the next click.
     */
    private static java.util.List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<String> texts = ChannelListJobTest.texts(dialog.getWindow().getDecorView(), new java.util.ArrayList<>());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        return texts;
    }
}
