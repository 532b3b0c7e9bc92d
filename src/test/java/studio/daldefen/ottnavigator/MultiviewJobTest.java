package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;
import unnamed.ActionMenus;
import unnamed.Analytics;
import unnamed.Channel;
import unnamed.ChannelListManager;
import unnamed.ChannelManagerJobTest;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.MultiViewAction;
import unnamed.StreamPlaybackView;

@RunWith(RobolectricTestRunner.class)
public class MultiviewJobTest {

    /** The licence store outlives the test's application: the next test starts without a licence. */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * Three channels sent to the multiview (as the sports screen sends them) play side by side,
     * each in its own cell and player from its own address; one player has sound, and the sound
     * moves to the player picked.
     */
    @Test
    public void channelsPlayInAMosaicWithOneSound() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("left", "middle", "right");
            List<Channel> channels = new ArrayList<>();
            for (String id : new String[]{"left", "middle", "right"}) {
                channels.add(ChannelListManager.findChannel(Analytics.channelStore, id));
            }
            // Multiview comes with premium: the sports screen offers it only while the licence holds.
            assertFalse(ActionMenus.FeatureFlags.enabled);
            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("a");
            LicenseStore.settings.token.set("t");
            new LicenseSuccessHandler(1).invoke();
            assertTrue(ActionMenus.FeatureFlags.enabled);
            Activity sports = Robolectric.buildActivity(Activity.class).setup().get();
            new MultiViewAction(sports, 14, channels).invoke();
            Intent intent = shadowOf(sports).getNextStartedActivity();
            StudioActivity studio = Robolectric.buildActivity(StudioActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            MediaFiles.await(() -> studio.players.stream().allMatch(cell -> ((StreamPlaybackView) cell.getPlayer()).player.impl.getCurrentMediaItem() != null));

            assertEquals(3, studio.players.size());
            for (int i = 0; i < 3; i++) {
                StudioVideoView cell = studio.players.get(i);
                StreamPlaybackView player = (StreamPlaybackView) cell.getPlayer();
                assertEquals(channels.get(i).channelKey, cell.getChannel().channelKey);
                assertEquals(files.url(channels.get(i).channelKey + ".wav"), player.player.impl.getCurrentMediaItem().localConfiguration.uri.toString());
                assertTrue(cell.getLayoutParams().width > 0 && cell.getLayoutParams().width == studio.players.get(0).getLayoutParams().width);
                assertEquals(i == 0 ? 1f : 0f, player.player.volume, 0f);
            }
            studio.setSoundPlayer(studio.players.get(2));
            assertEquals(0f, ((StreamPlaybackView) studio.players.get(0).getPlayer()).player.volume, 0f);
            assertEquals(1f, ((StreamPlaybackView) studio.players.get(2).getPlayer()).player.volume, 0f);
        }
    }

    /**
     * An ended programme of a catch-up channel clicked in the multiview's add picker (UP) adds a
     * player that plays it from the catch-up address of its start and end; clicked in the replace
     * picker of the player focused (LEFT, then UP), it plays there.
     */
    @Test
    public void programmeClickedInThePickersPlaysFromTheArchive() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            long start = (System.currentTimeMillis() / 1000L - 10800L) * 1000L;
            LivePlayerJobTest.twoShows(files, "shows", start, "?utc={utc}&end={utcend}", "First", "Second", "one", "two");
            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("a");
            LicenseStore.settings.token.set("t");
            new LicenseSuccessHandler(1).invoke();
            Activity sports = Robolectric.buildActivity(Activity.class).setup().get();
            new MultiViewAction(sports, 14, List.of(ChannelListManager.findChannel(Analytics.channelStore, "one"),
                    ChannelListManager.findChannel(Analytics.channelStore, "two"))).invoke();
            ActivityController<StudioActivity> screen = Robolectric.buildActivity(StudioActivity.class, shadowOf(sports).getNextStartedActivity()).setup();
            StudioActivity studio = screen.get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            long from = start / 1000L;
            press(studio, KeyEvent.KEYCODE_DPAD_UP);
            LivePlayerJobTest.showProgrammes("News", "shows", "First");
            ChannelManagerJobTest.clickText("First");
            String first = files.url("shows.wav") + "?utc=" + from + "&end=" + (from + 3600L);
            MediaFiles.await(() -> studio.players.size() == 3 && first.equals(played(studio.players.get(2))));

            press(studio, KeyEvent.KEYCODE_DPAD_LEFT);
            press(studio, KeyEvent.KEYCODE_DPAD_UP);
            LivePlayerJobTest.showProgrammes(null, "shows", "Second");
            ChannelManagerJobTest.clickText("Second");
            String second = files.url("shows.wav") + "?utc=" + (from + 3600L) + "&end=" + (from + 7200L);
            MediaFiles.await(() -> studio.players.size() == 3 && second.equals(played(studio.players.get(0))));
            screen.pause(); // left, so its restart listener (static) hears no later test's start
        }
    }

    private static void press(Activity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** The address that a multiview cell's player plays, or null. */
    private static String played(StudioVideoView cell) {
        MediaItem item = ((StreamPlaybackView) cell.getPlayer()).player.impl.getCurrentMediaItem();
        return item != null ? item.localConfiguration.uri.toString() : null;
    }

    /** Opened with no channel, the multiview shows its menu; leaving that menu closes the empty multiview. */
    @Test
    public void emptyMultiviewClosesWithItsMenu() {
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing() && !studio.isFinishing());
        menu.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(studio.isFinishing());
    }
}
