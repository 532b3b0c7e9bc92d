package studio.daldefen.ottnavigator;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArraySet;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import unnamed.Analytics;
import unnamed.ArchiveTriple;
import unnamed.BaseActivity;
import studio.daldefen.ottnavigator.ui.Bread;
import unnamed.Channel;
import unnamed.ChannelRepository;
import unnamed.ExoPlaybackSource;
import unnamed.SynchronizedLazyImpl;
import unnamed.PlayerState;
import unnamed.MainThreadHandler;
import unnamed.ListItem;
import unnamed.PipController;
import unnamed.PlaybackController;
import unnamed.PlaybackProgressTicker;
import unnamed.PlayerEngine;
import unnamed.PlayerHudUpdater;
import unnamed.InputEvent2;
import unnamed.PlayerKeyHandler;
import unnamed.QuickSwitchUpdateTask;
import unnamed.Prefs;
import unnamed.SeekPointFinder;
import unnamed.SeekingState;
import unnamed.StreamLinkTask;
import unnamed.KtFunction1;
import unnamed.TaskUtils;
import unnamed.VideoPlayerController;
import unnamed.VideoViewPlayer;
import unnamed.VlcFactory;
import unnamed.VlcPlayer;

/**
 * The live player. It is started by {@link unnamed.PlayerLauncher2} with the channel key in
 * "channel", live or archive in "mode", an archive show in "show_from", "show_to", "show_title",
 * "show_season", "show_episode", "show_episode_name" and "show_type", the category crumb in
 * "bread", a start shift in seconds in "shift" and launch flags in "flags". It plays through one
 * {@link PlayerEngine} at a time, chosen from the codec setting, keeps the HUD and overlay up to
 * date, hands keys to {@link PlayerKeyHandler} and retries a failing stream a few times.
 */
public class PlayerActivity extends BaseActivity {
    /** No launch flags. */
    public static final int DEFAULT_FLAGS = 0;
    /** How often a failing stream is started again before the error is shown. */
    public static final int MAX_RETRIES = 3;
    /** How long the HUD stays up without input. */
    public static final long HUD_TIMEOUT_MS = 5000L;
    /** How many live players are open. */
    public static int state;

    /** A start of playback that is waiting for its stream link. */
    public interface PlaybackStartAction {
        void start(String url);
    }

    public PlaybackController playbackSession;
    /** The same controller, under the name some callers read. */
    public PlaybackController currentPlayback;
    public PlayerEngine player;
    /** The engine that plays, under the names some callers read; {@link #setEngine} keeps them equal. */
    public PlayerEngine engine;
    public PlayerEngine playerEngine;
    public PlayerHud hud;
    /** The activity's root view, over which the dim overlay goes. */
    public FrameLayout frameLayout;
    public PlayerLayerOverlayView overlayView;
    public PlayerLayerOverlayView overlay;
    public ChannelInfoQuickSwitchView quickSwitchView;
    public View viewEffectBlack;
    public PlayerKeyHandler keyHandler;
    /** The same key handler, as the overlays hand it actions (ActionCallback2 6). */
    public PlayerKeyHandler navigationHandler;
    public PlayerHudUpdater hudUpdater;
    public PlayerHudUpdater overlayUpdater;
    /** The live player's layout: the split layout on upright phones, else full screen. */
    public final PlayerState orientationController = new PlayerState(this);
    /**
     * Counts the time a live channel plays (PlayerHudUpdater adds 333 ms a tick) and, at 5 s, hands
     * the channel to its callback. Nothing in the tree arms it (sets its channel) or gives the
     * callback, so it stays idle.
     */
    public final SeekPointFinder playbackTracker = new SeekPointFinder((KtFunction1) null);
    public final SynchronizedLazyImpl chatHandler = new SynchronizedLazyImpl<>(() -> new PipController(this.playbackSession, this));
    /** The picture-in-picture controller, made on first use (the same lazy value as chatHandler). */
    public final SynchronizedLazyImpl pipController = chatHandler;
    public final SynchronizedLazyImpl pipLazy = chatHandler;
    public final SynchronizedLazyImpl hudHandler = new SynchronizedLazyImpl<>(() -> new MainThreadHandler(this));
    public final ConcurrentSkipListSet<Integer> activeKeys = new ConcurrentSkipListSet<>();
    /** The side panels that are open (1 the menu). */
    public final Set<Integer> activePanels = new CopyOnWriteArraySet<>();
    public PlaybackProgressTicker pendingRequest;
    public SeekingState seekingState;
    public long hudShowTime;
    public long nextActionTime;

    private static long now() {
        return System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    @Override
    public String screenName() {
        return "player";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state++;
        setContentView(R.layout.activity_player);
        this.frameLayout = (FrameLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        this.hud = (PlayerHud) findViewById(R.id.player_hud);
        this.overlayView = (PlayerLayerOverlayView) findViewById(R.id.player_overlay);
        this.overlay = this.overlayView;
        this.quickSwitchView = (ChannelInfoQuickSwitchView) findViewById(R.id.player_quick_switch);
        this.viewEffectBlack = findViewById(R.id.view_effect_black);
        this.playbackSession = new PlaybackController(null, this);
        this.currentPlayback = this.playbackSession;
        if (!this.playbackSession.loadFromIntent(getIntent(), null)) {
            Toast.makeText(this, R.string.error_channel_not_found, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        this.keyHandler = new PlayerKeyHandler(this.playbackSession, this);
        this.navigationHandler = this.keyHandler;
        this.hudUpdater = new PlayerHudUpdater(this.playbackSession, this);
        this.overlayUpdater = this.hudUpdater;
        startEngine();
        // The HUD, the quick channel switch and the overlay's info view read the loaded playback and its engine (channel, programme, crumb).
        this.hud.bindState(this.playbackSession, this);
        this.hud.updateControls();
        this.quickSwitchView.playbackState = this.playbackSession;
        this.overlayView.player = this.playbackSession;
        resetInactivityTimers(true);
        ((MainThreadHandler) this.hudHandler.getValue()).post(this.hudUpdater);
    }

    @Override
    public void onStartHook() {
        this.orientationController.onConfigurationChanged(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.orientationController.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.playbackSession.loadFromIntent(intent, null)) {
            startEngine();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.setSuspended(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null && !isInPictureInPictureMode()) {
            this.player.setSuspended(true);
        }
    }

    @Override
    public void onDestroy() {
        state--;
        ((MainThreadHandler) this.hudHandler.getValue()).removeCallbacksAndMessages(null);
        releaseEngine();
        super.onDestroy();
    }

    /**
     * Runs the player action picked in the actions menu (PlayerKeyHandler kind 56 lists
     * Prefs.optionLabels, whose keys are InputEvent2.key; DispatchTask2 kind 8 hands the key here).
     */
    public void handleInput(String key) {
        if (this.keyHandler == null || key == null) {
            return;
        }
        for (unnamed.InputEvent2 action : unnamed.InputEvent2.values()) {
            if (key.equals(action.key)) {
                this.keyHandler.performAction(action, null);
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.activeKeys.add(keyCode);
        if (this.keyHandler != null && this.keyHandler.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        this.activeKeys.remove(keyCode);
        if (this.keyHandler != null && this.keyHandler.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The engine the channel's own codec (unless channel players are ignored), else the codec
     * setting asks for: 1 ExoPlayer, 3 libVLC where the device has it, 6 the built-in DASH player,
     * anything else the system's VideoView.
     */
    public PlayerEngine createEngine() {
        int type = Prefs.IGNORE_CHANNEL_PLAYER.get(true) ? 0 : unnamed.SettingsApplier.getCodecPreference(this.playbackSession.channel);
        if (type == 0) {
            type = Prefs.codecMode.getValue(true);
        }
        if (type == 0) {
            type = Prefs.codecModeFallback.getValue(true);
        }
        if (type == 3 && !VlcFactory.isSupported()) {
            type = 1;
        }
        switch (type) {
            case 1:
                return new ExoPlaybackSource(this.playbackSession);
            case 3:
                return new VlcPlayer(this.playbackSession);
            case 6:
                return new VideoPlayerController(this.playbackSession, ((PlaybackController.PlayerViews) this.playbackSession.views.getValue()).container,
                        ((PlaybackController.PlayerViews) this.playbackSession.views.getValue()).getOrCreateSurface());
            default:
                return new VideoViewPlayer(this.playbackSession);
        }
    }

    /** Plays what the controller is set to, in a fresh engine when the old one can't. */
    public void startEngine() {
        PlaybackController session = this.playbackSession;
        if (this.player == null || !this.player.isCompatible(session)) {
            releaseEngine();
            setEngine(createEngine());
        }
        this.player.generation++;
        // The launcher hands a live channel on to this player without putting it in the recent
        // list (LifecycleDispatcher.notifyLoaded, its last argument): the player does.
        Analytics.channelManager.addRecent(session.channel);
        if (session.isLive()) {
            studio.daldefen.ottnavigator.recording.ActivityRegistry.register(this, session.channel.channelKey);
        }
        // The stream link is resolved off the main thread; a missing or unplayable one is reported
        // as the error, else this generation's engine starts it.
        PlayerEngine engine = this.player;
        TaskUtils.execute(new StreamLinkTask(engine, engine.generation, url -> {
            try {
                engine.initialize();
                engine.prepare(url);
            } catch (UnsupportedEncodingException e) {
                handlePlaybackError(e.getMessage(), false);
            }
        }));
    }

    public void releaseEngine() {
        PlayerEngine engine = this.player;
        setEngine(null);
        if (engine != null) {
            engine.release();
        }
    }

    private void setEngine(PlayerEngine engine) {
        this.player = engine;
        this.engine = engine;
        this.playerEngine = engine;
    }

    public PlayerEngine getActivePlayer() {
        return this.player;
    }

    public PlayerEngine getPlayer() {
        return this.player;
    }

    /** the overlay image choice (Prefs.overlayImage) the player shows now; ActionInvoker 28 sets it */
    public long overlayImage;

    public void setOverlayImage(long choice) {
        this.overlayImage = choice;
    }

    public PlayerLayerOverlayView getOverlayView() {
        return this.overlayView;
    }

    /** The playback the overlay's seek HUD reads its offset from. */
    public PlaybackController getPlayback() {
        return this.playbackSession;
    }

    /** The overlay's HUD, which shows the seek offset (HudInfoView.showOffset). */
    public studio.daldefen.ottnavigator.ui.views.HudInfoView getProgressView() {
        return this.overlayView.hudInfo;
    }

    /** Whether keys act on playback: not while closing or while a side panel is open. */
    public boolean isControllable() {
        return !isFinishing() && this.activePanels.isEmpty();
    }

    public boolean isActive() {
        return !isFinishing() && !isDestroyed() && this.player != null && this.player.isActive();
    }

    /** Restarts the HUD's timer, and shows the HUD when {@code showHud} is set. */
    public void resetInactivityTimers(boolean showHud) {
        long t = now();
        this.nextActionTime = t + HUD_TIMEOUT_MS;
        if (showHud) {
            showHud();
        }
    }

    public void showHud() {
        this.hudShowTime = now();
        if (this.hud != null) {
            this.hud.setVisibility(View.VISIBLE);
        }
    }

    /** Brings HUD, overlay and clock up to date at once, without waiting for the updater's next tick. */
    public void updateHudVisibility() {
        if (this.hudUpdater != null && !isFinishing()) {
            this.hudUpdater.updateOverlay();
        }
    }

    public void setSeekingState(SeekingState seekingState) {
        this.seekingState = seekingState;
    }

    /**
     * The PICTURE_IN_PICTURE action (PlayerKeyHandler 9): drops the seek keys' pending seek and
     * goes into picture-in-picture as the VOD player does.
     */
    public void resetSeekingState() {
        setSeekingState(null);
        VodPlayer.enterPictureInPicture(this, this.player != null ? this.player.videoWidth : 0,
                this.player != null ? this.player.videoHeight : 0);
    }

    /** Seeks {@code deltaMs} from the playing position. */
    public void seekBy(long deltaMs) {
        if (this.player != null) {
            seekToPosition(this.player.getPosition() + deltaMs);
        }
    }

    /**
     * Archive: the show starts again from its catch-up address {@code positionMs} into it (the seek
     * keys hand the start offset, the played position and their own offset: PlayerHudUpdater).
     */
    public void seekArchiveTo(long positionMs) {
        PlaybackController playback = this.playbackSession;
        startPlaybackWithDefaults(this, 1, playback.currentItem, playback.channel, playback.breadcrumb, playback.flags, Math.max(0L, positionMs), true, 0);
    }

    public void seekToPosition(long positionMs) {
        if (this.player != null) {
            this.player.seekTo(Math.max(0L, positionMs));
            resetInactivityTimers(true);
        }
    }

    /** Plays the next ({@code forward}) or the previous channel of the category the player came from. */
    public void switchChannel(boolean forward) {
        // The quick switch steps from the channel chosen last (or the playing one) through its
        // category's visible channels, wrapping at both ends, and shows it with the two channels on
        // either side; its pending switch starts the chosen channel after the channel-info delay,
        // or at once on OK.
        ChannelInfoQuickSwitchView view = this.quickSwitchView;
        ArchiveTriple<Channel, Integer, List<Channel>> step = view.findAdjacentChannel(forward);
        if (step == null) {
            return;
        }
        view.hideQuickSwitch(false);
        Channel target = step.first;
        int index = step.second;
        List<Channel> visible = step.third;
        int size = visible.size();
        view.selectedChannel = target;
        view.lastPosition = index;
        view.lastTimestamp = now();
        ChannelInfoQuickSwitchView.QuickSwitchViews views = (ChannelInfoQuickSwitchView.QuickSwitchViews) view.views.getValue();
        views.nameView.setText(target.displayName());
        // Channel.number holds the provider's id; the number is the one the channel list shows.
        views.numberView.setText(String.valueOf(ChannelRepository.getChannelNumber$default(Analytics.channelRepository, target, view.resolveCategory(), 4)));
        Channel[] around = new Channel[4];
        ChannelInfoQuickSwitchView.ChannelItemHolder[] holders = {views.leftItem, views.centerItem, views.rightItem, views.farItem};
        for (int i = 0; i < 4; i++) {
            int offset = i < 2 ? i - 2 : i - 1;
            // The far ones only when the list holds them apart from the near ones.
            around[i] = size > 4 || Math.abs(offset) == 1 ? visible.get(((index + offset) % size + size) % size) : null;
            holders[i].titleView.setText(around[i] != null ? around[i].displayName() : null);
        }
        view.pendingSwitch = view.new PendingSwitch(target);
        ((MainThreadHandler) this.hudHandler.getValue()).postDelayed(view.pendingSwitch, Prefs.channelInfoTimeout.getNumber(true));
        view.setVisibility(View.VISIBLE);
        TaskUtils.schedule2(new QuickSwitchUpdateTask(around[0], around[1], target, around[2], around[3], view, index));
    }

    /**
     * A stream ended ({@code ended}) or failed with {@code message}. An archive show that ended
     * goes on live; a live stream is started again, up to {@link #MAX_RETRIES} times in a row,
     * before the error is shown.
     */
    public void handlePlaybackError(String message, boolean ended) {
        if (isFinishing()) {
            return;
        }
        PlaybackController session = this.playbackSession;
        if (ended && session.isArchive()) {
            startPlaybackWithDefaults(this, 0, null, session.channel, session.breadcrumb, 0, 0L, false, 112);
            return;
        }
        session.errorCount++;
        if (session.errorCount <= MAX_RETRIES) {
            session.retryCount++;
            ((MainThreadHandler) this.hudHandler.getValue()).postDelayed(this::startEngine, 1000L * session.errorCount);
            return;
        }
        String text = message != null ? message : getString(R.string.error_stream_not_reachable_no_resource);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        releaseEngine();
    }

    /** The overlay's name for handlePlaybackError (a buffering timeout, for one). */
    public void onPlaybackFailure(String message, boolean ended) {
        handlePlaybackError(message, ended);
    }

    /**
     * After a command from the overlay's touch zones: the HUD's timer restarts (the HUD shows
     * when {@code showHud} is set) and HUD, overlay and clock are brought up to date.
     */
    public void updateControls(boolean showHud) {
        resetInactivityTimers(showHud);
        updateHudVisibility();
    }

    /** The gravity named by the intent's "gravity" extra ("left", "right", "top", "bottom"), else centre. */
    public static int parseGravity(Intent intent) {
        return parseGravity(intent != null ? intent.getStringExtra("gravity") : null);
    }

    /** The gravity a name gives ("left", "right", "top", "bottom"), else centre. */
    public static int parseGravity(String name) {
        if (name == null) {
            return Gravity.CENTER;
        }
        switch (name) {
            case "left":
                return Gravity.START;
            case "right":
                return Gravity.END;
            case "top":
                return Gravity.TOP;
            case "bottom":
                return Gravity.BOTTOM;
            default:
                return Gravity.CENTER;
        }
    }

    /**
     * Plays {@code item} (archive, mode 1) or {@code channel} live (mode 0) in {@code activity}.
     * {@code defaults} marks the arguments left out: 16 the flags, 32 the offset, 64 the restart.
     * Nothing restarts when the same thing is asked for again, unless {@code restart} is set.
     */
    public static void startPlaybackWithDefaults(PlayerActivity activity, int mode, ListItem item, Channel channel, Bread breadcrumb,
                                                 int flags, long offsetMs, boolean restart, int defaults) {
        if ((defaults & 16) != 0) {
            flags = 0;
        }
        if ((defaults & 32) != 0) {
            offsetMs = 0L;
        }
        if ((defaults & 64) != 0) {
            restart = false;
        }
        if (activity == null || activity.isFinishing() || channel == null) {
            return;
        }
        boolean changed = activity.playbackSession.setPlayback(mode, channel, item, breadcrumb, flags, offsetMs);
        if (changed || restart) {
            activity.startEngine();
        }
        // The HUD shows the channel now playing (its name, number and logo).
        if (changed && activity.hud != null) {
            activity.hud.updateControls();
        }
        activity.resetInactivityTimers(true);
    }

    public static void startPlaybackWithDefaults$default(PlayerActivity activity, int mode, ListItem item, Channel channel, Bread breadcrumb,
                                                         int flags, long offsetMs, boolean restart, int defaults) {
        startPlaybackWithDefaults(activity, mode, item, channel, breadcrumb, flags, offsetMs, restart, defaults);
    }

    public static void launch(PlayerActivity activity, int mode, ListItem item, Channel channel, Bread breadcrumb,
                              int flags, long offsetMs, boolean restart, int defaults) {
        startPlaybackWithDefaults(activity, mode, item, channel, breadcrumb, flags, offsetMs, restart, defaults);
    }

    public static void startPlayback(PlayerActivity activity, int mode, ListItem item, Channel channel, Bread breadcrumb,
                                     int flags, long offsetMs, boolean restart, int defaults) {
        startPlaybackWithDefaults(activity, mode, item, channel, breadcrumb, flags, offsetMs, restart, defaults);
    }

    public static void playChannel(PlayerActivity activity, int mode, ListItem item, Channel channel, Bread breadcrumb,
                                   int flags, long offsetMs, boolean restart, int defaults) {
        startPlaybackWithDefaults(activity, mode, item, channel, breadcrumb, flags, offsetMs, restart, defaults);
    }

    /** Shows the HUD again after the activity came back to front; with {@code restart} the stream restarts. */
    public static void refresh(PlayerActivity activity, boolean restart) {
        if (restart) {
            activity.startEngine();
        }
        activity.resetInactivityTimers(true);
    }

    /** The stream is about to stop; with {@code restartPlayer} it starts again right away. */
    public static void onPlaybackStopping(PlayerActivity activity, boolean restartPlayer) {
        activity.releaseEngine();
        if (restartPlayer && !activity.isFinishing()) {
            activity.startEngine();
        }
    }
}
