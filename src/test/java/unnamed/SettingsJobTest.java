package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import studio.daldefen.ottnavigator.MainActivity;

/** The main menu shows the settings sections; a section opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void mainMenuOpensTheProvidersPage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ActionMenus.showMenu(activity, true, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> shown = ChannelListJobTest.texts(sheet, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Cfg section provider data") && shown.contains("Player select screen main"));
        View providers = null;
        for (View v : sheet.getFocusables(View.FOCUS_DOWN)) {
            if (ChannelListJobTest.texts(v, new ArrayList<>()).contains("Cfg section provider data")) {
                providers = v;
            }
        }
        providers.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // The providers page, titled by its section, in place of the root's sections.
        assertTrue(shown.toString(), shown.get(0).equals("Cfg section provider data") && !shown.contains("Player select screen main"));
    }
    /**
     * Backup: the backup sheet's apply makes the backup off the main thread (ProfileSync.encodeRequest);
     * the integrity checks that this rebuilt build fails (Analytics.restricted/disabled) refuse settings
     * sync, so the error message shows in place of the backup text. Restore (ProfileSync.runSync) refuses the same way.
     */
    @Test
    public void backupSheetApplyStaysBehindTheIntegrityCheck() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ChannelListJobTest.addPlaylist(server);
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        new ActivityBackupMenu(activity, null, null, 2).showBackupMenu(false, new BackupOptions());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.clickText(activity.getString(appnovatica.stbp.R.string.settings_provider_select_apply));
        List<String> shown = ChannelListJobTest.waitForText(activity.getWindow().getDecorView(), "Error occurred");
        assertTrue(shown.toString(), shown.contains("Error occurred") && (Analytics.restricted || Analytics.disabled));
    }

    /**
     * The recording settings' exact alarms row opens the system's alarm settings for the app; the
     * recording storage choice (as the storage row and the first recording open it) offers the
     * system's folder picker.
     */
    @Test
    public void recordingSettingsStartAlarmSettingsAndFolderPicker() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The recordings section as the settings menu builds it (ActionMenus: PresetTable 1) opens its page.
        new PresetTable(1).apply(activity, null);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.get(0).equals("Recordings") && shown.contains("Recording pad after"));
        ShadowDialog.getLatestDialog().dismiss();
        // The exact alarms row shows only while exact alarms can't be scheduled: its tap is run as the page routes it.
        AppLifecycle alarmsRow = (AppLifecycle) new PresetTable(1).children.get(6);
        assertEquals("Recording exact alarms", alarmsRow.title.invoke(new ActivityContext(activity)));
        alarmsRow.onClick.invoke(new ActivityContext(activity));
        android.content.Intent alarms = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", alarms.getAction());
        assertEquals("package:" + activity.getPackageName(), alarms.getDataString());

        studio.daldefen.ottnavigator.recording.RecordingDialogs.chooseStorage(activity, () -> UnitObject.instance);
        ChannelManagerJobTest.await(() -> ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>()).contains("Recording storage pick folder"));
        ChannelManagerJobTest.clickText("Recording storage pick folder");
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    /** The settings' share entry shares the app's store link through the system's share sheet. */
    @Test
    public void shareEntrySharesTheStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new SettingsFunction(0).invoke(new ActivityContext(activity));
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    /**
     * The settings' extended section holds the language row: a language chosen through the row's
     * choices is saved as the UI language, and the restart (SettingsLambda 15) applies it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // a screen that shows the whole root
    public void languageRestartAppliesTheSavedUiLanguage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ActionMenus.showMenu(activity, true, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.clickText("Settings extended");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>());
        assertTrue(shown.toString(), shown.get(0).equals("Settings extended") && shown.contains("Auto (string_7f7861fd)"));
        ChannelManagerJobTest.clickText("Auto (string_7f7861fd)");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.clickText("Deutsch (German)");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("de", PrefKeys.uiLanguage.stringValue(true));
        assertEquals("de", java.util.Locale.getDefault().getLanguage());
        shown = ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Deutsch\nChange app language"));
    }

    /** The licence store outlives a test's application: the next test starts without a licence. */
    @org.junit.After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /** The profiles page comes with premium: unpaid, its add row adds nothing; licensed, "add new" adds a profile to the list. */
    @Test
    public void addedProfileJoinsTheList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileSupport.open(activity, false, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>()).contains("Feature requires premium"));
        ChannelManagerJobTest.clickText("Add new item");
        assertEquals(1, ProfileManager.profiles.size());
        LicenseStore.store.load(activity);
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ProfileSupport.open(activity, false, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.clickText("Add new item");
        assertEquals(2, ProfileManager.profiles.size());
    }

    /** In child mode the settings menu opens only once its four-digit code is typed on the PIN dialog. */
    @Test
    public void childModeMenuOpensWithTheCode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefKeys.childMode.set(true);
        Prefs.settingsCode.set("1234");
        ModeCache.childMode = null;
        ActionMenus.showMenu(activity, true, false);
        android.app.Dialog pin = ShadowDialog.getLatestDialog();
        assertEquals("[Child mode unlock cfg]", ChannelListJobTest.texts(pin.getWindow().getDecorView(), new ArrayList<>()).toString());
        for (int key : new int[]{8, 9, 10, 11}) { // KEYCODE_1 to KEYCODE_4
            pin.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
        PrefKeys.childMode.set(false); // the settings outlive the test's application
        ModeCache.childMode = null;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Cfg section provider data"));
    }

    /** The settings root's other sections that hold rows open their own pages. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp") // a screen that shows the whole root
    public void rootSectionsOpenTheirPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String section : new String[]{"Player select screen main", "Bh0.3", "String_7f7860e2", "Jh.27", "HeaderLambdas.15"}) {
            ActionMenus.showMenu(activity, true, false);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            ChannelManagerJobTest.clickText(section);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            List<String> shown = ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>());
            assertTrue(shown.toString(), shown.get(0).equals(section) && shown.size() > 3 && !shown.contains("Cfg section provider data"));
            ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The first group of the player's select screen page opens with its rows; the rows that follow
     * the build's flavour flags (off in this build) stay hidden. A section switched off there leaves the menu.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp") // a screen that shows the whole root
    public void selectScreenGroupOpensWithItsRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionMenus.showMenu(activity, true, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.clickText("Player select screen main");
        ChannelManagerJobTest.clickText("SettingsGroupLambda.28");
        List<String> shown = ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>());
        assertTrue(shown.toString(), shown.get(0).equals("SettingsGroupLambda.28") && shown.contains("Menu tv guide") && !shown.contains("Streams just started"));
        // Its DVR switch, tapped off, takes the archive out of a restarted main screen's menu.
        ChannelManagerJobTest.clickText("DVR");
        try {
            studio.daldefen.ottnavigator.MainController controller = Robolectric.buildActivity(MainActivity.class).setup().get().getController();
            for (KotlinPair<LauncherMenuController.MenuItemView, ? extends LauncherMenuController.MenuItem2> pair : controller.launcherMenu.items) {
                assertTrue(!(pair.second instanceof LauncherMenuController.RecordingItem) || pair.first.getVisibility() == View.GONE);
            }
        } finally {
            Prefs.Companion.setValue(Prefs.companion, Prefs.MAIN_SWITCH_FOURTH, Boolean.TRUE);
        }
    }

    /** The list-view layout row of that group offers each side-by-side layout (plain, small, large, huge); the one picked is the browse screen's mode. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h3000dp")
    public void layoutRowOffersEverySideBySideLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionMenus.showMenu(activity, true, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.clickText("String_7f7860e2");
        ChannelManagerJobTest.clickText("String_7f786001");
        ChannelManagerJobTest.clickText("String_7f786002");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        List<String> shown = ChannelListJobTest.texts(ChannelManagerJobTest.top(), new ArrayList<>());
        for (String size : new String[]{"", " (Font size sm)", " (Font size lr)", " (Font size hg)"}) {
            assertTrue(shown.toString(), shown.contains("List view side by side" + size));
        }
        ChannelManagerJobTest.clickText("List view side by side (Font size sm)");
        assertEquals("sbs_s", SettingsDefaults2.displayModeOption.getString());
    }

    /**
     * The premium section's account row (shown only with a licence and the build's switch, which
     * this build leaves off; its change is run as the page routes it) opens the account screen:
     * signed out, it asks for the login and password, which the licence server refuses.
     */
    @Test
    public void accountRowAsksTheLoginThatTheLicenceServerRefuses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AppLifecycle account = (AppLifecycle) ((AppLifecycle) ActionMenus.defaultItems.invoke()).children.get(1);
        account.onChanged.invoke(new ActivityContext(activity));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ChannelManagerJobTest.enter("user");
        ChannelManagerJobTest.enter("secret");
        List<String> shown = ChannelListJobTest.waitForText(activity.getWindow().getDecorView(), "Login or password incorrect");
        assertTrue(shown.toString(), shown.contains("Login or password incorrect"));
    }
}
