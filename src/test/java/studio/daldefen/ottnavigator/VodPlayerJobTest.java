package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import unnamed.AppServices;
import unnamed.ChannelListJobTest;
import unnamed.ChannelManagerJobTest;
import unnamed.ContentGroup;
import unnamed.InputEvent2;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.PlayerFactory;
import unnamed.ProfileState;
import unnamed.ProgressStore;
import unnamed.TaskUtils;
import unnamed.VodItem;

@RunWith(RobolectricTestRunner.class)
public class VodPlayerJobTest {

    /**
     * A film opened from the library starts the VOD player with its vod_* extras; the player loads
     * the stream from 127.0.0.1, resumes one second before the saved position and lists the stream's
     * audio track.
     */
    @Test
    public void filmPlaysFromItsUrlAndResumesWhereItWasLeft() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "progress.json").toPath(),
                "[{\"key\":\"film-1\",\"position\":95,\"duration\":100}]".getBytes(StandardCharsets.UTF_8));
        // The store is static: an earlier test's application may have read its own file already.
        ProgressStore.loaded = false;
        try (MediaFiles files = new MediaFiles()) {
            VodItem film = new VodItem(null, ContentGroup.Show);
            film.key = "film-1";
            film.info.id = "film-1";
            film.info.title = "Film";
            film.subtitle = files.url("film.wav");
            File srt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "film.en.srt");
            Files.write(srt.toPath(), "1\n00:01:00,000 --> 00:05:00,000\nHello\n".getBytes(StandardCharsets.UTF_8));
            film.setAttribute("subs", "[{\"url\":\"" + Uri.fromFile(srt) + "\",\"id\":\"film.en.srt\"}]");
            Activity library = Robolectric.buildActivity(Activity.class).setup().get();
            AppServices.navigator.openWith(library, film, true);
            Intent intent = shadowOf(library).getNextStartedActivity();
            assertEquals(files.url("film.wav"), intent.getStringExtra("vod_url"));

            ActivityController<VodPlayActivity> player = Robolectric.buildActivity(VodPlayActivity.class, intent).setup();
            VodPlayer vod = player.get().playbackController;
            assertSame(film, vod.state.item);
            MediaFiles.await(() -> vod.player != null && vod.player.getCurrentPosition() >= 94000L
                    && !PlayerFactory.listTracks(vod.player, vod.trackSelector, 1).isEmpty());
            assertEquals(94000L, vod.player.getCurrentPosition());
            // The split layout's sheet asks the player for its position, not for the length.
            assertEquals(94000L, player.get().rotationManager.new PlayerActions().getPosition());
            assertEquals(files.url("film.wav"), vod.player.impl.getCurrentMediaItem().localConfiguration.uri.toString());
            List<ProfileState> audio = PlayerFactory.listTracks(vod.player, vod.trackSelector, 1);
            assertEquals(1, audio.size());
            assertEquals(8000, audio.get(0).audioSpec.second);
            // The subtitle file beside the film, picked in the track menu, is loaded; the speed menu sets the speed.
            vod.processAction(InputEvent2.SUBTITLE_TRACK);
            ShadowLooper.idleMainLooper();
            ChannelManagerJobTest.clickText("English");
            // Its cue times are not read: the parser's delimiter (SubtitleParser) is a hidden constant.
            MediaFiles.await(() -> vod.state.subtitleRequest != null && !vod.state.subtitleRequest.entries.isEmpty());
            assertEquals("Hello", vod.state.subtitleRequest.entries.get(0).items.get(0).text.toString());
            vod.processAction(InputEvent2.ARCHIVE_MENU);
            ShadowLooper.idleMainLooper();
            ChannelManagerJobTest.clickText("1.2×");
            assertEquals(1.2f, vod.player.getPlaybackParameters().speed, 0f);
            player.pause().stop().destroy();
        }
    }

    /** A recording opened in the player (vod_rec) resumes one second before its watched position, which leaving saves. */
    @Test
    public void recordingResumesAtItsWatchedPosition() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            Recording rec = new Recording("rec-vod", "one", "Show", null, Recording.RecordingKind.Archive, 1000L,
                    5000L, 1000L, null, "rec", "show", "ts", null, "ts", null, false, false, null, 0, null);
            rec.state = Recording.RecordingState.COMPLETED;
            rec.watchedSeconds = 60;
            RecordingRepository.reload(new RecordingManager.Added(rec));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                    .putExtra("vod_url", files.url("rec.wav")).putExtra("vod_rec", "rec-vod");
            ActivityController<VodPlayActivity> player = Robolectric.buildActivity(VodPlayActivity.class, intent).setup();
            VodPlayer vod = player.get().playbackController;
            MediaFiles.await(() -> vod.player != null && vod.player.getCurrentPosition() >= 59000L);
            player.pause().stop().destroy();
            assertEquals(59, RecordingRepository.findRecording("rec-vod").watchedSeconds);
        }
    }

    /** Started from outside with no id, the player finds the library's episode by name, season, episode, its title and count. */
    @Test
    public void episodeIsFoundByItsExtras() throws Exception {
        VodItem series = new VodItem(null, ContentGroup.Show);
        series.info.title = "Serial";
        for (int i = 1; i <= 2; i++) {
            VodItem episode = new VodItem(series, ContentGroup.Show);
            episode.info.title = "Serial";
            episode.info.seasonNumber = 1;
            episode.info.episodeNumber = i;
            episode.info.episodeTitle = "Part " + i;
            episode.info.episodeTotal = 2;
            series.children.add(episode);
        }
        AppServices.navigator.root.children.add(series);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class).putExtra("vod_url", "http://127.0.0.1:1/e.wav")
                .putExtra("vod_name", "Serial").putExtra("vod_season", 1).putExtra("vod_ep", 2).putExtra("vod_ep_name", "Part 2").putExtra("vod_part", 2);
        VodPlayer vod = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get().playbackController;
        MediaFiles.await(() -> vod.state.item != null);
        assertSame(series.children.get(1), vod.state.item);
        AppServices.navigator.root.children.remove(series);
    }

    /** The licence store outlives the test's application: the next test starts without a licence. */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * The sleep timer comes with premium: unpaid, the player's menu marks its row so; licensed,
     * 10 minutes picked there (the default is 60) close the player once that long passes without
     * input, on the app's clock.
     */
    @Test
    public void sleepTimerComesWithPremiumAndClosesThePlayer() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class).putExtra("vod_url", files.url("film.wav"))
                    .putExtra("vod_ua", "Agent/1").putExtra("vod_ref", "http://127.0.0.1/ref");
            ActivityController<VodPlayActivity> controller = Robolectric.buildActivity(VodPlayActivity.class, intent).setup();
            // The stream is asked for with the user agent and referer that the extras give.
            MediaFiles.await(() -> files.userAgent != null);
            assertEquals("Agent/1", files.userAgent);
            assertEquals("http://127.0.0.1/ref", files.referer);
            controller.get().playbackController.menu.showMainMenu();
            ShadowLooper.idleMainLooper();
            List<String> shown = ChannelListJobTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
            assertEquals("Feature requires premium", shown.get(shown.indexOf("Sleep timer") + 1));

            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("a");
            LicenseStore.settings.token.set("t");
            new LicenseSuccessHandler(1).invoke();
            // The licence restarts the screen (PremiumManager.ActivityRestartTask): a new player.
            ShadowLooper.idleMainLooper();
            VodPlayActivity player = controller.get();
            player.playbackController.menu.showMainMenu();
            ShadowLooper.idleMainLooper();
            ChannelManagerJobTest.clickText("Sleep timer");
            ChannelManagerJobTest.clickText("0 Hours, 10 Minutes");
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertFalse(player.isFinishing());
            TaskUtils.retryDelay += 11 * 60000L;
            try {
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            } finally {
                TaskUtils.retryDelay -= 11 * 60000L;
            }
            assertTrue(player.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    /** At the end of an episode the player offers the series' next one; its play button plays it. */
    @Test
    public void endedEpisodeOffersTheNextOne() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            // The first episode is a file of one second, so that it ends.
            File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ep1.wav");
            Files.write(first.toPath(), MediaFiles.wav(16000, 16000));
            VodItem series = new VodItem(null, ContentGroup.Show);
            VodItem[] episodes = new VodItem[2];
            for (int i = 0; i < 2; i++) {
                episodes[i] = new VodItem(series, ContentGroup.Show);
                episodes[i].key = "ep" + (i + 1);
                episodes[i].info.id = "ep" + (i + 1);
                episodes[i].info.title = "Episode " + (i + 1);
                series.children.add(episodes[i]);
            }
            episodes[0].subtitle = Uri.fromFile(first).toString();
            episodes[1].subtitle = files.url("ep2.wav");
            Activity library = Robolectric.buildActivity(Activity.class).setup().get();
            AppServices.navigator.openWith(library, episodes[0], true);
            ActivityController<VodPlayActivity> player = Robolectric.buildActivity(VodPlayActivity.class, shadowOf(library).getNextStartedActivity()).setup();
            VodPlayer vod = player.get().playbackController;
            MediaFiles.await(() -> vod.controller.panelState == MainActivity2.PanelState.Next);
            player.get().findViewById(R.id.vod_next_play).performClick();
            MediaFiles.await(() -> vod.player.impl.getCurrentMediaItem() != null
                    && files.url("ep2.wav").equals(vod.player.impl.getCurrentMediaItem().localConfiguration.uri.toString()));
            assertSame(episodes[1], vod.state.item);
        }
    }
}
