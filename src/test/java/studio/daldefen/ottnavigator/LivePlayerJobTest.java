package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import unnamed.Analytics;
import unnamed.ChannelListManager;
import unnamed.ChannelListJobTest;
import unnamed.ChannelManagerJobTest;
import unnamed.Channel;
import unnamed.ContentBinding;
import unnamed.DisplayModeHelper;
import unnamed.ExoPlaybackSource;
import unnamed.PlayerFactory;
import unnamed.PlayerLauncher;
import unnamed.SettingsApplier;
import unnamed.InputEvent2;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.ListItem;
import unnamed.ProfileState;
import unnamed.PipController;
import unnamed.ProgramEntry;
import unnamed.StreamPlaybackView;
import unnamed.PlayerLauncher2;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerJobTest {

    /** The licence store outlives the test's application: the next test starts without a licence. */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /** MediaFiles.await, with the main looper's clock moved on 100 ms a round (the HUD's ticks and delayed posts run). */
    static void awaitTicking(java.util.function.BooleanSupplier done) throws InterruptedException {
        MediaFiles.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /**
     * A channel of a playlist loaded from 127.0.0.1, launched as the app launches it, plays live in
     * the ExoPlayer engine from its stream address; CHANNEL_UP moves to the category's next channel,
     * which then plays and which the HUD and the quick switch show (with its list number), CHANNEL_DOWN
     * back to the previous one.
     */
    @Test
    public void channelPlaysLiveAndSwitchesWithChannelUpAndDown() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("one", "two");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "one"), null, null, 0L, 0, null, false).run();
            Intent intent = shadowOf(channels).getNextStartedActivity();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            MediaFiles.await(() -> engine.getTracks(1).size() == 1);
            assertFalse(player.isFinishing());
            assertEquals(files.url("one.wav"), engine.player.impl.getCurrentMediaItem().localConfiguration.uri.toString());

            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_UP));
            MediaFiles.await(() -> engine.player.impl.getCurrentMediaItem().localConfiguration.uri.toString().equals(files.url("two.wav")));
            assertEquals("two", player.playbackSession.channel.channelKey);
            assertEquals(1, engine.player.impl.getMediaItemCount());
            assertEquals(android.view.View.VISIBLE, player.hud.getVisibility());
            assertEquals("two", player.hud.channelTitleView.getText().toString());
            // The quick switch showed the chosen channel with its neighbour, then that one's guide title.
            ChannelInfoQuickSwitchView.QuickSwitchViews overlay = (ChannelInfoQuickSwitchView.QuickSwitchViews) player.quickSwitchView.views.getValue();
            assertEquals("two", overlay.nameView.getText().toString());
            assertEquals("2", overlay.numberView.getText().toString());
            assertEquals("one", overlay.rightItem.titleView.getText().toString());
            MediaFiles.await(() -> overlay.rightItem.subtitleView.getText().length() > 0);

            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_DOWN));
            MediaFiles.await(() -> engine.player.impl.getCurrentMediaItem().localConfiguration.uri.toString().equals(files.url("one.wav")));
            assertEquals("one", player.playbackSession.channel.channelKey);
        }
    }

    /**
     * A live stream that fails (404) is started again three times; the fourth failure shows the
     * error and stops the engine.
     */
    @Test
    public void failingStreamIsRetriedThenReported() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("missing");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "missing"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            // (The guide that the new list's load fetches may show its own message.)
            for (int i = 0; i < 100 && !ShadowToast.showedToast("404 Error stream not reachable no resource"); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            assertTrue(ShadowToast.showedToast("404 Error stream not reachable no resource"));
            assertNull(player.player);
            assertEquals(3, player.playbackSession.retryCount);
        }
    }

    /**
     * A past show of a catch-up channel, launched with its show extras and a start shift, plays in
     * archive mode from the address the playlist's catch-up source gives for that point and the show's end;
     * DPAD_RIGHT moves it on a step: the show starts again from the address for the later point.
     */
    @Test
    public void archiveShowPlaysFromItsCatchupAddressAndSeeksOn() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.header = "catchup=\"append\" catchup-source=\"?utc={utc}&end={utcend}\" catchup-days=\"3\"";
            files.loadPlaylist("catchup");
            Channel channel = ChannelListManager.findChannel(Analytics.channelStore, "catchup");
            long start = (System.currentTimeMillis() / 1000L - 7200L) * 1000L;
            ProgramEntry show = new ProgramEntry(start, start + 3600000L, "catchup");
            show.title = "News at six";
            Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
            // Started ten minutes into the show (the "shift" extra).
            new PlayerLauncher2(guide, 1, channel, new ListItem(show, true), null, 600000L, 0, null, false).run();
            Intent intent = shadowOf(guide).getNextStartedActivity();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            MediaFiles.await(() -> engine.player.impl.getCurrentMediaItem() != null);
            assertTrue(player.playbackSession.isArchive());
            assertEquals(files.url("catchup.wav") + "?utc=" + (start / 1000L + 600L) + "&end=" + (start / 1000L + 3600L),
                    engine.player.impl.getCurrentMediaItem().localConfiguration.uri.toString());

            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
            awaitTicking(() -> player.playbackSession.startOffset > 600000L);
            String uri = ((ExoPlaybackSource) player.player).player.impl.getCurrentMediaItem().localConfiguration.uri.toString();
            long utc = Long.parseLong(uri.substring(uri.indexOf("?utc=") + 5, uri.indexOf("&end=")));
            // One step (15 s) on from where it played, within the 5 s the stream holds.
            assertTrue(uri, utc >= start / 1000L + 615L && utc <= start / 1000L + 621L);
        }
    }

    /**
     * An archive show played to its end moves on to the next show of its channel's guide, played
     * from that show's catch-up address.
     */
    @Test
    public void archiveShowMovesOnToTheNextShowAtItsEnd() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            long start = (System.currentTimeMillis() / 1000L - 10800L) * 1000L;
            Channel channel = twoShows(files, "next", start, "?utc={utc}", "First", "Second");
            ProgramEntry show = new ProgramEntry(start, start + 3600000L, channel.channelKey);
            show.title = "First";
            Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
            // Started two seconds before the show's end.
            new PlayerLauncher2(guide, 1, channel, new ListItem(show, true), null, 3598000L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
            // The served stream holds back after 5 s, past the show's end: the player waits there, paused.
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            awaitTicking(() -> engine.getPosition() >= 5000L);
            player.handleInput(InputEvent2.PLAY_PAUSE.key);
            awaitTicking(() -> "Second".equals(player.playbackSession.currentItem.getTitle()));
            awaitTicking(() -> ((ExoPlaybackSource) player.player).player.impl.getCurrentMediaItem().localConfiguration.uri.toString()
                    .endsWith("?utc=" + (start / 1000L + 3600L)));
        }
    }

    /**
     * The channel picker and the channel list (the player's actions) show the channels' rows in a
     * SearchResultsPanel; a row clicked plays its channel.
     */
    @Test
    public void channelPickerAndListPlayTheClickedChannel() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("one", "two");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "one"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            String[] order = {"two", "one"};
            InputEvent2[] actions = {InputEvent2.CHANNEL_PICKER, InputEvent2.RECENT_CHANNELS};
            for (int a = 0; a < 2; a++) {
                player.handleInput(actions[a].key);
                androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(0x7f616b03);
                awaitTicking(() -> list.getChildCount() == 2);
                String key = order[a];
                for (int i = 0; i < 2; i++) {
                    if (ChannelListJobTest.texts(list.getChildAt(i), new ArrayList<>()).toString().contains(key)) {
                        list.getChildAt(i).performClick();
                    }
                }
                awaitTicking(() -> key.equals(player.playbackSession.channel.channelKey));
            }
        }
    }

    /**
     * Licensed, the channel list's jump by name (its keyboard button, then a letter) selects the
     * first channel of that letter.
     */
    @Test
    public void jumpByNameSelectsTheLettersFirstChannel() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("alpha", "bravo", "charlie", "mike");
            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("a");
            LicenseStore.settings.token.set("t");
            new LicenseSuccessHandler(1).invoke();
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "alpha"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            player.handleInput(InputEvent2.CHANNEL_PICKER.key);
            android.app.Dialog picker = ShadowDialog.getLatestDialog();
            androidx.recyclerview.widget.RecyclerView list = picker.findViewById(0x7f616b03);
            MediaFiles.await(() -> list.getAdapter().getItemCount() == 4);
            picker.findViewById(0x7f6162bc).performClick();
            MediaFiles.await(() -> ShadowDialog.getLatestDialog() != picker);
            ChannelManagerJobTest.clickText("m");
            awaitTicking(() -> list.getFocusedChild() != null && ChannelListJobTest.texts(list.getFocusedChild(), new ArrayList<>()).contains("mike"));
        }
    }

    /**
     * In the player's GUIDE popup, a show of a catch-up channel that has ended plays from the
     * catch-up address of its start and end; the show on air plays the channel live.
     */
    @Test
    public void guidePopupPlaysAnEndedShowFromTheArchiveAndTheShowOnAirLive() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            long start = (System.currentTimeMillis() / 1000L - 5400L) * 1000L;
            Channel channel = twoShows(files, "popup", start, "?utc={utc}&end={utcend}", "Ended", "On air");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, channel, null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            String[] shows = {"Ended", "On air"};
            String[] played = {files.url("popup.wav") + "?utc=" + start / 1000L + "&end=" + (start / 1000L + 3600L), files.url("popup.wav")};
            for (int i = 0; i < 2; i++) {
                player.handleInput(InputEvent2.GUIDE.key);
                String show = shows[i];
                awaitTicking(() -> ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains(show));
                ChannelManagerJobTest.clickText(show);
                String uri = played[i];
                awaitTicking(() -> player.player instanceof ExoPlaybackSource && ((ExoPlaybackSource) player.player).player.impl.getCurrentMediaItem() != null
                        && uri.equals(((ExoPlaybackSource) player.player).player.impl.getCurrentMediaItem().localConfiguration.uri.toString()));
                assertEquals(i == 0, player.playbackSession.isArchive());
            }
        }
    }

    /**
     * With the playlist's guide (url-tvg, served from 127.0.0.1) holding the programme on air, the
     * live player's HUD shows its title, and INFO opens its details.
     */
    @Test
    public void hudAndInfoShowTheProgrammeOnAir() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            java.text.SimpleDateFormat xmltv = new java.text.SimpleDateFormat("yyyyMMddHHmmss Z");
            long now = System.currentTimeMillis();
            files.header = "url-tvg=\"" + files.url("epg.xml") + "\"";
            files.guide = "<tv><channel id=\"solo\"><display-name>solo</display-name></channel><programme start=\"" + xmltv.format(now - 1800000)
                    + "\" stop=\"" + xmltv.format(now + 1800000) + "\" channel=\"solo\"><title>Morning News</title></programme></tv>";
            files.loadPlaylist("solo");
            Channel solo = ChannelListManager.findChannel(Analytics.channelStore, "solo");
            awaitTicking(() -> Analytics.teleguide.sourceRef.get() == null); // an earlier test's guide load ends
            Analytics.teleguide.getOrCreateState(true);
            awaitTicking(() -> !Analytics.epgStore.getProgramsBetween(now - 1800000, now + 1, solo.channelKey).isEmpty()); // from its start: the store files a programme under its start day
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, solo, null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            awaitTicking(() -> ChannelListJobTest.texts(player.hud, new ArrayList<>()).contains("Morning News"));
            player.handleInput(InputEvent2.INFO.key);
            awaitTicking(() -> ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Morning News"));
        }
    }

    /**
     * Timeshift: a live catch-up channel, moved back by the catch-up action, plays on from a minute
     * ago, in archive mode from the catch-up address of the show on air.
     */
    @Test
    public void liveCatchupChannelTimeshiftsAMinuteBack() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.header = "catchup=\"append\" catchup-source=\"?utc={utc}\" catchup-days=\"3\"";
            files.loadPlaylist("shift");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "shift"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            long before = System.currentTimeMillis() / 1000L - 60L;
            player.handleInput(InputEvent2.STOP_CATCHUP_CHECK.key);
            MediaFiles.await(() -> player.playbackSession.isArchive() && player.player instanceof ExoPlaybackSource
                    && ((ExoPlaybackSource) player.player).player.impl.getCurrentMediaItem() != null
                    && ((ExoPlaybackSource) player.player).player.impl.getCurrentMediaItem().localConfiguration.uri.toString().contains("?utc="));
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            String uri = engine.player.impl.getCurrentMediaItem().localConfiguration.uri.toString();
            long utc = Long.parseLong(uri.substring(uri.indexOf("?utc=") + 5));
            assertTrue(uri.startsWith(files.url("shift.wav") + "?utc=") && utc >= before && utc <= before + 2);
        }
    }

    /**
     * Picture-in-picture, picked in the player's actions menu, comes with premium: unpaid it stays
     * full screen; once the licence is confirmed (the test's own call), the player goes into
     * picture-in-picture on a device that has the feature.
     */
    @Test
    public void pictureInPictureComesWithPremium() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("pip");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "pip"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            shadowOf(player.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
            player.handleInput(InputEvent2.PICTURE_IN_PICTURE.key);
            assertFalse(player.isInPictureInPictureMode());

            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("a");
            LicenseStore.settings.token.set("t");
            new LicenseSuccessHandler(1).invoke();
            player.handleInput(InputEvent2.PICTURE_IN_PICTURE.key);
            assertTrue(player.isInPictureInPictureMode());
        }
    }

    /**
     * A channel whose player is set to the external one (codec 4, as the codec sheet sets it) is
     * handed to the device's video players: a chooser over ACTION_VIEW of its stream address.
     */
    @Test
    public void externalPlayerGetsTheStream() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("ext");
            Channel channel = ChannelListManager.findChannel(Analytics.channelStore, "ext");
            SettingsApplier.setCodecPreference(channel, 4);
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            PlayerLauncher.openChannel(channels, channel, null);
            MediaFiles.await(() -> shadowOf(channels).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(channels).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(files.url("ext.wav"), view.getDataString());
            assertEquals("video/*", view.getType());
        }
    }

    /** A channel given the system player (codec 5, as the codec sheet sets it) plays in the VideoView engine. */
    @Test
    public void channelsOwnCodecPicksTheEngine() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("sys");
            Channel channel = ChannelListManager.findChannel(Analytics.channelStore, "sys");
            SettingsApplier.setCodecPreference(channel, 5);
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, channel, null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            assertTrue(player.player instanceof unnamed.VideoViewPlayer);
        }
    }

    /** For 24 fps content a 72 Hz display mode (three times the rate) is nearer than a 60 Hz one. */
    @Test
    public void tripleRateModeIsNearerThanSixtyHertz() {
        assertTrue(DisplayModeHelper.refreshRateDistance(72f, 24.0) < DisplayModeHelper.refreshRateDistance(60f, 24.0));
    }

    /** The aspect action, picked twice, moves the channel's own resize mode from fit on to zoom. */
    @Test
    public void aspectActionCyclesTheChannelsResizeMode() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("aspect");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "aspect"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            player.handleInput(InputEvent2.CYCLE_ASPECT.key);
            assertEquals(1, SettingsApplier.getResizeMode(player.playbackSession.channel));
            player.handleInput(InputEvent2.CYCLE_ASPECT.key);
            assertEquals(2, SettingsApplier.getResizeMode(player.playbackSession.channel));
        }
    }

    /**
     * The audio-track action lists the stream's audio track in the player's track panel; picking it
     * selects it in the engine and the channel keeps the choice.
     */
    @Test
    public void audioTrackActionListsAndPicksTheTrack() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("tracks");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "tracks"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            MediaFiles.await(() -> engine.getTracks(1).size() == 1);
            player.handleInput(InputEvent2.AUDIO_TRACK.key);
            ShadowLooper.idleMainLooper();
            ChannelManagerJobTest.clickText("Mono, 0.13 Mbps");
            ProfileState track = (ProfileState) PlayerFactory.listTracks(engine.player, engine.trackSelector, 1).get(0);
            assertEquals(track.trackId, player.playbackSession.channel.getCachedInfo().values.get("audioTrack"));
            PlayerFactory.TrackInfo audio = PlayerFactory.findSelectedTrack(engine.player, engine.trackSelector, 1);
            assertTrue(engine.trackSelector.getParameters().hasSelectionOverride(audio.groupIndex, audio.trackGroup));
        }
    }

    /** A track picked in the open panel after the engine has gone (the stream failed for good) is kept for the channel. */
    @Test
    public void trackPickedAfterTheEngineWentIsKept() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("gone");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "gone"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            MediaFiles.await(() -> engine.getTracks(1).size() == 1);
            ProfileState track = (ProfileState) PlayerFactory.listTracks(engine.player, engine.trackSelector, 1).get(0);
            player.handleInput(InputEvent2.AUDIO_TRACK.key);
            ShadowLooper.idleMainLooper();
            player.releaseEngine();
            ChannelManagerJobTest.clickText("Mono, 0.13 Mbps");
            assertEquals(track.trackId, player.playbackSession.channel.getCachedInfo().values.get("audioTrack"));
        }
    }

    /** The VLC engine plays on LibVLC's Playing event and no longer on its Paused event. */
    @Test
    public void vlcEngineFollowsPlayingAndPausedEvents() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("vlc");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "vlc"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            unnamed.VlcPlayer vlc = new unnamed.VlcPlayer(player.playbackSession);
            vlc.onEvent(new org.videolan.libvlc.MediaPlayer.Event(org.videolan.libvlc.MediaPlayer.Event.Playing) { });
            assertTrue(vlc.isPlaying());
            vlc.onEvent(new org.videolan.libvlc.MediaPlayer.Event(org.videolan.libvlc.MediaPlayer.Event.Paused) { });
            assertFalse(vlc.isPlaying());
        }
    }

    /**
     * The options menu action opens the player's side menu with a row for each key that applies: the
     * favourite key for a channel, and PAUSE while the stream plays, which pauses it.
     */
    @Test
    public void optionsMenuListsThePlayersKeys() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("menu");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "menu"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            MediaFiles.await(() -> engine.getTracks(1).size() == 1);
            player.handleInput(InputEvent2.OPTIONS_MENU.key);
            ShadowLooper.idleMainLooper();
            java.util.List<String> shown = unnamed.ChannelListJobTest.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>());
            assertTrue(shown.toString(), shown.contains("FAVORITE") && shown.contains("PAUSE"));
            ChannelManagerJobTest.clickText("PAUSE");
            assertFalse(engine.player.impl.getPlayWhenReady());
        }
    }

    /** The player's seek dialog: the right and up keys on its centre add the steps that its "→" and "↑" buttons show. */
    @Test
    public void seekDialogRightKeyAddsTheStep() {
        unnamed.SpeedOverlay overlay = new unnamed.SpeedOverlay();
        overlay.show(Robolectric.buildActivity(Activity.class).setup().get(), null);
        overlay.rxRate = 10;
        overlay.txRate = 3;
        ShadowDialog.getLatestDialog().findViewById(np.NPFog.d(2137091353)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(10, overlay.latencyMs);
        ShadowDialog.getLatestDialog().findViewById(np.NPFog.d(2137091353)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(13, overlay.latencyMs);
    }

    /** A channel's "bl-vt" track number blocks that video track, not the audio track of that number. */
    @Test
    public void blockedVideoTrackNumberReachesTheVideoFilter() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("blocked");
            unnamed.Channel channel = ChannelListManager.findChannel(Analytics.channelStore, "blocked");
            channel.setAttribute("bl-vt", "2");
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, channel, null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            ExoPlaybackSource engine = (ExoPlaybackSource) player.player;
            MediaFiles.await(() -> engine.getTracks(1).size() == 1);
            assertEquals(java.util.Collections.singleton(2), engine.trackSelector.disabledTracks);
            assertTrue(engine.trackSelector.excludedTracks.isEmpty());
        }
    }

    /**
     * After a switch, LAST_CHANNEL starts the picture-in-picture window on the previous channel,
     * whose stream the window plays.
     */
    @Test
    public void lastChannelPlaysThePreviousChannelInPip() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            files.loadPlaylist("one", "two");
            AppGlobals.weakCache = null; // an earlier test's PiP channel
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "one"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_UP));
            awaitTicking(() -> "two".equals(player.playbackSession.channel.channelKey));
            player.handleInput(InputEvent2.LAST_CHANNEL.key);
            awaitTicking(() -> pipPlays(player, files.url("one.wav")));
        }
    }

    /**
     * With no previous channel, LAST_CHANNEL opens the PiP picker; an ended programme of another
     * channel clicked there starts the picture-in-picture window on that channel's stream.
     */
    @Test
    public void programmeClickedInThePipPickerPlaysItsChannelInPip() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            long start = (System.currentTimeMillis() / 1000L - 5400L) * 1000L;
            files.header = "max-conn=\"2\""; // the picker is offered where a provider plays more than one stream
            twoShows(files, "shows", start, "?utc={utc}", "Ended", "On air", "one");
            AppGlobals.weakCache = null; // an earlier test's PiP channel
            Activity channels = Robolectric.buildActivity(Activity.class).setup().get();
            new PlayerLauncher2(channels, 0, ChannelListManager.findChannel(Analytics.channelStore, "one"), null, null, 0L, 0, null, false).run();
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(channels).getNextStartedActivity()).setup().get();
            player.handleInput(InputEvent2.LAST_CHANNEL.key);
            showProgrammes("News", "shows", "Ended");
            ChannelManagerJobTest.clickText("Ended");
            awaitTicking(() -> pipPlays(player, files.url("shows.wav")));
        }
    }

    /**
     * In the channel picker shown last, opens the category, focuses the channel's row and opens its
     * programmes (DPAD_RIGHT) until show shows.
     */
    static void showProgrammes(String category, String channel, String show) throws InterruptedException {
        android.view.View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (category != null) {
            awaitTicking(() -> ChannelListJobTest.texts(window, new ArrayList<>()).contains(category));
            ChannelManagerJobTest.clickText(category);
        }
        awaitTicking(() -> ChannelListJobTest.texts(window, new ArrayList<>()).contains(channel));
        for (android.view.View row : window.getFocusables(android.view.View.FOCUS_DOWN)) {
            if (ChannelListJobTest.texts(row, new ArrayList<>()).contains(channel)) {
                row.requestFocus(); // the innermost last: the row
            }
        }
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        awaitTicking(() -> ChannelListJobTest.texts(window, new ArrayList<>()).contains(show));
    }

    /** Whether the picture-in-picture window's player plays url. */
    private static boolean pipPlays(PlayerActivity player, String url) {
        ContentBinding pip = ((PipController) player.chatHandler.getValue()).player;
        return pip instanceof StreamPlaybackView && ((StreamPlaybackView) pip).player.impl.getCurrentMediaItem() != null
                && url.equals(((StreamPlaybackView) pip).player.impl.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /**
     * Loads a catch-up channel (the given catch-up source, appended) whose served guide holds two
     * shows of an hour each from start, with other channels without a guide (the header keeps what
     * the caller set), and waits until the guide is stored.
     */
    static Channel twoShows(MediaFiles files, String key, long start, String catchup, String first, String second, String... others) throws Exception {
        java.text.SimpleDateFormat xmltv = new java.text.SimpleDateFormat("yyyyMMddHHmmss Z");
        files.header += " url-tvg=\"" + files.url("epg.xml") + "\" catchup=\"append\" catchup-source=\"" + catchup + "\" catchup-days=\"3\"";
        files.guide = "<tv><channel id=\"" + key + "\"><display-name>" + key + "</display-name></channel>"
                + "<programme start=\"" + xmltv.format(start) + "\" stop=\"" + xmltv.format(start + 3600000L) + "\" channel=\"" + key + "\"><title>" + first + "</title></programme>"
                + "<programme start=\"" + xmltv.format(start + 3600000L) + "\" stop=\"" + xmltv.format(start + 7200000L) + "\" channel=\"" + key + "\"><title>" + second + "</title></programme></tv>";
        List<String> ids = new ArrayList<>(List.of(key));
        ids.addAll(List.of(others));
        files.loadPlaylist(ids.toArray(new String[0]));
        Channel channel = ChannelListManager.findChannel(Analytics.channelStore, key);
        awaitTicking(() -> Analytics.teleguide.sourceRef.get() == null); // an earlier test's guide load ends
        Analytics.teleguide.getOrCreateState(true);
        awaitTicking(() -> !Analytics.epgStore.getProgramsBetween(start + 3600000L, start + 3600001L, channel.channelKey).isEmpty());
        return channel;
    }
}
