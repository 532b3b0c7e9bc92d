package studio.daldefen.ottnavigator.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import appnovatica.stbp.R;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MediaFiles;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;
import unnamed.ActivityContext;
import unnamed.Analytics;
import unnamed.AppLifecycle;
import unnamed.ArchiveLauncher;
import unnamed.Category;
import unnamed.Channel;
import unnamed.ChannelFilters;
import unnamed.ChannelListManager;
import unnamed.GuideDialog;
import unnamed.GuideLoadTask;
import unnamed.GuideState;
import unnamed.ItemCallback;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.ListItem;
import unnamed.LiveChannelAdapter;
import unnamed.NowPlayingCard;
import unnamed.PaletteCache;
import unnamed.PlayerDefaults;
import unnamed.PlayerLauncher2;
import unnamed.PlayerManager;
import unnamed.Prefs;
import unnamed.ProgramEntry;
import unnamed.RecyclerAdapter;
import unnamed.SettingsApplier;
import unnamed.SettingsDefaults2;
import unnamed.VodItem;

/**
 * The screens' views bind their data as their hosts bind it (the program's adapters and cards, in
 * the activity the app starts with) and draw it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenViewsJobTest {

    private static Activity start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lays the view out at w x h in the activity's window and draws it. */
    private static Bitmap draw(Activity activity, View view, int w, int h) {
        if (view.getParent() == null) {
            FrameLayout host = new FrameLayout(activity);
            host.addView(view, new FrameLayout.LayoutParams(w, h));
            activity.setContentView(host);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Runs the main looper, and lets background work go on, until the condition holds (10 s at most). */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static Channel channel(String name) {
        Channel channel = new Channel();
        channel.setName(name, name);
        channel.tag = name;
        channel.category = new Category("news", "News");
        return channel;
    }

    /** A live channel row without a logo shows the channel's drawn badge, its group and name. */
    @Test
    public void channelRowDrawsBadgeAndLabels() {
        Activity activity = start();
        Channel channel = channel("Fox Life 2 HD");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerAdapter<>(new LiveChannelAdapter(activity).createAdapter(), Collections.singletonList(channel)));
        Bitmap screen = draw(activity, list, 600, 300);
        LiveChannelAdapter.ChannelViewHolder row = (LiveChannelAdapter.ChannelViewHolder) list.findViewHolderForAdapterPosition(0);

        assertEquals("News\nFox Life 2 HD", row.subtitle.getText().toString());
        assertTrue(row.title.getText().length() > 0);
        ChannelBadgeDrawable badge = (ChannelBadgeDrawable) row.icon.pictureView.getDrawable();
        assertEquals("FL2", badge.info.abbreviation);
        Bitmap alone = Bitmap.createBitmap(row.icon.getWidth(), row.icon.getHeight(), Bitmap.Config.ARGB_8888);
        badge.draw(new Canvas(alone));
        int x = row.icon.getWidth() / 4;
        int y = row.icon.getHeight() / 2;
        assertEquals(0xff, alone.getPixel(x, y) >>> 24);
        assertEquals(alone.getPixel(x, y), screen.getPixel(x, y));
    }

    /**
     * The TV guide lays a loaded channel list into its grid (GuideLoadTask, as the group's load
     * hands it over): each row shows the channel's name and, right of the channel column, its
     * programme strip with the line at the current time.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp")
    public void guideGridDrawsChannelRowsAndNowLine() throws Exception {
        Activity activity = start();
        Category news = new Category("news", "News");
        List<Channel> channels = Arrays.asList(channel("One TV"), channel("Two TV"));
        GuideDialog guide = new GuideDialog(news, channels.get(0), null, null, 0);
        guide.show(activity);
        idleUntil(() -> guide.guideState.group != null);
        new GuideLoadTask(new WeakReference<>(guide.recyclerView), guide, channels, news, channels.get(0)).run();
        idleUntil(() -> guide.recyclerView.getChildCount() == 2);

        GuideDialog.GuideViewHolder row = (GuideDialog.GuideViewHolder) guide.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Two TV", row.nameLabel.getText().toString().replaceAll("^\\d+\\.?\\s*", ""));
        assertTrue(row.rowContent.getWidth() > 0);
        // Taken before the draw, which places the 2 px line a moment later: this pixel stays under it.
        int nowX = (int) guide.guideState.timeToX(GuideState.now());
        Bitmap strip = Bitmap.createBitmap(row.rowContent.getWidth(), row.rowContent.getHeight(), Bitmap.Config.ARGB_8888);
        row.rowContent.draw(new Canvas(strip));
        assertEquals(row.rowContent.highlightColor | 0xff000000, strip.getPixel(nowX, strip.getHeight() / 2));
    }

    /**
     * The live player opened on a channel and its programme (PlayerLauncher2's intent) binds its
     * HUD: the channel's name and badge and the programme's title; the quick channel switch gets
     * the same playback; the volume key shows the volume in the info view.
     */
    @Test
    public void playerHudShowsChannelAndProgramme() {
        Activity main = start();
        Channel channel = channel("One TV");
        Analytics.channelList.rebuild(Collections.singletonList(channel), true);
        long now = System.currentTimeMillis();
        ProgramEntry show = new ProgramEntry(now - 600_000L, now + 1200_000L, channel.channelKey);
        show.title = "Evening News";
        new PlayerLauncher2(main, 0, channel, new ListItem(show, false), new Bread("news", channel.channelKey), 0L, 0, null, false).run();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        PlayerHud hud = player.hud;
        assertEquals("One TV", hud.channelTitleView.getText().toString());
        assertEquals("Evening News", hud.titleView.getText().toString());
        assertTrue(hud.channelIconView.pictureView.getDrawable() instanceof ChannelBadgeDrawable);
        assertSame(player.playbackSession, player.quickSwitchView.playbackState);
        // VOLUME_UP shows the volume in the overlay's info view.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        String info = player.getProgressView().messageText.getText().toString();
        assertTrue(info, info.matches(player.getString(R.string.hud_short_volume) + ": \\d+%"));
    }

    /**
     * A digit typed on the live player (opened as the app opens it, its "bread" extra naming the
     * channel's category) opens the channel-number overlay only with premium: unpaid it is
     * refused; with the licence confirmed (the test's own call) the overlay shows the number and
     * the channel that has it; a number no channel has hides the channel but stays shown; with the
     * player settings' "Use local ch numbers" saved on (read at start), a number is a position in
     * the list, and switched off it is not.
     */
    @Test
    public void typedDigitShowsTheNumberedChannel() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("one", "two");
            Channel one = ChannelListManager.findChannel(Analytics.channelStore, "one");
            Analytics.repository.setChannelNumber(1, ChannelListManager.findChannel(Analytics.channelStore, "two"));
            Activity main = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(main, 0, one, null, new Bread(one.category.key, one.channelKey), 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();

            Dialog before = ShadowDialog.getLatestDialog();
            typeDigit(player, KeyEvent.KEYCODE_2);
            assertSame(before, ShadowDialog.getLatestDialog());
            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("a");
            LicenseStore.settings.token.set("t");
            new LicenseSuccessHandler(1).invoke();
            typeDigit(player, KeyEvent.KEYCODE_2);
            Dialog overlay = ShadowDialog.getLatestDialog();
            assertTrue(overlay != before && overlay.isShowing());
            idleUntil(() -> texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("two"));
            List<String> texts = texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>());
            assertTrue(texts.toString(), texts.contains("2") && texts.contains("two"));
            overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3));
            idleUntil(() -> !texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("two"));
            assertTrue(texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("23"));
            // "Use local ch numbers" saved on, read by the start step: 1 is the first channel of the list.
            Prefs.GROUP_THREE_SIXTH.setting.set(true);
            SettingsApplier.applyPreferences(false);
            for (int key : new int[]{KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_1}) {
                overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            }
            idleUntil(() -> texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("one"));
            assertTrue(texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("one"));
            // switched off in the player settings: 1 is the number that "two" was given.
            Prefs.GROUP_THREE_SIXTH.setting.set(false);
            ((AppLifecycle) ((AppLifecycle) new PlayerDefaults().children.get(3)).children.get(5)).onChanged.invoke(new ActivityContext(player));
            for (int key : new int[]{KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_1}) {
                overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            }
            idleUntil(() -> !texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("one"));
            assertTrue(!texts(overlay.getWindow().getDecorView(), new java.util.ArrayList<>()).contains("one"));
        }
    }

    private static void typeDigit(PlayerActivity player, int keyCode) {
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    /** The texts in the view's visible groups, numbers stripped ("2. two" is "two"). */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString().replaceAll("^\\d+\\.\\s+", ""));
        } else if (view instanceof android.view.ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The licence store outlives the test's application: the next test starts without a licence. */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
        ChannelFilters.useDefaultListNumbering = false;
    }

    /**
     * With a glow mode and level chosen, a focused control of the idle screen gets the animated
     * glow in its overlay once the idle countdown has run, and the glow draws over it.
     */
    @Test
    public void idleFocusedViewGlows() {
        Prefs.glowMode.set(WallpaperGlow.GlowMode.NORMAL.id);
        SettingsDefaults2.glowIntensity.set(5);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().windowFocusChanged(true);
        MainActivity activity = screen.get();
        View button = new View(activity);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[0], new ColorDrawable(0xff000000));
        button.setBackground(background);
        button.setFocusable(true);
        draw(activity, button, 200, 100);
        button.requestFocus();
        activity.resetIdleTimer();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        assertTrue(activity.idleTimer.target == button && activity.idleTimer.drawable != null);
        Bitmap frame = draw(activity, button, 200, 100);
        int lit = 0;
        for (int x = 0; x < 200; x += 5) {
            for (int y = 0; y < 100; y += 5) {
                if ((frame.getPixel(x, y) & 0xffffff) != 0) {
                    lit++;
                }
            }
        }
        assertTrue("glowing pixels: " + lit, lit > 20);
    }

    /** A VOD card loads its poster, a channel icon its logo, over HTTP through the app's image loader and shows it. */
    @Test
    public void vodCardShowsPosterFromServer() throws Exception {
        Activity activity = start();
        Bitmap red = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xffff0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poster.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            View tile = LayoutInflater.from(activity).inflate(R.layout.vod_catalog_tile, new FrameLayout(activity), false);
            VodCardViewHolder card = new VodCardViewHolder(tile, true);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/poster.png";
            card.bindContent(url, "Big Film (2020)", 7.5, false, false, new ItemCallback(21, new VodItem(null, null)));
            idleUntil(() -> card.poster.getDrawable() != null);
            assertEquals(View.VISIBLE, card.poster.getVisibility());
            assertEquals(0xffff0000, draw(activity, card.poster, 80, 120).getPixel(40, 60));
            // A channel whose logo (a playlist's tvg-logo) is an http address shows that picture.
            Channel channel = channel("One TV");
            channel.epgSource = url + "?logo";
            ChannelIconView icon = new ChannelIconView(activity);
            icon.loadChannelLogo(channel);
            idleUntil(() -> icon.pictureView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            assertEquals(0xffff0000, ((android.graphics.drawable.BitmapDrawable) icon.pictureView.getDrawable()).getBitmap().getPixel(20, 30));
        } finally {
            server.stop(0);
        }
    }

    /** A channel whose logo file can't be read shows its drawn badge instead, and forgets that source. */
    @Test
    public void unreadableLogoFileFallsBackToTheBadge() throws Exception {
        Activity activity = start();
        java.io.File logo = new java.io.File(activity.getCacheDir(), "broken.png");
        java.nio.file.Files.write(logo.toPath(), new byte[]{1, 2, 3});
        Channel channel = channel("Fox Life 2 HD");
        channel.setAttribute("if", logo.getPath());
        ChannelIconView icon = new ChannelIconView(activity);
        icon.loadChannelLogo(channel);
        idleUntil(() -> icon.pictureView.getDrawable() instanceof ChannelBadgeDrawable);
        assertEquals("FL2", ((ChannelBadgeDrawable) icon.pictureView.getDrawable()).info.abbreviation);
        assertEquals(null, channel.cachedSource);
    }

    /** A VOD card whose poster file can't be read drops the poster (only then) and shows its titles. */
    @Test
    public void unreadablePosterFallsBackToTitles() throws Exception {
        Activity activity = start();
        java.io.File poster = new java.io.File(activity.getCacheDir(), "broken.jpg");
        java.nio.file.Files.write(poster.toPath(), new byte[]{1, 2, 3});
        VodCardViewHolder card = new VodCardViewHolder(LayoutInflater.from(activity).inflate(R.layout.vod_catalog_tile, new FrameLayout(activity), false), true);
        card.bindContent(poster.getPath(), "Big Film (2020)", 7.5, false, false, new ItemCallback(21, new VodItem(null, unnamed.ContentGroup.Show)));
        idleUntil(() -> card.posterUrl == null);
        assertEquals(View.GONE, card.poster.getVisibility());
    }

    /** Actions handed to the delayed queue while one waits are all kept and run in turn. */
    @Test
    public void delayedQueueRunsEachAction() throws Exception {
        unnamed.DelayedQueue queue = new unnamed.DelayedQueue();
        List<String> ran = new java.util.ArrayList<>();
        new unnamed.DispatchRunnable13(queue, 5, (unnamed.Action<Boolean>) () -> ran.add("one")).run();
        new unnamed.DispatchRunnable13(queue, 5, (unnamed.Action<Boolean>) () -> ran.add("two")).run();
        idleUntil(() -> ran.size() == 2);
        assertEquals(Arrays.asList("one", "two"), ran);
    }

    /**
     * A guide programme that is not on yet opens its details (ArchiveLauncher): the show
     * description view fills in the programme's title, duration and description once its update has run.
     */
    @Test
    public void programmeDetailsShowDescription() throws Exception {
        Activity activity = start();
        long now = System.currentTimeMillis();
        ProgramEntry show = new ProgramEntry(now + 3600_000L, now + 7200_000L, "one tv");
        show.title = "Evening News";
        show.summary = "The day's stories.";
        new ArchiveLauncher(new ListItem(show, false), activity, null).start();
        ShowDescriptionView view = ShadowDialog.getLatestDialog().findViewById(R.id.phone_show_description);
        idleUntil(() -> view.originalTitleView.getText().length() > 0);
        assertEquals("Evening News", view.originalTitleView.getText().toString());
        assertEquals("The day's stories.", view.descriptionView.getText().toString());
        assertEquals(View.VISIBLE, view.durationView.getVisibility());
    }

    /** The radio card draws the wave rings in the station's accent colour around the cover. */
    @Test
    public void radioCardDrawsWaves() {
        MainActivity activity = (MainActivity) start();
        PlayerManager.currentChannel = channel("Radio One");
        NowPlayingCard card = new NowPlayingCard(activity, null);
        card.applyStyle(new PaletteCache.ColorPair(0xff00ff00, 0xff000040));
        card.bindNowPlaying();
        draw(activity, card.root, 600, 600);
        card.updateWaveCenter();
        Bitmap frame = null;
        for (int i = 0; i < 10; i++) {
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            ShadowLooper.idleMainLooper();
            frame = draw(activity, card.root, 600, 600);
        }
        assertEquals("Radio One", card.titleView.getText().toString());
        int green = 0;
        for (int y = 0; y < 600; y += 4) {
            for (int x = 0; x < 600; x += 4) {
                int p = frame.getPixel(x, y);
                if (((p >> 8) & 0xff) > ((p >> 16) & 0xff) + 40) {
                    green++;
                }
            }
        }
        assertTrue("rings drawn: " + green, green > 50);
    }
}
