/*
 * Keeps a foreground service alive for as long as a DLNA cast runs. onCreate registers a listener
 * on DlnaCast.listeners and builds a media session whose callbacks control the active session.
 * onStartCommand makes the service foreground under notification id 3237, applies any resume,
 * pause or stop action sent from the notification buttons, then calls refreshState. refreshState
 * is the shared path for start commands and listener callbacks. With no live session it releases
 * everything and stops the service. Otherwise it takes the locks, publishes playback state and
 * metadata, and posts the notification again. onDestroy unregisters the listener and releases the
 * locks and the media session.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import appnovatica.stbp.R;

import java.util.ArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.Action;
import unnamed.ConditionalTask;
import unnamed.CastMedia;
import unnamed.MediaNotificationStyle;
import unnamed.NotificationBuilder;
import unnamed.Objects2;
import unnamed.UnitObject;
import unnamed.Preconditions4;
import unnamed.StringUtils;
import unnamed.TaskUtils;

/**
 * Foreground service that mirrors DlnaCast.activeSession into a media session, a transport notification
 * and wake and Wi-Fi locks, and stops itself once no session is active.
 */
public final class CastService extends Service {

    /** Each change of the DLNA devices or session refreshes the session, the notification and the locks. */
    public final Action<Object> callback = new Action<Object>() {
        @Override
        public Object invoke() {
            refreshState();
            return UnitObject.instance;
        }
    };

    /**
     * Null means the lock is not held. refreshState acquires it lazily, and it is released and
     * cleared on teardown and in onDestroy.
     */
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    /**
     * The last session sent to the media session. refreshState compares it with activeSession so
     * that the rendering-control task runs only when the session changes.
     */
    public DlnaCast.Session session;

    /**
     * Stays null if construction failed in onCreate. Every use checks for null, so casting
     * continues without transport controls.
     */
    public MediaSessionCompat mediaSession;

    /**
     * Set only after startForeground succeeds. refreshState posts the notification only while this
     * is true, and clears it when it stops the foreground state.
     */
    public boolean isForeground;

    public static final int defaultFlags;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // addIfAbsent keeps repeated onCreate calls from registering the same callback twice.
        DlnaCast.listeners.addIfAbsent(this.callback);

        MediaSessionCompat mediaSession = null;
        // Any exception while building the session is swallowed, so the field stays null.
        try {
            MediaSessionCompat newSession = new MediaSessionCompat(this, "ottnav-send-to-tv", null, null);
            newSession.setCallback(new MediaCallback(), null);
            mediaSession = newSession;
        } catch (Exception ignored) {
        }
        this.mediaSession = mediaSession;
    }

    @Override
    public final void onDestroy() {
        // The listener is removed first, so refreshState is not triggered on a service that is
        // being torn down.
        DlnaCast.listeners.remove(this.callback);

        // Release failures are ignored so that the fields are still cleared and the media session
        // is still released.
        try {
            if (this.wakeLock != null) this.wakeLock.release();
            if (this.wifiLock != null) this.wifiLock.release();
        } catch (Exception ignored) {
        }
        this.wakeLock = null;
        this.wifiLock = null;

        MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {
            // The session is marked inactive before release, so controllers stop showing it.
            mediaSession.setActive(false);
            mediaSession.release();
        }
        this.mediaSession = null;

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command tries startForeground until one succeeds. A failure leaves
        // isForeground false, so the next start command tries again.
        if (!this.isForeground) {
            DlnaCast.Session session = DlnaCast.activeSession;
            Notification notification = this.buildNotification(session);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q on, the media-playback foreground service type is passed.
                    // Earlier versions use the two-argument overload.
                    this.startForeground(3237, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    this.startForeground(3237, notification);
                }
                this.isForeground = true;
            } catch (Exception ignored) {
            }
        }

        // activeSession is read again here, so the button action goes to whichever session is
        // current now. A null intent, a null action or an unknown action only leads to the refresh
        // below.
        DlnaCast.Session session = DlnaCast.activeSession;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "resume": {
                    if (session != null) session.resume();
                    break;
                }
                case "pause": {
                    if (session != null) session.pause();
                    break;
                }
                case "stop": {
                    if (session != null) session.stop();
                    break;
                }
            }
        }

        // The refresh runs on every start command, so a start with no active session stops the
        // service again straight away.
        this.refreshState();
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // start intents are still pending.
        return Service.START_NOT_STICKY;
    }

    public final void refreshState() {
        DlnaCast.Session session = DlnaCast.activeSession;
        // Teardown happens when there is no session object or when CastManager reports that no
        // session is active.
        if (session == null || !CastManager.isSessionActive()) {
            try {
                if (this.wakeLock != null) this.wakeLock.release();
                if (this.wifiLock != null) this.wifiLock.release();
            } catch (Exception ignored) {
            }
            this.wakeLock = null;
            this.wifiLock = null;

            // STOP_FOREGROUND_REMOVE also removes the notification.
            this.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            this.isForeground = false;

            // Stopping the service leads to onDestroy, which unregisters the listener and releases
            // the media session.
            this.stopSelf();
            return;
        }

        if (this.wakeLock == null) {
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen may turn off. The lock is
            // not reference counted, so a single release frees it.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ottnav:send-to-tv");
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
            this.wakeLock = wakeLock;
        }
        if (this.wifiLock == null) {
            Object wifiManagerObj = this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiManager wifiManager = wifiManagerObj instanceof WifiManager ? (WifiManager) wifiManagerObj : null;
            // With no WifiManager the field stays null, so creation is tried again on the next
            // refresh.
            WifiManager.WifiLock wifiLock = wifiManager != null ? wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ottnav:send-to-tv") : null;
            if (wifiLock != null) {
                wifiLock.setReferenceCounted(false);
                wifiLock.acquire();
            }
            this.wifiLock = wifiLock;
        }

        MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {
            // The rendering-control task is started only when the active session differs from the
            // remembered one, not on every refresh.
            if (!Objects2.equal(this.session, session)) {
                this.session = session;

                if (session.device.renderingControl != null) {
                    // Built from the new session, this service and the media session, then posted
                    // to the main thread. It runs only if the device has rendering control.
                    ConditionalTask changeValueTask = new ConditionalTask(session, this, mediaSession, 1);
                    TaskUtils.runOnMainThread(changeValueTask);
                }
            }

            // isPlaying sets the playback speed below.
            boolean isPlaying = session.state == DlnaCast.State.Playing;
            {
                ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
                {
                    int playbackState;
                    switch (session.state) {
                        case Playing: {
                            // Every other player state is shown as buffering.
                            playbackState = PlaybackStateCompat.STATE_PLAYING;
                            break;
                        }
                        case Paused: {
                            playbackState = PlaybackStateCompat.STATE_PAUSED;
                            break;
                        }
                        default: {
                            playbackState = PlaybackStateCompat.STATE_BUFFERING;
                            break;
                        }
                    }

                    Bundle extras = null;
                    // The position is unknown. Speed is 0 unless playing, so controllers do
                    // not advance a position.
                    long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
                    float speed = isPlaying ? 1.0f : 0.0f;
                    long updateTime = SystemClock.elapsedRealtime();

                    Context context = BaseApplication.context;
                    // The name of the custom stop action comes from a string resource.
                    String name = context.getString(NPFog.d(2138596501));
                    PlaybackStateCompat.CustomAction customAction;
                    {
                        String action3;
                        String name2;
                        int icon;
                        Bundle extras2;
                        action3 = "stop";
                        name2 = name;
                        icon = R.drawable.ic_stop_notification;
                        extras2 = extras;
                        // If the action or the name is empty, fail is called and refreshState
                        // returns. Playback state, metadata, the active flag and the notification
                        // are then not updated on this refresh.
                        if (TextUtils.isEmpty(action3)) {
                            Preconditions4.fail("You must specify an action to build a CustomAction");
                            return;
                        }
                        if (TextUtils.isEmpty(name2)) {
                            Preconditions4.fail("You must specify a name to build a CustomAction");
                            return;
                        }
                        customAction = new PlaybackStateCompat.CustomAction.Builder(action3, name2, icon).setExtras(extras2).build();
                    }
                    customActions.add(customAction);

                    // The advertised actions let controllers show play, pause and stop. The custom
                    // "stop" action is handled by MediaCallback.onCustomAction.
                    PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setState(playbackState, position, speed, updateTime).setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP);
                    for (PlaybackStateCompat.CustomAction action : customActions) {
                        stateBuilder.addCustomAction(action);
                    }
                    mediaSession.setPlaybackState(stateBuilder.build());
                }

                CastMedia mediaInfo = session.media;
                {
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                    String title;
                    if (mediaInfo != null) {
                        String titleField = mediaInfo.title;
                        if (titleField != null) {
                            // A blank title falls back to a fixed string resource, the
                            // same rule buildNotification applies.
                            title = !StringUtils.isBlank(titleField) ? titleField : null;
                            if (title == null) {
                                title = BaseApplication.context.getString(NPFog.d(2138596481));
                            }
                        } else {
                            title = BaseApplication.context.getString(NPFog.d(2138596481));
                        }
                    } else {
                        title = BaseApplication.context.getString(NPFog.d(2138596481));
                    }
                    builder.putString("android.media.metadata.TITLE", title);
                    // The artist field carries the device name, so controllers show where the
                    // media is playing.
                    builder.putString("android.media.metadata.ARTIST", session.device.name);
                    mediaSession.setMetadata(builder.build());
                }

                // The session is activated only after its state and metadata are set.
                mediaSession.setActive(true);
            }
        }

        // The notification is posted again only while foreground. Reusing id 3237 replaces the
        // foreground notification instead of adding a new one.
        if (this.isForeground) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = this.buildNotification(session);
            notificationManager.notify(3237, notification);
        }
    }

    /**
     * Builds the transport notification for a session, which may be null. If the "send_to_tv"
     * channel does not exist yet, it is created with low importance first.
     */
    public final Notification buildNotification(DlnaCast.Session session) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("send_to_tv");
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("send_to_tv", BaseApplication.context.getString(R.string.send_to_tv), notificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        String deviceName = session != null && session.device != null ? session.device.name : null;
        // An empty name keeps the format call from inserting the word "null".
        if (deviceName == null) deviceName = "";

        // Ordinal 1 is Playing, ordinal 2 is Paused
        int stateOrdinal = session != null && session.state != null ? session.state.ordinal() : -1;
        String textString;
        // Ordinal 2 uses the paused text and ordinal 0 the sending text. Every other value,
        // including -1 when there is no session, uses the playing text.
        switch (stateOrdinal) {
            case 2: {  // Paused
                textString = String.format(BaseApplication.context.getString(R.string.send_to_tv_paused), deviceName);
                break;
            }
            case 0: {
                textString = String.format(BaseApplication.context.getString(R.string.send_to_tv_sending), deviceName);
                break;
            }
            default: {
                textString = String.format(BaseApplication.context.getString(R.string.send_to_tv_playing), deviceName);
                break;
            }
        }

        CastMedia mediaInfo = session != null ? session.media : null;
        String titleString;
        // A null or blank media title falls back to the send_to_tv string.
        if (mediaInfo != null) {
            String titleField = mediaInfo.title;
            if (titleField != null) {
                titleString = !StringUtils.isBlank(titleField) ? titleField : null;
                if (titleString == null) {
                    titleString = BaseApplication.context.getString(R.string.send_to_tv);
                }
            } else {
                titleString = BaseApplication.context.getString(R.string.send_to_tv);
            }
        } else {
            titleString = BaseApplication.context.getString(R.string.send_to_tv);
        }

        PendingIntent pendingIntent = null;
        {
            // Tapping the notification opens the app's launch activity. If the package has no
            // launch intent, the notification has no tap action.
            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            if (launchIntent != null) {
                pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }

        Notification notification;
        {
            NotificationBuilder builder = new NotificationBuilder(this, "send_to_tv");
            {
                NotificationBuilder builder2 = builder;
                builder2.notification.icon = R.drawable.ic_cast_notification;
                builder2.contentTitle = NotificationBuilder.clampText(titleString);
                builder2.contentText = NotificationBuilder.clampText(textString);
                // The notification cannot be swiped away and repeated updates do not alert again.
                builder2.addFlags(Notification.FLAG_ONGOING_EVENT);
                builder2.addFlags(Notification.FLAG_ONLY_ALERT_ONCE);
                builder2.showWhen = false;
                builder2.groupKey = "transport";
                builder2.color = 1;
                builder2.contentIntent = pendingIntent;
            }

            MediaSessionCompat mediaSession = this.mediaSession;
            if (mediaSession != null) {
                MediaNotificationStyle style = new MediaNotificationStyle();
                style.sessionToken = mediaSession.getSessionToken();
                // Only the first action appears in the compact view. That is pause or resume when
                // the state is Playing or Paused, and otherwise stop, because stop is always added
                // last.
                style.compactActions = new int[]{0};
                builder.setStyle(style);
            }

            // Each button's PendingIntent sends its action string to this service, and
            // onStartCommand dispatches it to the active session. Each button also uses its own
            // request code.
            int state = session != null && session.state != null ? session.state.ordinal() : -1;
            switch (state) {
                case 1: {  // Playing
                    Context context = BaseApplication.context;
                    int id = 2;
                    int requestCode = id;
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                    String label = context.getString(R.string.send_to_tv_pause);;

                    Intent intent = new Intent(this, CastService.class).setAction("pause");
                    builder.addAction(0, PendingIntent.getService(this, requestCode, intent, flags), label);
                    break;
                }
                case 2: {  // Paused
                    Context context = BaseApplication.context;
                    int id = 1;
                    int requestCode = id;
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                    String label = context.getString(R.string.send_to_tv_resume);;

                    Intent intent = new Intent(this, CastService.class).setAction("resume");
                    builder.addAction(0, PendingIntent.getService(this, requestCode, intent, flags), label);
                    break;
                }
                default: {
                    break;
                }
            }

            {
                // The stop button is added in every state, so the notification always has at least
                // one action.
                Context context = BaseApplication.context;
                int requestCode = 3;
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                String label = context.getString(R.string.send_to_tv_stop);;

                Intent intent = new Intent(this, CastService.class).setAction("stop");
                builder.addAction(0, PendingIntent.getService(this, requestCode, intent, flags), label);
            }

            notification = builder.build();
        }

        return notification;
    }

    static {
        defaultFlags = 0;
    }

}
