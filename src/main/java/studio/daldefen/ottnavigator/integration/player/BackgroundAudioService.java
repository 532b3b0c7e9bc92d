/*
 * A foreground service that keeps background audio alive while mirroring the controller's current
 * player into a media session and an ongoing notification. onStartCommand promotes the service to
 * the foreground once and sends the notification's action strings to the controller or the player.
 * updateState is the central sync step, reached from onStartCommand, screen on/off broadcasts and
 * a five-second timer. It stops the service when no player remains, holds wake and Wi-Fi locks
 * only while the player plays with the screen off, and republishes only when a state key changes.
 * The static flags foregroundActive and serviceRunning are read by PlaybackController and
 * ActivityAudioBinder.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import appnovatica.stbp.R;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.LambdaAdapter;
import unnamed.Preconditions4;

public final class BackgroundAudioService extends Service {

    /**
     * Set only after startForeground returns without throwing; cleared in onDestroy and when
     * updateState stops the service.
     */
    public static volatile boolean foregroundActive;

    /**
     * Read by PlaybackController.start to choose between starting this service and only notifying
     * it; updateState does nothing while it is false.
     */
    public static volatile boolean serviceRunning;

    /**
     * The same id is used for startForeground and for later notify calls, so each update replaces
     * the foreground notification.
     */
    private static final int NOTIFY_ID = 2976;

    private static final String CHANNEL_ID = "background_audio";

    /**
     * Both the first delay and the repeat interval of periodicTask.
     */
    private static final long TICK_MS = 5000L;

    public PowerManager.WakeLock wakeLock;

    public WifiManager.WifiLock wifiLock;

    public MediaSessionCompat mediaSession;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Key of the last state that was published; updateState compares against it to skip
     * republishing unchanged state.
     */
    public String lastState;

    /**
     * A screen change flips isScreenOff, so the locks must be checked again right away instead of
     * waiting for the next tick.
     */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateState();
        }
    };

    /**
     * Re-posts itself after every run; onDestroy removes it with removeCallbacksAndMessages.
     */
    public final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            updateState();
            handler.postDelayed(this, TICK_MS);
        }
    };

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // The service is used only through start commands; binding is not offered.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        serviceRunning = true;
        MediaSessionCompat session;
        // If creating the session fails, mediaSession stays null: updateState then skips the
        // session, and notifications carry no session token.
        try {
            session = new MediaSessionCompat(this, "ottnav-player", null, null);
            session.setCallback(new MediaSessionCallback(), null);
        } catch (Exception ignore) {
            session = null;
        }
        mediaSession = session;
        // Installed as the controller's state listener, so notifyStateListener calls reach this
        // service; onDestroy clears it again.
        PlaybackController.stateListener = new LambdaAdapter(5, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        ContextCompat.registerReceiver(this, screenReceiver, filter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
        handler.postDelayed(periodicTask, TICK_MS);
    }

    @Override
    public final void onDestroy() {
        serviceRunning = false;
        foregroundActive = false;
        // Drops the pending periodicTask so it cannot re-post itself after destruction.
        handler.removeCallbacksAndMessages(null);
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception ignore) {
        }
        PlaybackController.stateListener = null;
        releaseLocks();
        MediaSessionCompat session = mediaSession;
        if (session != null) {
            session.setActive(false);
            session.release();
        }
        mediaSession = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        serviceRunning = true;
        // A service started with startForegroundService must call startForeground soon after; this
        // runs once, until it succeeds.
        if (!foregroundActive) {
            PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
            Notification notification = buildNotification(player, buildInfo(player), player != null && player.isPlaying());
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(NOTIFY_ID, notification, 2);
                } else {
                    startForeground(NOTIFY_ID, notification);
                }
                // If startForeground throws, the flag stays false and the next start command tries
                // again.
                foregroundActive = true;
            } catch (Exception ignore) {
            }
        }
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "pause": {
                    PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
                    if (player != null) {
                        // Cleared so a later focus gain does not restart a player the user paused
                        // from the notification.
                        PlaybackController.pausedByFocusLoss = false;
                        if (player.isPlaying()) {
                            player.pause();
                        }
                        PlaybackController.notifyStateListener();
                    }
                    break;
                }
                case "play":
                    PlaybackController.resume();
                    break;
                case "prev":
                    PlaybackController.skip(false);
                    break;
                case "next":
                    PlaybackController.skip(true);
                    break;
                case "stop": {
                    PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
                    if (player != null) {
                        player.close();
                    }
                    break;
                }
            }
        }
        // Also runs when the intent has no action, so every start command refreshes the session
        // and the notification.
        updateState();
        // The system will not recreate the service after killing it; a later
        // PlaybackController.start starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Re-evaluates locks, session and notification from the controller's current player. With no
     * player it releases everything and stops the service.
     */
    public final void updateState() {
        if (!serviceRunning) return;
        PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
        if (player == null) {
            // no player left: leave the foreground and shut the service down
            releaseLocks();
            stopForeground(STOP_FOREGROUND_REMOVE);
            foregroundActive = false;
            serviceRunning = false;
            stopSelf();
            return;
        }
        // A ducked player runs muted, so it counts as paused: it holds no locks and shows the play
        // action.
        boolean playing = player.isPlaying() && !PlaybackController.ducked;

        if (PlaybackController.isScreenOff() && playing) {
            if (wakeLock == null) {
                PowerManager power = (PowerManager) getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ottnav:background-audio");
                // Not reference-counted, so repeated updates need only a single release.
                lock.setReferenceCounted(false);
                lock.acquire();
                wakeLock = lock;
            }
            if (wifiLock == null) {
                WifiManager wifi = null;
                Object wm = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm instanceof WifiManager) {
                    wifi = (WifiManager) wm;
                }
                WifiManager.WifiLock lock = null;
                if (wifi != null) {
                    lock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ottnav:background-audio");
                    if (lock != null) {
                        lock.setReferenceCounted(false);
                        lock.acquire();
                    }
                }
                // Stays null when no WifiManager is available, so the next call tries again.
                wifiLock = lock;
            }
        } else {
            releaseLocks();
        }

        PlaybackController.TrackInfo info = buildInfo(player);
        // For example, title "News", no artist, playing, not seekable and no artwork give
        // "News|null|true|false|null"; a new artwork bitmap changes the key even with the same
        // pixels.
        String state = info.title + "|" + info.artist + "|" + playing + "|" + player.isSeekable() + "|" + (info.artwork != null ? System.identityHashCode(info.artwork) : null);
        // The locks above are still checked on every call; only the session and notification
        // updates are skipped.
        if (state.equals(lastState)) return;
        lastState = state;

        MediaSessionCompat session = mediaSession;
        if (session != null) {
            // stop, pause, play and play/pause; skipping back and forth only when seekable
            long actions = player.isSeekable() ? 567L : 519L;
            ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<PlaybackStateCompat.CustomAction>();
            String stopLabel = BaseApplication.instance.getString(R.string.background_audio_stop);
            if (TextUtils.isEmpty("stop")) {
                Preconditions4.fail("You must specify an action to build a CustomAction");
                return;
            }
            // An empty stop label ends the update here, before the session state, metadata and
            // notification are published.
            if (TextUtils.isEmpty(stopLabel)) {
                Preconditions4.fail("You must specify a name to build a CustomAction");
                return;
            }
            customActions.add(new PlaybackStateCompat.CustomAction.Builder("stop", stopLabel, R.drawable.ic_stop_notification).build());
            // state 3 is playing, 2 is paused
            PlaybackStateCompat.Builder sessionState = new PlaybackStateCompat.Builder()
                    .setState(playing ? 3 : 2, -1L, playing ? 1.0f : 0.0f, SystemClock.elapsedRealtime())
                    .setActions(actions);
            for (PlaybackStateCompat.CustomAction customAction : customActions) {
                sessionState.addCustomAction(customAction);
            }
            session.setPlaybackState(sessionState.build());
            MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder();
            metadata.putString("android.media.metadata.TITLE", info.title);
            if (info.artist != null) metadata.putString("android.media.metadata.ARTIST", info.artist);
            if (info.artwork != null) metadata.putBitmap("android.media.metadata.ART", info.artwork);
            session.setMetadata(metadata.build());
            // Activated on every publish, so the first published state also turns the session on.
            session.setActive(true);
        }

        // Posting under NOTIFY_ID replaces the foreground notification; without a foreground state
        // nothing is posted.
        if (foregroundActive) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(NOTIFY_ID, buildNotification(player, info, playing));
        }
    }

    /**
     * Both references are dropped even if a release throws, so the next screen-off playback
     * acquires fresh locks.
     */
    public final void releaseLocks() {
        try {
            if (wakeLock != null) wakeLock.release();
            if (wifiLock != null) wifiLock.release();
        } catch (Exception ignore) {
        }
        wakeLock = null;
        wifiLock = null;
    }

    /**
     * Creates the low-importance channel the first time it is needed, and opens the app's launch
     * activity on tap. It adds actions in the order prev, play or pause, next and stop, with prev
     * and next shown only when the player is seekable.
     */
    public final Notification buildNotification(@Nullable PlaybackController.PlayerControl player, @NonNull PlaybackController.TrackInfo info, boolean playing) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, BaseApplication.instance.getString(R.string.background_audio_channel), NotificationManager.IMPORTANCE_LOW));
        }

        PendingIntent activity = null;
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            activity = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        boolean seekable = player != null && player.isSeekable();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_headphones_notification);
        builder.setContentTitle(info.title);
        builder.setContentText(info.artist);
        if (info.artwork != null) {
            builder.setLargeIcon(info.artwork);
        }
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(false);
        builder.setCategory(NotificationCompat.CATEGORY_TRANSPORT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentIntent(activity);

        if (seekable) {
            builder.addAction(R.drawable.ic_prev_notification, BaseApplication.instance.getString(R.string.cfg_play_action_prev),
                createActionIntent(this, "prev", 1));
        }
        if (playing) {
            builder.addAction(R.drawable.ic_pause_notification, BaseApplication.instance.getString(R.string.background_audio_pause),
                createActionIntent(this, "pause", 2));
        } else {
            builder.addAction(R.drawable.ic_play_notification, BaseApplication.instance.getString(R.string.background_audio_play),
                createActionIntent(this, "play", 3));
        }
        if (seekable) {
            builder.addAction(R.drawable.ic_next_notification, BaseApplication.instance.getString(R.string.cfg_play_action_next),
                createActionIntent(this, "next", 4));
        }
        builder.addAction(R.drawable.ic_stop_notification, BaseApplication.instance.getString(R.string.background_audio_stop),
                createActionIntent(this, "stop", 5));

        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
        int[] ids;
        if (seekable) {
            // The indices follow the order in which actions were added: when seekable they are
            // prev 0, play/pause 1, next 2, and otherwise play/pause alone is 0.
            ids = new int[]{0, 1, 2};
        } else {
            ids = new int[]{0};
        }
        style.setShowActionsInCompactView(ids);
        MediaSessionCompat session = mediaSession;
        if (session != null) {
            style.setMediaSession(session.getSessionToken());
        }

        builder.setStyle(style);
        return builder.build();
    }

    @NonNull
    public static PendingIntent createActionIntent(@NonNull BackgroundAudioService service, @NonNull String action, int requestCode) {
        return PendingIntent.getService(service, requestCode, new Intent(service, BackgroundAudioService.class).setAction(action),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    public static PlaybackController.TrackInfo buildInfo(@Nullable PlaybackController.PlayerControl player) {
        String defaultTitle = BaseApplication.instance.getBuildId();
        PlaybackController.TrackInfo info = null;
        if (player != null) {
            try {
                info = player.getInfo();
            } catch (Exception ignore) {
            }
        }
        if (info == null || info.placeholder) {
            info = new PlaybackController.TrackInfo(defaultTitle, null, true, null);
        }
        return info;
    }
}
