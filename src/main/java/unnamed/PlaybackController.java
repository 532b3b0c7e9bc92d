/*
 * Holds the player screen's playback state: the channel, the mode (0 live, 1 archive, anything
 * else a standalone item), the current item, the breadcrumb and the last engine snapshot. It
 * answers the HUD's questions about position, offset, seeking and advancing. setPlayback is the
 * one place a new playback is stored: it resets the per-playback fields and reports whether the
 * session changed. loadFromIntent builds that call's arguments from an Intent, and resolveStream
 * and formatTitle turn the stored channel and item into a program entry or a provider string.
 * PlayerViews lazily owns the video container and surfaces, and StreamLauncher runs parental and
 * account checks, then picks the external player or posts to this app's player.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.view.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.ui.SubtitleView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.ActivityRegistry;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingServer;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.SafeVideoView;

public final class PlaybackController {
    public Bread breadcrumb;
    /**
     * Wall-clock ms, shifted by TaskUtils.retryDelay, of the last setPlayback; the archive restart
     * test in setPlayback measures against it.
     */
    public long deadline;
    /**
     * The flags of the last setPlayback; bit 4 there keeps previousSelection from being
     * overwritten.
     */
    public int flags;
    public final PlayerActivity activity;
    public Channel channel;
    public ListItem currentItem;
    public int errorCount;
    /** The screen lock: while set, keys other than unlock do nothing. */
    public boolean locked;
    /**
     * Not set anywhere in this class.
     */
    public DisplayModeHelper.CacheEntry eventCallbacks;
    public long startOffset;
    /**
     * Lazy holder of PlayerViews, so findViewById runs only on first use; setPlayback checks
     * isInitialized to avoid forcing it.
     */
    public final SynchronizedLazyImpl views;
    public boolean ready;
    public boolean buffering;
    public boolean seeking;
    /**
     * The live channel and breadcrumb left when setPlayback switched live playback to another
     * channel.
     */
    public KotlinPair<Channel, Bread> previousSelection;
    /**
     * A countdown that loadFromIntent sets to 3 and each setPlayback lowers by one, stopping at 0;
     * at 2 the next setPlayback always reports a change.
     */
    public int state;
    /**
     * 0 live, 1 archive, any other value a standalone item (isVod).
     */
    public int mode;
    public int pendingProgress;
    public ListItem pendingItem;
    public Integer pendingSeek;
    public PlayerLayerOverlayView.BufferingState overlayListener;
    public int retryCount;
    public double playbackSpeed = 1.0;
    /**
     * Replaced by the empty list on each setPlayback.
     */
    public List<? extends ListItem> queue;
    /** An action the player still owes its user (the player menu's entry shows while one waits); null: none. */
    public Action pendingAction;
    public LivePlaybackSession sessionState;
    /**
     * The engine's last live snapshot; null until one arrives and cleared by each setPlayback,
     * which makes the live checks fall back (offset 0, not seekable, near the edge).
     */
    public PlayerEngine.PositionSnapshot positionSnapshot;
    public SubtitleTrack subtitleTrack;
    /** The guide's current entry for the channel, built by resolveStream for live with no item. */
    public ListItem programSlot;
    /** Ms a seek has moved the timeline beyond the engine's own position (the seek HUD's first term); 0 until one does. */
    public long seekOffset;
    /** The programme playing, for the seek HUD; set with the playback (setPlayback). */
    public playback.ProgramInfo programInfo;
    /** The archive's timeline (its programme's start); null while live, where the HUD uses the clock. */
    public playback.TimeShift timeShift;

    /**
     * Starts in live mode (mode defaults to 0) with no item, an empty session and an empty queue.
     */
    public PlaybackController(Channel channel, PlayerActivity activity) {
        this.activity = activity;
        this.channel = channel;
        this.sessionState = new LivePlaybackSession(null);
        this.queue = EmptyList.INSTANCE;

        // Deferred because the activity's views may not exist yet when the controller is built.
        this.views = new SynchronizedLazyImpl<>(() -> new PlayerViews(activity));
    }


    public final Channel getChannel() {return channel;}

    /**
     * Passes false, so an ongoing item yields null instead of its own program.
     */
    public static ProgramEntry getCurrentStream(PlaybackController controller) {
        return controller.resolveStream(false);
    }

    public final PlayerActivity getActivity() {return activity;}

    /**
     * Archive reports the item's length and every other mode, VOD included, the snapshot's
     * position; a missing item or snapshot gives 0.
     */
    public final long getPosition() {return mode == 1 ? (currentItem != null ? currentItem.duration() : 0L) : (positionSnapshot != null ? positionSnapshot.position : 0L);}

    /**
     * The length the seek bar spans: the current item's length for archive, and the seekable
     * window of the last engine snapshot for live (the window PlayerHudUpdater clamps live seeks
     * to). Either is 0 when absent. It is the same value getPosition() gives.
     */
    public final long duration() {return getPosition();}

    /**
     * Despite its name it returns a URL or provider string: for archive the provider's playback
     * URL at the offset truncated to whole seconds (offsetMs 95,400 gives 95), otherwise a local
     * recording's URL if one applies, else the provider's title; null when no provider handles the
     * channel.
     */
    public final String formatTitle(long offsetMs) {

        String result;
        if (1 != mode) {
            String recordingUrl = null;
            // A live recording of this channel in progress is served locally
            if (ActivityRegistry.playerActivities.containsKey(channel.channelKey)) {
                Recording recording = RecordingRepository.findCurrentRecording(channel.channelKey);
                // Only an active recording of the Live kind is used; scheduled or finished ones
                // fall through to the provider.
                if (recording != null && recording.state.active && recording.kind == Recording.RecordingKind.Live) {
                    recordingUrl = RecordingServer.INSTANCE.getUrl(recording, true);
                }
            }

            if (recordingUrl != null) {
                return recordingUrl;
            }

            BaseProvider provider = ProviderRegistry.findHandler(channel);
            result = provider != null ? provider.getTitle(channel) : null;
        } else {
            BaseProvider provider = ProviderRegistry.findHandler(channel);
            // The item may be null here; the provider receives it as is.
            result = provider != null ? provider.getPlaybackUrl(channel, currentItem, (int) (offsetMs / 1000L)) : null;
        }

        return result;
    }

    public final boolean isArchive() {return this.mode == 1;}

    /**
     * The playback's offset for the seek HUD, in ms: live, how far the engine's position stands from
     * the live edge of its snapshot (negative behind it, 0 without a snapshot); otherwise the
     * position within the item.
     */
    public final long getOffset() {
        PlayerEngine engine = activity.player;
        if (engine == null) {
            return 0L;
        }
        if (isLive()) {
            PlayerEngine.PositionSnapshot pos = positionSnapshot;
            // Example: snapshot position 600,000 and engine at 540,000 give -60,000, a minute
            // behind the edge.
            return pos != null ? engine.getCurrentPosition() - pos.position : 0L;
        }
        return engine.getCurrentPosition();
    }

    /** Whether the player's engine is playing now (ready and not paused); false without one. */
    public final boolean isPlaying() {
        PlayerEngine engine = activity.player;
        return engine != null && engine.isPlaying();
    }

    /**
     * True without a snapshot; otherwise false only when the engine sits further behind the
     * snapshot position than the threshold.
     */
    public final boolean isNearLiveEdge() {
        PlayerEngine.PositionSnapshot pos = positionSnapshot;
        if (pos != null) {
            PlayerEngine player = activity.player;
            long currentPosition = player.getCurrentPosition();
            int qualityIndex = VideoResolutions.getPreferredHeight(false);
            // The threshold is the table entry for the preferred height, index clamped to 0..4,
            // plus 10,000 ms; with snapshot position 600,000 and threshold T, a position under
            // 600,000 - T is not near the edge.
            long threshold = VideoResolutions.BITRATE_TABLE[MathUtils.clamp(qualityIndex, 0, 4)] + 10000L;
            if (currentPosition < pos.position - threshold) {
                return false;
            }
        }
        return true;
    }

    public final boolean isLive() {return this.mode == 0;}

    /** Neither live (0) nor archive (1): an item played on its own, which PlayerPanelDialog gives direct transport actions like the archive. */
    public final boolean isVod() {return !isLive() && !isArchive();}

    /** Live playback, where the HUD's previous/next buttons switch channels (PlayerActivity.switchChannel). */
    public final boolean canSwitch() {return isLive();}

    /**
     * Live only, never on a favourite channel, only with a snapshot, and only while the
     * LIVE_SEEKING setting (default true) is on.
     */
    public final boolean isSeekable() {return mode == 0 && !channel.favorite && positionSnapshot != null && Prefs.LIVE_SEEKING.get(true);}

    /**
     * Called with a running tick count; outside live it is always false.
     */
    public final boolean shouldAdvance(long tick) {
        boolean result;
        if (!this.isLive()) {
            result = false;

        } else {
            ListItem item = currentItem;
            // With no current or no pending item, or once the current item has ended, every tick
            // answers true.
            if (item != null && pendingItem != null) {
                // The current item is still running: its start plus duration is not yet behind the
                // shifted clock.
                if (item.duration() + item.program.startTime >= System.currentTimeMillis() + TaskUtils.retryDelay) {
                    boolean matched;
                    // An ongoing current item fires once every ten ticks (9, 19, 29, ...).
                    if (item.isOngoing() && tick % 10L == 9L) {
                        matched = true;

                    } else {
                        matched = false;

                    }

                    if (matched) {
                        return true;
                    }

                    ListItem pending = pendingItem;
                    // An ongoing pending item fires once every hundred ticks (29, 129, ...); tick
                    // 29 also meets the ten-tick rule.
                    if (pending != null && pending.isOngoing() && tick % 100L == 29L) {
                        matched = true;

                    } else {
                        matched = false;

                    }

                    if (matched) {
                        return true;
                    }

                    return false;
                }
            }
            result = true;

        }
        return result;
    }

    public final boolean dispatchEvent(InputEvent2 event) {
        PlayerKeyHandler keyHandler = activity.keyHandler;
        // Returns whatever the key handler's performAction returns; no second argument is passed.
        return keyHandler.performAction(event, null);
    }

    /** The same as dispatchEvent (PlayerHolder's callers name it so). */
    public final boolean dispatch(InputEvent2 event) {
        return dispatchEvent(event);
    }

    /**
     * Stores a new playback and returns whether it counts as a new session; the caller's mode,
     * channel and item replace the stored ones.
     */
    public final boolean setPlayback(int mode, Channel channel, ListItem item, Bread breadcrumb, int flags, long startOffset) {
        // Remembered before the fields are overwritten, so it holds the channel being left.
        if (isLive() && !this.channel.equals(channel) && (flags & 4) != 4) {
            previousSelection = new KotlinPair<>(this.channel, this.breadcrumb);
        }

        boolean changed;
        // At state 2 the change test is skipped and the playback always counts as changed; a mode
        // switch does too.
        if (state != 2 && mode == this.mode) {
            Channel previousChannel = this.channel;
            // Archive needs the same channel, an equal item and an equal revision to count as
            // unchanged; other modes compare only the channel.
            if (mode == 1
                    ? channel.equals(previousChannel) && item != null && item.equals(currentItem) && item.getRevision() == currentItem.getRevision()
                    : channel.equals(previousChannel)) {
                changed = false;
            } else {
                changed = true;
            }
        } else {
            changed = true;
        }

        // Runs after the change test, so the test sees the state left by the previous call:
        // loadFromIntent's 3 becomes 2 here, and the following call then counts as changed.
        switch (this.state) {
            case 1:
                this.state = 0;
                break;
            case 2:
                this.state = 1;
                break;
            case 3:
                this.state = 2;
                break;
            default:
                break;
        }

        // Example: deadline 10,000 and a repeat at 10,400 gives 400, under 1,000, so changed; a
        // repeat at 11,500 is unchanged.
        if (mode == 1 && this.mode == 1 && channel.equals(this.channel) && item != null && item.equals(currentItem) && item.getRevision() == currentItem.getRevision()) {
            // The same archive item counts as changed only within a second of the last start
            changed = System.currentTimeMillis() + TaskUtils.retryDelay - deadline < 1000L;
        }

        Bread resolvedCrumb;
        // A null breadcrumb on the same channel keeps the current one; this compares with
        // this.channel before it is overwritten below.
        if (breadcrumb == null && channel.equals(this.channel)) {
            resolvedCrumb = this.breadcrumb;
        } else {
            resolvedCrumb = breadcrumb;
        }

        this.mode = mode;
        this.channel = channel;
        this.currentItem = item;
        this.programInfo = item != null ? new playback.ProgramInfo(item.program) : null;
        // Only archive with an item gets a timeline; live and VOD leave it null.
        this.timeShift = mode == 1 && item != null ? new playback.TimeShift(item.program.startTime) : null;
        this.seekOffset = 0L;
        this.pendingItem = null;
        this.startOffset = startOffset;
        this.breadcrumb = resolvedCrumb;
        this.flags = flags;
        // Taken after the restart test above, which needs the previous value.
        this.deadline = System.currentTimeMillis() + TaskUtils.retryDelay;
        this.ready = false;
        this.overlayListener = null;
        this.queue = EmptyList.INSTANCE;
        this.pendingProgress = 0;
        this.retryCount = 0;
        this.errorCount = 0;
        this.positionSnapshot = null;
        // Only a new session drops the session state, subtitle track and overlay; an unchanged one
        // keeps them across the call.
        if (changed) {
            this.sessionState = new LivePlaybackSession(item != null ? item.program : null);

            this.subtitleTrack = null;
            // Clears the overlay only if the views already exist, so this does not create them
            // early.
            if (this.views.isInitialized()) {
                ((PlaybackController.PlayerViews) this.views.getValue()).getOverlayController().clear();
            }
        }

        return changed;
    }

    /**
     * Returns false, storing nothing but the state, when no channel is given and the intent's
     * channel key finds none.
     */
    public final boolean loadFromIntent(Intent intent, Channel channel) {
        // Set first so the setPlayback at the end steps it to 2, making the next setPlayback
        // report a change.
        state = 3;

        Channel resolvedChannel;
        if (channel == null) {
            resolvedChannel = ChannelListManager.findChannel(Analytics.channelStore, intent.getStringExtra("channel"));
            if (resolvedChannel == null) {
                return false;
            }
        } else {
            resolvedChannel = channel;
        }

        this.channel = resolvedChannel;
        String channelKey = resolvedChannel.channelKey;
        ListItem item;
        if (!intent.hasExtra("show_from")) {
            item = null;

        } else {
            // show_from and show_to are ms; a missing show_to makes the show zero length.
            long from = intent.getLongExtra("show_from", 0L);
            long to = intent.getLongExtra("show_to", from);
            String title = intent.getStringExtra("show_title");
            String showTitle = title != null ? title : "";
            int type = intent.getIntExtra("show_type", 0);
            if (type == 6) {
                // Type 6 builds the item from seconds directly, without a ProgramEntry or season
                // and episode data.
                item = new ListItem((int) (from / 1000L), showTitle, (int) (to / 1000L), channelKey);
                item.kind = type;
            } else {
                ProgramEntry entry = new ProgramEntry(from, to, channelKey);
                entry.title = showTitle;
                entry.seasonNumber = intent.getIntExtra("show_season", 0);
                entry.episodeNumber = intent.getIntExtra("show_episode", 0);
                entry.episodeTitle = intent.getStringExtra("show_episode_name");
                item = new ListItem(entry, true);

                // With type 0 the ListItem keeps the type its constructor chose.
                if (type != 0) {
                    item.kind = type;
                }
            }
        }

        this.currentItem = item;
        if (item != null) {
            // A stale item gets a background refresh scheduled for the resolved channel.
            ListItem refreshItem = item.stale ? item : null;
            if (refreshItem != null) {
                Channel currentChannel = this.channel;
                TaskUtils.schedule2(new TaskInvoker2(refreshItem, 11, currentChannel));
            }
        }

        this.pendingItem = null;
        this.breadcrumb = (Bread) intent.getParcelableExtra("bread");
        // The extra holds a Boolean: true is live, false archive.
        Boolean modeLive = (Boolean) intent.getSerializableExtra("mode");
        // Without an explicit mode, a show in the intent means archive playback
        this.mode = (modeLive == null ? currentItem == null : modeLive.booleanValue()) ? 0 : 1;

        // The shift extra is in seconds: 90 becomes 90,000 ms of start offset.
        long shift = intent.getIntExtra("shift", 0) * 1000L;
        int intentFlags = intent.getIntExtra("flags", 0);
        // Mode, channel and item were just stored, so the change test compares them with
        // themselves; the call mainly resets the per-playback fields.
        setPlayback(this.mode, this.channel, this.currentItem, this.breadcrumb, intentFlags, shift);
        return true;
    }

    /**
     * Returns a program entry for the stored item, or null when none applies.
     */
    public final ProgramEntry resolveStream(boolean allowFallback) {
        ListItem item = currentItem;
        Channel channel = this.channel;
        // Live with no item takes the guide's entry for the channel and stores it in programSlot,
        // not in currentItem.
        if (isLive() && item == null) {
            item = ChannelListManager.createGuideItem(Analytics.channelStore, this.channel, false, 0L, 4);
            programSlot = item;
        }

        ProgramEntry resolved;
        // A finished item resolves through CommonUtils, but a stale one yields null.
        if (item != null && !item.isOngoing()) {
            ProgramEntry entry = CommonUtils.resolveEntry(channel, item);
            if (!item.stale) {
                resolved = entry;
                return resolved;
            }
        } else if (allowFallback && item != null) {
            return item.program;
        }

        resolved = null;
        return resolved;
    }

    /**
     * The player's views, found in the activity on creation; surfaces are kept through weak
     * references, so a collected one reads as absent.
     */
    public static final class PlayerViews {
        public final FrameLayout container;
        public final SubtitleView subtitleView;

        public WeakReference<SurfaceView> previousSurface;
        public WeakReference<SurfaceView> extraSurface;
        public WeakReference<SurfaceView> mainSurface;
        public SafeVideoView videoView;
        public View playerOverlay;

        public final SynchronizedLazyImpl overlayHolder;
        public final Activity activity;

        public PlayerViews(Activity activity) {

            this.activity = activity;
            this.container = (FrameLayout) activity.findViewById(NPFog.d(2137091086));
            this.subtitleView = (SubtitleView) activity.findViewById(NPFog.d(2137092197));

            // Created on first getOverlayController call, bound to the subtitle view.
            this.overlayHolder = new SynchronizedLazyImpl<>(() -> new OverlayController(this.subtitleView));
        }

        /**
         * Reuses the main surface while its reference still holds it; otherwise adds a new one to
         * the container and records it as the main surface.
         */
        public final SurfaceView getOrCreateSurface() {
            SurfaceView existing;
            if (mainSurface != null && (existing = mainSurface.get()) != null) {
                return existing;
            } else {
                SurfaceView surfaceView = new SurfaceView(activity);
                // The surface fills the container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Centered
                params.gravity = Gravity.CENTER;
                container.addView(surfaceView, params);
                mainSurface = new WeakReference<>(surfaceView);
                return surfaceView;
            }
        }

        /**
         * Removes the previous and extra surfaces from the container and drops their references;
         * the main surface stays.
         */
        public final void clearSurfaces() {
            ViewGroup parent = container;
            if (previousSurface != null) {
                SurfaceView previous = previousSurface.get();
                if (previous != null) {
                    parent.removeView(previous);
                }
            }

            this.previousSurface = null;
            if (extraSurface != null) {
                SurfaceView extra = extraSurface.get();
                if (extra != null) {
                    parent.removeView(extra);
                }
            }

            this.extraSurface = null;
        }

        public final OverlayController getOverlayController() {return (OverlayController) this.overlayHolder.getValue();}
    }
    /** The launcher, as an object for the callers that reach it so. */
    public static final StreamLauncher streamLauncher = new StreamLauncher();

    public static final class StreamLauncher {

        /**
         * Each of flag bits 8, 32, 64, 128 and 256 cancels one argument; bit 512 picks launch
         * option 0 instead of 1.
         */
        public static void launch(Activity activity, int mode, Channel channel, ListItem item, Bread breadcrumb, long startOffset, Map properties, boolean finishCurrent, boolean skipCheck, int flags) {
            // Example: flags 40 (8 + 32) launch with no item and a start offset of 0.
            ListItem actualItem = (flags & 8) != 0 ? null : item;
            long actualStartOffset = (flags & 32) != 0 ? 0L : startOffset;
            Map actualProperties = (flags & 64) != 0 ? null : properties;
            boolean actualFinishCurrent = (flags & 128) != 0 ? false : finishCurrent;
            boolean actualSkipCheck = (flags & 256) != 0 ? false : skipCheck;
            int launchOption = (flags & 512) != 0 ? 0 : 1;
            // A null or finishing activity launches nothing.
            if (activity != null && !activity.isFinishing()) {

                if (channel.isProtected()) {
                    // A protected channel continues only after the PIN check, which runs the same
                    // launch in its callback.
                    DialogHelper.checkParentalPin(activity, 1, true, () -> {
                        launchUnlocked(activity, mode, channel, actualItem, breadcrumb, actualStartOffset, actualProperties,
                                actualFinishCurrent, actualSkipCheck, launchOption);
                        return UnitObject.instance;
                    });
                    return;
                }

                launchUnlocked(activity, mode, channel, actualItem, breadcrumb, actualStartOffset, actualProperties,
                        actualFinishCurrent, actualSkipCheck, launchOption);
            }
        }

        /**
         * The launch after the parental code: the account notice, then the choice between the
         * external player and this app's player. The PIN prompt's continuation starts here too.
         */
        public static void launchUnlocked(Activity activity, int mode, Channel channel, ListItem actualItem, Bread breadcrumb,
                long actualStartOffset, Map actualProperties, boolean actualFinishCurrent, boolean actualSkipCheck, int launchOption) {
            // skipCheck bypasses the account notice; choosing its ignore option re-enters with it
            // set so the notice is not shown again.
            if (!actualSkipCheck) {
                BaseProvider provider = ProviderRegistry.findHandler(channel);
                if (provider != null) {
                    Integer expiryTime = provider.getAccountInfo().expiryTime;
                    if (expiryTime != null) {
                        // Half of the current epoch seconds, not a duration: the notice shows only
                        // for an expiry between it and now.
                        int halfDuration = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) / 2;
                        int nowSeconds = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L);
                        int expiry = expiryTime;
                        // Example: now 2,000 s gives the window 1,000 to 1,999; an expiry of 2,000
                        // or later, or under 1,000, launches without the notice.
                        if (halfDuration <= expiry && expiry < nowSeconds) {
                            OptionSheet sheet = new OptionSheet(14, null, BaseApplication.instance.getString(R.string.provider_reports_sub_expired), false);
                            OptionSheet.addSummary(sheet, BaseApplication.instance.getString(R.string.error_stream_not_reachable_no_resource), null, 2);

                            String ignoreLabel = BaseApplication.instance.getString(R.string.btn_ignore);
                            long timeout = (long) ResourceUtils.multiply(20, 1000.0);
                            // The ignore option carries a timeout built from 20 and 1000.0.
                            OptionSheet.addOption(sheet, ignoreLabel, null, null, false, false, null, null, null, null, null, null, false, null, new TimeoutMs(timeout), false, null, null, null, () -> {
                                // Ignoring the notice goes on with the launch, without the check.
                                launchUnlocked(activity, mode, channel, actualItem, breadcrumb, actualStartOffset, actualProperties, actualFinishCurrent, true, launchOption);
                                return UnitObject.instance;
                            }, 507902);

                            OptionSheet.addOption(sheet, BaseApplication.instance.getString(R.string.reload_data), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ThunkRunner(provider, 8, activity), 524286);
                            // The launch stops here; only the ignore option resumes it.
                            sheet.show(activity);
                            return;
                        }
                    }
                }
            }

            // Decide whether the stream goes to an external player
            boolean external;
            // An "ext" attribute always sends the channel to the external player.
            if (channel.getAttribute("ext") != null) {
                external = true;
            } else if (!Prefs.IGNORE_CHANNEL_PLAYER.get(true) && SettingsApplier.getCodecPreference(channel) == 4) {
                external = true;
            } else {
                Map codecPlayers = Prefs.codecMap.getValue();
                String codecKey = null;
                ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProviderFor(channel);
                if (entry != null) {
                    ThreadSafeCache<String, String> attributes = entry.attributes;
                    if (attributes != null) {
                        codecKey = attributes.get("cdc");
                    }
                }
                KotlinPair preference = (KotlinPair) codecPlayers.get(codecKey);
                // Either the preference stored for the provider's "cdc" codec key or the global
                // player type set to 4 selects the external player.
                if ((preference == null || ((Number) preference.first).intValue() != 4) && Prefs.PLAYER_TYPE.getInt() != 4) {
                    external = false;
                } else {
                    external = true;
                }
            }

            Category category = breadcrumb.resolveSource();
            // The breadcrumb's source category wins over the channel's own; the last argument is
            // true only for live in this app's player.
            LifecycleDispatcher.notifyLoaded(channel, category == null ? channel.category : category, actualItem, mode == 0 && !external);
            if (external) {
                boolean live = mode == 0;
                // The external launch runs on Analytics' async path; the activity is finished
                // right after if asked.
                Analytics.runAsync(Analytics.INSTANCE, new DeferredAction2(actualItem, channel, live, activity));
                if (actualFinishCurrent) {
                    activity.finish();
                }
            } else {
                long delay = Integer.valueOf(-1).longValue();
                // The launcher is posted to the main handler, so it runs after the current
                // main-thread work.
                PlayerLauncher2 launcher = new PlayerLauncher2(activity, mode, channel, actualItem, breadcrumb, actualStartOffset, launchOption, actualProperties, actualFinishCurrent);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(launcher);
                    return;
                }
                TaskUtils.mainHandler.getValue().postDelayed(launcher, delay);
            }
        }

    }


}
