/*
 * A Robolectric test drives the VOD player activity first without a licence, then with one
 * confirmed, and checks that playback moves into the background audio service and obeys its
 * notification. Player, service and licence share static state across the process:
 * PlaybackController.currentPlayer, the service's foregroundActive and serviceRunning flags, and
 * LicenseStore's settings, which the @After method clears. The steps must run in order: set up the
 * activity, confirm the licence, idle the main looper so the player restarts, then build the
 * service from the exact intent the app started. Each notification button is exercised by
 * replaying its saved PendingIntent as a new start command.
 */
package studio.daldefen.ottnavigator.integration.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.MediaFiles;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayer;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;

@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioJobTest {

    /** The licence store outlives the test's application: the next test starts without a licence. */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        // The account and token are cleared first, so the fallback runs with no credentials left.
        new LicenseFallback(0).invoke();
    }

    /**
     * Background audio is a premium feature: an unpaid user's VOD player starts no service. Once the
     * licence is confirmed (the test's own call), the player restarts, runs in the service's media
     * session and notification, and the notification's pause, play and stop reach the player; play
     * after a focus loss requests the focus again.
     */
    @Test
    public void paidPlaybackRunsInTheServiceAndTakesItsCommands() throws Exception {
        try (MediaFiles files = new MediaFiles()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                    .putExtra("vod_url", files.url("song.wav")).putExtra("vod_title", "Song");
            ActivityController<VodPlayActivity> activity = Robolectric.buildActivity(VodPlayActivity.class, intent).setup();
            // Without a licence no player is registered and no service start is requested.
            assertNull(PlaybackController.currentPlayer);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

            LicenseStore.store.load(RuntimeEnvironment.getApplication());
            LicenseStore.settings.account.set("account");
            LicenseStore.settings.token.set("token");
            new LicenseSuccessHandler(1).invoke();
            // Idling the main looper lets the restart posted by the success handler run before the
            // player is read.
            ShadowLooper.idleMainLooper();
            VodPlayer vod = activity.get().playbackController;
            // The activity's player callbacks are the ones registered as the current player.
            assertSame(vod.playerCallbacks, PlaybackController.currentPlayer);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(started);
            // The session's playing state is checked soon after, so this waits until the player's
            // state reaches at least 2.
            MediaFiles.await(() -> vod.player.getPlaybackState() >= 2);

            // The service is created from the intent the app itself started; each later start
            // command passes its own start id.
            ServiceController<BackgroundAudioService> service = Robolectric.buildService(BackgroundAudioService.class, started).create().startCommand(0, 1);
            assertTrue(BackgroundAudioService.foregroundActive);
            assertEquals(PlaybackStateCompat.STATE_PLAYING, service.get().mediaSession.getController().getPlaybackState().getState());
            Notification shown = shadowOf(service.get()).getLastForegroundNotification();
            assertEquals("Song", shown.extras.getString(Notification.EXTRA_TITLE));

            // The first action of the playing notification is pause, replayed as a start command.
            service.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
            assertFalse(vod.player.isPlayWhenReady());
            assertEquals(PlaybackStateCompat.STATE_PAUSED, service.get().mediaSession.getController().getPlaybackState().getState());
            // The paused notification is read from the notification manager under id 2976; its
            // first action now resumes play.
            Notification paused = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getNotification(2976);
            service.withIntent(shadowOf(paused.actions[0].actionIntent).getSavedIntent()).startCommand(0, 3);
            assertTrue(vod.player.isPlayWhenReady());
            // paused by a transient focus loss, play takes the focus back from the other app
            PlaybackController.focusLock.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            // Idling lets the pause caused by the transient focus loss take effect before the
            // check.
            ShadowLooper.idleMainLooper();
            assertFalse(vod.player.isPlayWhenReady());
            // The last focus request is kept so that assertNotSame can prove that play issued a
            // new one.
            Object held = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).getLastAudioFocusRequest();
            service.withIntent(shadowOf(paused.actions[0].actionIntent).getSavedIntent()).startCommand(0, 5);
            assertNotSame(held, shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).getLastAudioFocusRequest());

            // The second action is stop, which finishes the activity.
            service.withIntent(shadowOf(paused.actions[1].actionIntent).getSavedIntent()).startCommand(0, 4);
            assertTrue(activity.get().isFinishing());
            // The test drives the activity's teardown itself; after destroy, no player is
            // registered and the service no longer runs.
            activity.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            assertNull(PlaybackController.currentPlayer);
            assertFalse(BackgroundAudioService.serviceRunning);
        }
    }
}
