/*
 * Runs the video-on-demand player screen. It builds the local player, loads the item named by the
 * activity's intent, and hands playback to a cast session and back through castCallbacks.
 * PlaybackState holds what is playing: item, URL, source queue, failed URLs and subtitle request;
 * nearly every method reads it through the state field. processAction maps each input event's
 * ordinal to seeking, speed, volume, aspect, lock and menu actions. PeriodicUpdater reposts itself
 * every second; it saves progress, opens the next-episode prompt, runs the sleep timer and starts
 * or stops the 333 ms SubtitleUpdater that draws external subtitles, while PlayerViews owns the
 * widgets and their fading HUD bars.
 */
package studio.daldefen.ottnavigator;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Layout;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import appnovatica.stbp.R;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.ui.SubtitleView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import np.NPFog;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.CastResource;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;
import studio.daldefen.ottnavigator.integration.player.PlaybackController;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.ListScreen;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

import unnamed.Action;
import unnamed.VodItem;
import unnamed.ActionDispatcher4;
import unnamed.ActionRunnable;
import unnamed.ActionTask;
import unnamed.ActionWrapper;
import unnamed.ActivityNavigator;
import unnamed.AdComponentFactory;
import unnamed.AnalyticsTrackers;
import unnamed.AppServices;
import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.Assertions;
import unnamed.AttrValueRange;
import unnamed.BaseActivity;
import unnamed.BaseProvider;
import unnamed.BitmapConfigs;
import unnamed.BrightnessSeekListener;
import unnamed.CancelHandler;
import unnamed.CastBridge;
import unnamed.CastMedia;
import unnamed.ChangeEvent;
import unnamed.Channel;
import unnamed.ChannelQualityLabel;
import unnamed.Closeables;
import unnamed.CollectionSizes;
import unnamed.CollectionsUtil;
import unnamed.ConfigKeys2;
import unnamed.DateFormats;
import unnamed.DeferredAction14;
import unnamed.DeferredPanelUpdate;
import unnamed.DeferredTask;
import unnamed.DeferredTask3;
import unnamed.DeferredTask4;
import unnamed.DelayedPost;
import unnamed.DelegateAction;
import unnamed.DimOverlay;
import unnamed.DispatchAction;
import unnamed.DispatchLambda;
import unnamed.DrmAwareTrackSelector;
import unnamed.DrmSchemes;
import unnamed.EmptyList;
import unnamed.EventNames;
import unnamed.Factory;
import unnamed.ExoFormat;
import unnamed.FormatUtil;
import unnamed.GestureFactory;
import unnamed.GestureTouchListener;
import unnamed.HttpSource;
import unnamed.HudHideRunnable;
import unnamed.IdLookupTask;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.InputEvent2;
import unnamed.ItemTask;
import unnamed.JsonUtils;
import unnamed.LambdaAction;
import unnamed.LazyValue;
import unnamed.SynchronizedLazyImpl;
import unnamed.LifecycleDispatcher;
import unnamed.ListUtils;
import unnamed.LocaleUtil;
import unnamed.MainThreadHandler;
import unnamed.MediaSourceFactory;
import unnamed.MenuBuilder;
import unnamed.NextEpisodeCallback;
import unnamed.Objects2;
import unnamed.OptionSheet;
import unnamed.SearchLauncher;
import unnamed.KotlinPair;
import com.google.android.exoplayer2.ExoPlaybackException;
import unnamed.BuildFlags;
import com.google.android.exoplayer2.Player;
import unnamed.PlayerControls2;
import unnamed.PlayerLauncher;
import unnamed.PlayerLayoutController;
import unnamed.PlayerLayoutUtils;
import unnamed.PlayerState;
import unnamed.PlaylistChannelMatcher;
import unnamed.PrefKeys;
import unnamed.PreferencesProvider;
import unnamed.ProfileState;
import unnamed.ProgramEntry;
import unnamed.ProviderRegistry;
import unnamed.RecordingRequest;
import unnamed.EpgInfoDialog;
import unnamed.ResourceUtils;
import unnamed.ResultHolder;
import unnamed.ActionListener;
import unnamed.SettingsApplier;
import unnamed.SourceFallbackTask;
import unnamed.SpeedOverlay;
import unnamed.SpeedSteps;
import unnamed.SpeedUtils;
import unnamed.StringJoiner;
import unnamed.StringUtils;
import unnamed.SubtitleBuilder;
import com.google.android.exoplayer2.text.Cue;
import unnamed.SubtitleItem;
import unnamed.SubtitleTrack;
import unnamed.SubtitleStyler;
import unnamed.SwitchLambda3;
import unnamed.SwitchableCallback;
import unnamed.TaskUtils;
import unnamed.TextBuilders;
import unnamed.ThreadSafeCache;
import unnamed.TileAction;
import com.google.android.exoplayer2.Timeline;
import unnamed.TouchRouter;
import unnamed.TouchRouterAction;
import unnamed.PlayerFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import unnamed.UiUtils;
import unnamed.UnitObject;
import unnamed.UserAgentBuilder;
import unnamed.VideoResolutions;
import com.google.android.exoplayer2.video.VideoSize;
import unnamed.VideoSourceUtils;
import unnamed.VolumeSeekListener;
import unnamed.DisplayModeHelper;

/**
 * Keeps its whole state in public fields that other classes read and change directly, for example
 * the panel controller posts through controller.vodPlayer.uiHandler. The player object is null
 * until startPlayer and again after releasePlayer, so nearly every use checks it first.
 */
public final class VodPlayer {
    /**
     * The last external cue list drawn by SubtitleUpdater, which redraws only when a new list
     * differs from it. onCues and the stop path set it to null, so the next external list is
     * always drawn.
     */
    public List<SubtitleItem> subtitleCues;
    /**
     * True while the screen lock is on; processAction then consumes every event except UNLOCK and
     * shows the locked message instead of acting.
     */
    public boolean screenLocked;
    /**
     * Flipped by event ordinal 18 to hide or show the subtitle view; selectSubtitle sets it back
     * to false so newly chosen subtitles are visible.
     */
    public boolean controlsHidden;
    /**
     * The item autoSelectSubtitle last ran for, so the automatic choice is made at most once per
     * item even though it is called every second.
     */
    public VodItem lastSubtitleItem;
    /**
     * Set by loadMedia to the URL being loaded paired with 0.
     */
    public KotlinPair<String, Integer> resumeMarker;
    /**
     * Reset to 0 by loadMedia and again when the player first becomes ready.
     */
    public int trackChangeCount;
    /**
     * True while a cast session plays the item. The local player is released then, and
     * getPositionMs, seekTo, togglePlayPause and isPlaybackActive turn to the session first.
     */
    public boolean castMode;
    /**
     * Tracks to pick again after a reload. The listener's ready branch consumes them and sets this
     * back to null, so they apply once.
     */
    public VodVideoPair pendingTracks;
    /**
     * The sleep timer chosen on this screen, in minutes. While null, the sleepTimerDefault
     * preference applies; any value of 0 or below, such as -1, means no timer.
     */
    public Integer sleepTimerMinutes;
    public PlayerViews views;
    public PlaybackState state;
    /**
     * Posts the loops and delayed work here: the subtitle loop, the seek debounce, the speed
     * ticker, the countdown end and PeriodicUpdater itself.
     */
    public MainThreadHandler uiHandler;
    public MainActivity2 controller;
    /**
     * Null until startPlayer builds it and again after releasePlayer, so each use checks it or
     * runs through a null check.
     */
    public PlayerControls2 player;
    /**
     * Built together with the player; track overrides, forced-bitrate checks and key-error
     * recovery all go through it.
     */
    public DrmAwareTrackSelector trackSelector;
    /**
     * The current fast-forward or rewind step. While non-null, seekTicker moves the position by
     * the step's offset every 1030 ms; setting it to null ends that loop on its next tick.
     */
    public SpeedSteps playbackSpeed;
    /**
     * Display-mode cache passed into DisplayModeHelper.updateDisplayMode on each playing tick and
     * replaced with what it returns.
     */
    public DisplayModeHelper.CacheEntry frameStats;
    /**
     * Set by onVideoSizeChanged, only when both sides are positive; 0 before the first size event.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Set to the video size by onVideoSizeChanged; applyLayout and the display-mode update read
     * it.
     */
    public int displayWidth;
    public int displayHeight;
    /**
     * Time of the last load on the offset clock (currentTimeMillis plus TaskUtils.retryDelay). The
     * end branch, handleError and the next prompt treat the 10 s after it as a fresh load.
     */
    public long lastLoadTime;
    /**
     * Resume point in ms. handleError resumes here when an error hits a fresh load before 1 s of
     * play, and the end branch retries the item when this lies at or past the duration.
     */
    public long savedPosition;
    /**
     * Seconds actually played since the last report: PeriodicUpdater adds one per playing tick,
     * and saveProgress passes the total to the navigator and sets it to 0.
     */
    public int playedSeconds;
    /**
     * The item whose final save has run (saveProgress with bit 2 clear). Further saves and the
     * minute saves skip it until loadMedia or the next ready state clears it.
     */
    public VodItem lastSavedItem;
    /**
     * A pair of (item, next item). updateNextEpisodePrompt uses the next item only while the first
     * element is the item playing now.
     */
    public volatile KotlinPair<VodItem, VodItem> nextPrefetch;
    /**
     * The item for which DeferredTask4 was scheduled on its first ready state, so that task runs
     * once per item.
     */
    public VodItem shownNextItem;
    /**
     * The item whose next-episode prompt is open. It is set when the prompt opens and cleared when
     * the position moves more than 12 s before the end or loadMedia runs.
     */
    public VodItem promptedItem;
    /**
     * An item after which the screen closes: the end branch finishes the activity for it, and no
     * next prompt opens while it plays.
     */
    public VodItem finishItem;
    /**
     * The running SubtitleUpdater, or null. PeriodicUpdater creates one when a subtitle request
     * appears and cancels it when the request is gone; the updater also clears this itself when it
     * finds no request.
     */
    public SubtitleUpdater subtitleUpdater;
    public final VodPlayActivity activity;
    /**
     * Pixel width-to-height ratio from the video size event; 1.0 until the first event.
     */
    public double pixelAspect;
    /**
     * The area the picture is laid out in, from the rotation manager. onConfigurationChanged
     * replaces it only when both sides are positive.
     */
    public double surfaceWidth;
    public double surfaceHeight;
    /**
     * The resize mode passed to layoutPlacement. Event 6 cycles it through 1 to 6, and events 7
     * and 8 set it to 1 or 3.
     */
    public int aspectMode;
    public final VodPlayMenu menu;
    /** The track menu, under the name some callers read. */
    public final VodPlayMenu trackController;
    /** The track menu, as PlayerErrorReporter reads it for the sources' names. */
    public final VodPlayMenu trackNameProvider;
    /**
     * The last state the player listener reported, starting at 1. The listener compares against it
     * to run the ready work only on the first entry into state 3.
     */
    public int playerStatus;
    /**
     * Lets PlaybackController play, pause, close and describe this screen. It is registered when
     * local playback resumes after casting and stopped when casting starts.
     */
    public final PlaybackController.PlayerControl playerCallbacks;
    /**
     * Lets CastManager build the media to cast and tell this screen when casting starts and when
     * the session hands back.
     */
    public final CastManager.CastHost castCallbacks;
    /**
     * Time of the last user action on the offset clock. PeriodicUpdater's sleep timer counts from
     * it; processAction and togglePlayPause renew it.
     */
    public long lastInteractionTime;
    /** The key whose press a panel consumed, so that its release is consumed too. */
    public int consumedKeyCode;
    public long lastBackPressTime;
    /** Set once the user stopped playback, so that coming back doesn't start it again. */
    public boolean stopped;
    /** How far the seek keys pressed so far move the position, in ms; applied once they rest. */
    public long seekOffset;
    /** The default locale's ISO 639-2 code, found once for the subtitle choice. */
    public static String iso3Language;
    /** Counts the seek key bursts; only the last one's delayed seek runs. */
    public int seekGeneration;

    /**
     * Reads the target surface size and the resize mode, and builds the menu and both callback
     * objects. The player itself is not made here; startPlayer builds it later.
     */
    public VodPlayer(VodPlayActivity activity) {
        this.activity = activity;
        this.pixelAspect = 1.0;
        PlayerLayoutController wd = activity.rotationManager;
        this.surfaceWidth = ((Number) wd.getTargetSize(null).first).intValue();
        this.surfaceHeight = ((Number) wd.getTargetSize(null).second).intValue();
        String speedKey = PrefKeys.speedPref.stringValue(true);
        // aspectMode starts from the speedPref preference string as parsed by
        // PrefKeys.Helper.fromString.
        this.aspectMode = PrefKeys.Helper.fromString(speedKey);
        this.menu = new VodPlayMenu(activity, this);
        this.trackController = this.menu;
        this.trackNameProvider = this.menu;
        this.playerStatus = 1;
        this.playerCallbacks = new PlaybackController.PlayerControl() {
            // Toggles only while not playing, so a second play request does not pause.
            @Override
            public final void play() {
                if (!isPlaying()) {
                    VodPlayer.this.togglePlayPause();
                }
            }

            // Title: the item's info title when it is not blank, else the intent title, else an
            // empty string. Subtitle: the info's display title unless it is missing, blank or
            // equal to the title. Example: title "A" and display title "A" give a null subtitle.
            @Override
            public final PlaybackController.TrackInfo getInfo() {
                VodPlayer vod = VodPlayer.this;
                PlaybackState st = vod.state;
                VodItem item = (st == null ? null : st).item;
                String title;
                found: {
                    if (item != null) {
                        ProgramEntry entry = item.info;
                        if (entry != null) {
                            title = entry.title;
                            if (title != null) {
                                if (StringUtils.isBlank(title)) {
                                    title = null;
                                }
                                if (title != null) {
                                    break found;
                                }
                            }
                        }
                    }
                    PlaybackState st2 = vod.state;
                    title = (st2 == null ? null : st2).title;
                    if (title == null) {
                        title = "";
                    }
                }
                ProgramEntry info;
                String subtitle;
                if (item == null || (info = item.info) == null || (subtitle = info.buildDisplayTitle()) == null
                        || StringUtils.isBlank(subtitle) || subtitle.equals(title)) {
                    subtitle = null;
                }
                return new PlaybackController.TrackInfo(title, subtitle, false, null);
            }

            @Override
            public final void close() {
                VodPlayer.this.activity.finish();
            }

            @Override
            public final boolean isPrepared() {
                return false;
            }

            // Reports true only with a local player outside cast mode, and only while the selector
            // is not forced to the lowest or highest bitrate.
            @Override
            public final boolean isActive() {
                VodPlayer vod = VodPlayer.this;
                if (vod.player != null && !vod.castMode) {
                    DrmAwareTrackSelector selector = vod.trackSelector;
                    if (selector != null) {
                        // A forced lowest or highest bitrate fixes the track choice.
                        DefaultTrackSelector.Parameters parameters = selector.getParameters();
                        if (parameters.forceLowestBitrate || parameters.forceHighestSupportedBitrate) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }

            // Counts as playing only locally: play-when-ready set and the state not ENDED. Cast
            // mode always reports false here, so play and pause from PlaybackController do nothing
            // then.
            @Override
            public final boolean isPlaying() {
                VodPlayer vod = VodPlayer.this;
                if (!vod.castMode) {
                    PlayerControls2 playerControls2 = vod.player;
                    if (playerControls2 != null && playerControls2.isPlayWhenReady()
                            && playerControls2.getPlaybackState() != Player.STATE_ENDED) {
                        return true;
                    }
                }
                return false;
            }

            // Returns when already paused. Otherwise it toggles and saves with mask 3, an
            // intermediate save from the player position that needs at least 30 s.
            @Override
            public final void pause() {
                if (!isPlaying()) {
                    return;
                }
                VodPlayer vod = VodPlayer.this;
                vod.togglePlayPause();
                VodPlayer.saveProgress(vod, null, 3);
            }
        };
        this.castCallbacks = new CastManager.CastHost() {
            // Collects what a cast receiver needs and returns null without a URL. The result holds
            // the title, an HTTP source with user agent and referer, a DRM label, the "url:" key,
            // the position, the provider id and the audio languages.
            @Override
            public final CastMedia getMedia() {
                VodPlayer vod = VodPlayer.this;
                PlaybackState st = vod.state;
                String audioLanguage = null;
                String url = (st != null ? st : null).url;
                if (url == null) {
                    return null;
                }
                PlaybackState current;
                if (st != null) {
                    current = st;
                } else {
                    current = null;
                }
                // The override item wins over the plain item here, as it does in buildMediaSource.
                VodItem item = current.overrideItem;
                if (item == null) {
                    item = current.item;
                }
                Channel drm = (st == null ? null : st).drmConfig;
                int quality = 0;
                // The DRM label is "DRM" when the intent gave a ClearKey config or the item has a
                // d-t or d-k attribute; otherwise it is null.
                int drmFlag = drm == null && (item != null ? item.getAttribute("d-t") : null) == null
                        && (item != null ? item.getAttribute("d-k") : null) == null ? 0 : 1;
                PlaybackState st2 = vod.state;
                String title = (st2 == null ? null : st2).title;
                // Title: the intent's vod_title, else the item's display title, else an empty
                // string. This is a different order from getInfo.
                if (title == null) {
                    ProgramEntry entry;
                    if (item != null && (entry = item.info) != null) {
                        title = entry.buildDisplayTitle();
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                }
                // The item's ua and ref attributes take precedence over the intent's vod_ua and
                // vod_ref.
                String ua;
                if (item == null || (ua = item.getAttribute("ua")) == null) {
                    PlaybackState st3 = vod.state;
                    ua = (st3 == null ? null : st3).userAgent;
                }
                String ref;
                if (item == null || (ref = item.getAttribute("ref")) == null) {
                    PlaybackState st4 = vod.state;
                    ref = (st4 == null ? null : st4).referer;
                }
                HttpSource hs = new HttpSource(item, url, ua, ref);
                String drmLabel = drmFlag != 0 ? "DRM" : null;
                String key = "url:".concat(url);
                // The position is 0 without a local player, for example after onCastStarted
                // released it.
                long currentPosition = vod.player != null ? vod.getPositionMs() : 0L;
                ProviderRegistry registry = ProviderRegistry.instance;
                BaseProvider provider = ProviderRegistry.findHandlerByRef(item);
                // The id of the provider that handles the item, or -1 when no provider or provider
                // settings are found.
                int providerId;
                if (provider != null) {
                    ProviderRegistry.ProviderEntry entry = provider.settings;
                    if (entry != null) {
                        providerId = entry.id;
                    } else {
                        providerId = -1;
                    }
                } else {
                    providerId = -1;
                }
                PlayerControls2 playerControls2 = vod.player;
                if (playerControls2 != null) {
                    ExoFormat af = playerControls2.audioFormat;
                    if (af != null) {
                        String lang = af.language;
                        // An audio language of "und" (undetermined) is dropped, leaving only the
                        // preferences.
                        if (lang != null && !lang.equals("und")) {
                            audioLanguage = lang;
                        }
                    }
                }
                // The current audio language comes first, then the language preferences, with
                // duplicates removed. Example: audio "de" and preferences [en, de] give [de, en].
                Collection defaultAudioLangs = (Collection) CollectionsUtil.singleOrEmpty(audioLanguage);
                String[] preferredLangs = PlayerLauncher.getLanguagePreferences(4);
                ArrayList list = new ArrayList<>(defaultAudioLangs.size() + preferredLangs.length);
                list.addAll(defaultAudioLangs);
                list.addAll((Collection) Arrays.asList(preferredLangs));
                List merged = ListUtils.distinct(list);
                int[] table = VideoResolutions.BITRATE_TABLE;
                // Quality: a parsed maximum resolution other than Integer.MAX_VALUE is sent as it
                // is, and MAX_VALUE sends 0. When nothing parses, it is -1 if the
                // defaultAudioTrack preference is -1, else 0.
                Integer maxBitrate = VideoResolutions.parseResolution(ConfigKeys2.maxResolution.get(true));
                if (maxBitrate == null) {
                    if ((int) PrefKeys.defaultAudioTrack.longValue(true) == -1) {
                        quality = -1;
                    }
                } else if (maxBitrate.intValue() != Integer.MAX_VALUE) {
                    quality = maxBitrate;
                }
                return new CastMedia(title, false, hs, drmLabel, false, key, providerId, currentPosition, merged,
                        quality, 16);
            }

            // Acts only in cast mode, when the session hands back. A session that was playing
            // makes a final save and moves on through DelayedPost. Otherwise a positive position
            // is saved as intermediate, which needs 30 s, and startPlayback brings back the
            // surface and the local player.
            @Override
            public final void resumePlayback(long positionMs, boolean startPlayback, boolean wasPlaying) {
                VodPlayer vod = VodPlayer.this;
                BaseActivity act = vod.activity;
                if (vod.castMode) {
                    PlayerViews noViews = null;
                    if (wasPlaying) {
                        VodPlayer.saveProgress(vod, null, 1);
                    } else if (positionMs > 0L) {
                        // positionMs is cut to whole seconds: 95,800 ms is saved as 95.
                        VodPlayer.saveProgress(vod, (int) (positionMs / 1000L), 2);
                    }
                    if (wasPlaying) {
                        PlaybackState st = vod.state;
                        VodItem item = (st == null ? null : st).item;
                        if (item != null) {
                            Factory factory = new Factory(1);
                            ResultHolder holder = new ResultHolder(act);
                            // The return skips the local restart; the dispatched DelayedPost
                            // decides what plays next.
                            AppServices.dispatch(AppServices.instance, new DelayedPost(vod, item, holder, factory, true));
                            return;
                        }
                    }
                    if (startPlayback) {
                        vod.castMode = false;
                        PlayerViews views = vod.views;
                        (views != null ? views : noViews).surface.setVisibility(View.VISIBLE);
                        // The local player starts only while the activity is at least RESUMED.
                        // Otherwise castMode is cleared and the surface shown, and a later
                        // startPlayer builds the player.
                        if (act.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                            vod.startPlayer();
                            PlaybackController.PlayerControl current = PlaybackController.currentPlayer;
                            PlaybackController.start(act, vod.playerCallbacks);
                        }
                    }
                }
            }

            // Sets castMode, stops this screen in PlaybackController, and releases the local
            // player, which saves progress unless the handler is paused. It then unpauses the
            // handler, hides the surface, clears the stats line and refreshes the panel.
            @Override
            public final void onCastStarted() {
                VodPlayer vod = VodPlayer.this;
                vod.castMode = true;
                PlaybackController.PlayerControl current = PlaybackController.currentPlayer;
                PlaybackController.stop(vod.playerCallbacks);
                vod.releasePlayer();
                MainThreadHandler handler = vod.uiHandler;
                (handler == null ? null : handler).setPaused(false);
                PlayerViews views = vod.views;
                (views == null ? null : views).surface.setVisibility(View.INVISIBLE);
                PlayerViews views2 = vod.views;
                (views2 == null ? null : views2).statsText.setText("");
                MainActivity2 controller = vod.controller;
                (controller != null ? controller : null).refresh();
            }
        };
        SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
        // Every timestamp in this class is currentTimeMillis plus TaskUtils.retryDelay, so all
        // comparisons use one clock. Construction counts as an interaction for the sleep timer.
        this.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /**
     * Called on each PeriodicUpdater tick. It acts only with an item, a local player in READY and
     * a known duration. With remaining = duration minus position, an open prompt is dismissed
     * above 12 s, nothing changes from 10 s to 12 s, and at 10 s or less an open prompt updates
     * its countdown or a new one may open. Example: duration 1,800,000 at position 1,791,000
     * leaves 9,000 ms, inside the prompt window.
     */
    public static final void updateNextEpisodePrompt(VodPlayer vod) {
        MainActivity2.PanelState hidden = MainActivity2.PanelState.Hidden;
        PlaybackState st = vod.state;
        MainActivity2 noController = null;
        VodItem item = (st != null ? st : null).item;
        if (item != null) {
            PlayerControls2 playerControls2 = vod.player;
            if (playerControls2 != null && !vod.castMode && (st == null ? null : st).durationMs > 0L
                    && playerControls2.getPlaybackState() == Player.STATE_READY) {
                PlaybackState st2 = vod.state;
                long remaining = (st2 == null ? null : st2).durationMs - playerControls2.getCurrentPosition();
                // The > 10,000 and > 12,000 tests leave a 10–12 s band that neither opens nor
                // dismisses a prompt. Example: 11,000 ms remaining keeps whatever state the prompt
                // is in.
                if (remaining > 10000L) {
                    if (remaining > 12000L) {
                        VodItem prompted = vod.promptedItem;
                        // Seeking back more than 12 s before the end dismisses an open prompt and
                        // clears both marks, so the prompt can open again on the next approach.
                        if (prompted == item || vod.finishItem == item) {
                            if (prompted == item) {
                                MainActivity2 controller = vod.controller;
                                if (controller.panelState == MainActivity2.PanelState.Next) {
                                    controller.dismissAction = null;
                                    controller.playAction = null;
                                    controller.setPanelState(hidden);
                                }
                            }
                            vod.promptedItem = null;
                            vod.finishItem = null;
                            return;
                        }
                    }
                } else {
                    // A prompt is already open for this item, so only its countdown moves.
                    if (vod.promptedItem == item) {
                        MainActivity2 controller = vod.controller;
                        (controller != null ? controller : noController).updateCountdown(remaining,
                                playerControls2.isPlayWhenReady());
                        return;
                    }
                    // No prompt opens for an item marked to close the screen when it ends.
                    if (vod.finishItem != item) {
                        KotlinPair next = vod.nextPrefetch;
                        if (next != null) {
                            if (next.first != item) {
                                next = null;
                            }
                            if (next != null) {
                                VodItem nextItem = (VodItem) next.second;
                                if (nextItem != null) {
                                    SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                                    // A load less than 10 s old is skipped, for example right
                                    // after starting near the end. The panel must be hidden or
                                    // Info, and picture-in-picture must be off.
                                    if (vod.lastLoadTime + 10000L < System.currentTimeMillis() + TaskUtils.retryDelay) {
                                        MainActivity2 controller = vod.controller;
                                        if (((controller != null ? controller : null).panelState == hidden
                                                || (controller != null ? controller : null).panelState == MainActivity2.PanelState.Info)
                                                && !(controller == null ? null : controller).activity.isInPictureInPictureMode()) {
                                            vod.promptedItem = item;
                                            // autoPlay is passed as true, so no animator runs; the
                                            // countdown follows updateCountdown from these ticks,
                                            // and the end branch starts the next item.
                                            vod.showNextPrompt(item, nextItem, null, true,
                                                    new NextEpisodeCallback(playerControls2, vod, item, 4));
                                            MainActivity2 controller2 = vod.controller;
                                            (controller2 != null ? controller2 : noController).updateCountdown(remaining,
                                                    playerControls2.isPlayWhenReady());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks an external subtitle once per item, when the player is READY outside cast mode and no
     * request exists yet. The wanted languages are the subtitleLanguages preference, then the
     * locale language, then its ISO 639-2 code. Nothing is chosen when autoSubtitleMode is
     * negative or an embedded text track already matches a wanted language. Otherwise the order
     * is: the first wanted language with a matching external track, then the first unlabeled
     * external track, then, with mode 1 or more and no embedded tracks, the first external track.
     */
    public static final void autoSelectSubtitle(VodPlayer vod) {
        PlaybackState st = vod.state;
        SubtitleTrack chosen = null;
        VodItem item = (st == null ? null : st).item;
        if (item != null && vod.lastSubtitleItem != item && !vod.castMode) {
            PlayerControls2 playerControls2 = vod.player;
            if (playerControls2 != null && playerControls2.getPlaybackState() == Player.STATE_READY) {
                // Marked before the search, so an item with no usable track is not searched again
                // on the next tick.
                vod.lastSubtitleItem = item;
                PlaybackState st2 = vod.state;
                if ((st2 == null ? null : st2).subtitleRequest == null) {
                    List tracks = SubtitleBuilder.findSubtitles(item);
                    // An empty list counts as no external subtitles.
                    if (((Collection) tracks).isEmpty()) {
                        tracks = null;
                    }
                    if (tracks != null) {
                        Collection<String> preferred = (Collection) PrefKeys.subtitleLanguages.listValue(',', true);
                        String language = LocaleUtil.getLanguage(null);
                        String iso3 = VodPlayer.iso3Language;
                        if (iso3 == null) {
                            // getISO3Language throws for locales without a three-letter code;
                            // English's code is used then and cached like any other.
                            try {
                                iso3 = Locale.getDefault().getISO3Language();
                            } catch (Exception e) {
                                iso3 = Locale.ENGLISH.getISO3Language();
                            }
                            VodPlayer.iso3Language = iso3;
                        }
                        // Preferences come first, so they outrank the device language. Example:
                        // preference [de] and locale "en" give [de, en, eng].
                        List languages = ListUtils.plus(preferred, ArrayUtils.listOfNotNull(new String[]{language, iso3}));
                        Iterable embedded = (Iterable) PlayerFactory.listTracks(vod.player, vod.trackSelector, C.TRACK_TYPE_TEXT);
                        ArrayList embeddedLanguages = new ArrayList<>(CollectionSizes.sizeOrDefault(embedded, 10));
                        // These are the embedded text tracks' languages. They are compared below
                        // after normalizeLanguage, and a null normalized form never matches.
                        for (ProfileState track : (Iterable<ProfileState>) embedded) {
                            embeddedLanguages.add(track.language);
                        }
                        Map<String, String> aliases = SubtitleBuilder.languageAliases;
                        int mode = (int) PrefKeys.autoSubtitleMode.longValue(true);
                        search: {
                            // A negative mode turns the automatic choice off.
                            if (!tracks.isEmpty() && mode >= 0) {
                                // an embedded track already covers a preferred language
                                if (!languages.isEmpty()) {
                                    int size = languages.size();
                                    int i = 0;
                                    languageLoop: while (i < size) {
                                        Object wantedObj = languages.get(i);
                                        i++;
                                        String wanted = (String) wantedObj;
                                        if (embeddedLanguages.isEmpty()) {
                                            continue;
                                        }
                                        int embeddedSize = embeddedLanguages.size();
                                        int j = 0;
                                        String normalized;
                                        do {
                                            if (j >= embeddedSize) {
                                                continue languageLoop;
                                            }
                                            Object embeddedLanguage = embeddedLanguages.get(j);
                                            j++;
                                            normalized = SubtitleBuilder.normalizeLanguage((String) embeddedLanguage);
                                        } while (normalized == null ? true : !normalized.equals(SubtitleBuilder.normalizeLanguage(wanted)));
                                        // An embedded match ends the search with chosen still
                                        // null, so no external track is requested.
                                        break search;
                                    }
                                }
                                // Wanted languages are tried in order. For each one, the external
                                // tracks are scanned and the first one with the same normalized
                                // language wins. Example: wanted [de, en], externals [fr, de] →
                                // de.
                                int size = languages.size();
                                int i = 0;
                                while (i < size) {
                                    Object wantedObj = languages.get(i);
                                    i++;
                                    String wanted = (String) wantedObj;
                                    Iterator iterator = ((Iterable) tracks).iterator();
                                    Object candidate;
                                    String normalized;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        normalized = SubtitleBuilder.normalizeLanguage(((SubtitleTrack) candidate).language);
                                    } while (normalized == null ? true : !normalized.equals(SubtitleBuilder.normalizeLanguage(wanted)));
                                    SubtitleTrack match = (SubtitleTrack) candidate;
                                    if (match != null) {
                                        chosen = match;
                                        break search;
                                    }
                                }
                                // With no language match, the first external track without a
                                // language is taken. Example: externals [fr, unlabeled] → the
                                // unlabeled one.
                                Iterator iterator = ((Iterable) tracks).iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (((SubtitleTrack) candidate).language != null);
                                SubtitleTrack unlabeled = (SubtitleTrack) candidate;
                                if (unlabeled != null) {
                                    chosen = unlabeled;
                                } else if (mode >= 1 && embeddedLanguages.isEmpty()) {
                                    chosen = (SubtitleTrack) ListUtils.firstOrNull(tracks);
                                }
                            }
                        }
                        if (chosen != null) {
                            SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                            // selectSubtitle stores the request in the state; PeriodicUpdater's
                            // next tick then starts SubtitleUpdater.
                            vod.selectSubtitle(chosen);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the track set by hand for the given type, or null while the selector chooses on its
     * own, that is, with no selection override on the found group. The track is looked up by the
     * id from getTrackPosition; an id not in listTracks also gives null.
     */
    public static final ProfileState findSelectedTrack(VodPlayer vod, int type) {
        PlayerControls2 playerControls2 = vod.player;
        DrmAwareTrackSelector selector = vod.trackSelector;
        PlayerFactory.TrackInfo override = PlayerFactory.findSelectedTrack(playerControls2, selector, type);
        ProfileState track = null;
        Object found = null;
        if (override != null && selector != null) {
            DefaultTrackSelector.Parameters parameters = selector.getParameters();
            if (parameters.hasSelectionOverride(override.groupIndex, override.trackGroup)) {
                Integer selectedId = PlayerFactory.getTrackPosition(vod.player, vod.trackSelector, type);
                if (selectedId != null) {
                    int id = selectedId;
                    for (Object candidate : PlayerFactory.listTracks(vod.player, vod.trackSelector, type)) {
                        if (((ProfileState) candidate).id == id) {
                            found = candidate;
                            break;
                        }
                    }
                    track = (ProfileState) found;
                    return track;
                }
            }
        }
        return track;
    }

    /**
     * Records url as failed. If any queued source has not been tried, it dispatches
     * SourceFallbackTask with the failed entry and the position and returns true. playedUrls only
     * grows until switchTo clears it, so each source fails at most once per item. Example: queue
     * [A, B, C]: A fails → true; once A, B and C have all failed → false.
     */
    public static final boolean tryNextSource(VodPlayer vod, String url, long position) {
        PlaybackState st = vod.state;
        PlaybackState noState = null;
        VodItem item = (st != null ? st : null).item;
        if (item != null) {
            ArrayList sources = (st == null ? null : st).queue;
            if (sources != null) {
                int size = sources.size();
                int i = 0;
                Object source;
                do {
                    if (i >= size) {
                        source = null;
                        break;
                    }
                    source = sources.get(i);
                    i++;
                } while (!Objects2.areEqual(((VideoSourceUtils.SourceEntry) source).url, url));
                // failed is null when url is not in the queue; the URL is still added to
                // playedUrls.
                VideoSourceUtils.SourceEntry failed = (VideoSourceUtils.SourceEntry) source;
                PlaybackState st2 = vod.state;
                (st2 == null ? null : st2).playedUrls.add(url);
                PlaybackState st3;
                // A new set, so later changes to playedUrls do not change what the dispatched task
                // was given.
                HashSet tried = new HashSet<>(((st3 = vod.state) != null ? st3 : noState).playedUrls);
                if (sources.isEmpty()) {
                    return false;
                }
                int size1 = sources.size();
                int j = 0;
                while (j < size1) {
                    Object candidate = sources.get(j);
                    j++;
                    if (!tried.contains(((VideoSourceUtils.SourceEntry) candidate).url)) {
                        AppServices.dispatch(AppServices.instance,
                                new SourceFallbackTask(item, sources, vod, tried, failed, position));
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Bit 1 of mask ignores num and reads the player position; bit 2 makes the save intermediate.
     * A final save (bit 2 clear) runs whatever the position, marks lastSavedItem and passes 0 to
     * ItemTask. An intermediate save needs 30 s and passes the position. Example: mask 3 →
     * intermediate from the player position; mask 1 → final; mask 2 with 95 → intermediate at 95
     * s.
     */
    public static void saveProgress(VodPlayer vod, Integer num, int mask) {
        PlaybackState noState = null;
        Integer positionArg;
        if ((mask & 1) != 0) {
            positionArg = null;
        } else {
            positionArg = num;
        }
        // flag is never changed, so near depends only on the duration and position tested below.
        boolean flag = true;
        boolean save;
        if ((mask & 2) != 0) {
            save = false;
        } else {
            save = true;
        }
        PlaybackState st = vod.state;
        if ((st != null ? st : null).item == null) {
            String recordingId = (st != null ? st : null).recordingId;
            if (recordingId != null) {
                int positionSec;
                if (positionArg != null) {
                    positionSec = positionArg;
                } else {
                    positionSec = (int) (vod.getPositionMs() / 1000L);
                }
                PlaybackState st2 = vod.state;
                long duration = (st2 != null ? st2 : noState).durationMs;
                // Recordings are not saved before 30 s, whatever the mask.
                if (positionSec < 30) {
                    return;
                }
                // near is true only with a known duration and a position inside its last minute.
                // Example: duration 3,600,000 ms and positionSec 3,560 give 3,560,000 > 3,540,000,
                // so near; positionSec 100 gives false.
                boolean near = duration <= 0L || positionSec * 1000L <= duration - 60000L ? false : flag;
                Object lock = RecordingRepository.lock;
                RecordingRepository.savePosition(recordingId, new RecordingRequest(near, positionSec));
                return;
            }
        }
        VodItem item = (st == null ? null : st).item;
        // An item that already had its final save is skipped entirely, until loadMedia or the next
        // ready state clears lastSavedItem.
        if (item != null && vod.lastSavedItem != item) {
            int position = positionArg != null ? positionArg.intValue() : (int) (vod.getPositionMs() / 1000L);
            if (save || position >= 30) {
                if (save) {
                    vod.lastSavedItem = item;
                }
                Integer stored = save ? 0 : position;
                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                TaskUtils.schedule2(new ItemTask(item, null, null, stored, 4));
                AppServices.instance.getClass();
                ActivityNavigator navigator = AppServices.navigator;
                PlaybackState st5 = vod.state;
                // The navigator receives the position, duration, played seconds and the final
                // flag; playedSeconds then starts over from 0.
                navigator.saveProgress(item, position, (st5 != null ? st5 : noState).durationMs, vod.playedSeconds, save, true);
                vod.playedSeconds = 0;
                return;
            }
        }
    }

    /**
     * Bit 2 of mask clear keeps the position, meaning nothing is saved before switching;
     * autoAdvance is always true here. Example: mask 0 → keepPosition true; mask 2 → progress
     * saved first.
     */
    public static void playItemDefault(VodPlayer vod, VodItem item, int mask) {
        vod.playItem(item, (mask & 2) == 0, true);
    }

    /**
     * Forwards to playItemDefault with the same mask.
     */
    public static void playItemWithDefaults(VodPlayer vod, VodItem item, int mask) {
        playItemDefault(vod, item, mask);
    }

    /**
     * Returns true when a volume changed. With software volume, the stored level moves 2 points,
     * is clamped to 0–100 and applied to the player as a gain of level/100; 99 up gives 101,
     * clamped to 100 (1.0). Otherwise the music stream (3, STREAM_MUSIC) moves by direction with
     * flags 0, so the system shows no volume UI. Fixed volume or a SecurityException gives false.
     */
    public final boolean changeVolume(int direction) {
        try {
            if (PrefKeys.softwareVolume.boolValue(true)) {
                AppServices.instance.getClass();
                int volume = SettingsApplier.getIntPreference("121", 100);
                if (direction > 0) {
                    volume += 2;
                } else {
                    volume -= 2;
                }
                int clamped = Math.max(0, Math.min(100, volume));
                SettingsApplier.putPreference("121", Integer.valueOf(clamped).toString());
                PlayerControls2 playerControls2 = this.player;
                if (playerControls2 != null) {
                    playerControls2.setVolume(clamped / 100.0F);
                }
                return true;
            }
            AudioManager systemService = (AudioManager) activity.getSystemService("audio");
            if (!systemService.isVolumeFixed()) {
                systemService.adjustStreamVolume(3, direction, 0);
                return true;
            }
        } catch (SecurityException ignored) {
            // volume changes can be refused by the system
        }
        return false;
    }

    /** Redraws the player: its layout and its seek bar. */
    public final void refresh() {
        applyLayout();
        updateSeekBar();
    }

    /**
     * Recomputes where the picture goes from the video and display sizes, pixel aspect, target
     * surface, aspectMode and whether picture-in-picture is on. Callers run it after any of these
     * change.
     */
    public final void applyLayout() {
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;
        int displayWidth = this.displayWidth;
        int displayHeight = this.displayHeight;
        double pixelAspect = this.pixelAspect;
        double surfaceWidth = this.surfaceWidth;
        double surfaceHeight = this.surfaceHeight;
        int aspectMode = this.aspectMode;
        PlayerViews views = this.views;
        PlayerLayoutUtils.layoutPlacement(videoWidth, videoHeight, displayWidth, displayHeight, pixelAspect,
                surfaceWidth, surfaceHeight, aspectMode, 1.0, 1.0, 0, (views != null ? views : null).surface,
                (views == null ? null : views).root, activity.isInPictureInPictureMode());
    }

    /**
     * In cast mode, the position of an active session is used when it is 0 or more. Otherwise, and
     * outside cast mode, it is the local player's position, or 0 without a player. With a timeline
     * of exactly one window, the period's offset within that window is subtracted. Example:
     * position 10,000 ms and offset 4,000 ms give 6,000.
     */
    public final long getPositionMs() {
        boolean cast = this.castMode;
        Timeline timeline = null;
        if (cast) {
            WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
            DlnaCast.Session session = DlnaCast.activeSession;
            long position;
            if (session != null) {
                if (!CastManager.isSessionActive()) {
                    session = null;
                }
                if (session != null) {
                    position = session.positionMs;
                } else {
                    position = -1L;
                }
            } else {
                position = -1L;
            }
            Number number = position;
            if (position < 0L) {
                number = null;
            }
            if (number != null) {
                return number.longValue();
            }
        }
        PlayerControls2 playerControls2 = this.player;
        long currentPosition;
        if (playerControls2 != null) {
            currentPosition = playerControls2.getCurrentPosition();
        } else {
            currentPosition = 0L;
        }
        PlayerControls2 playerControls22 = this.player;
        if (playerControls22 != null) {
            timeline = playerControls22.getCurrentTimeline();
        }
        // An empty timeline or one with several windows keeps the raw position.
        if (timeline != null && !timeline.isEmpty() && timeline.getWindowCount() == 1) {
            Timeline.Period period = new Timeline.Period();
            PlayerControls2 playerControls23 = this.player;
            long offset = DrmSchemes.usToMs(timeline.getPeriod(
                    playerControls23 != null ? playerControls23.getCurrentWindowIndex() : 0, period, false).positionInWindowUs);
            if (offset != 0L) {
                currentPosition -= offset;
            }
        }
        return currentPosition;
    }

    /**
     * In cast mode, true only while the session is Starting or Playing, and false with no session.
     * Locally it is play-when-ready. With neither cast mode nor a player it reports true.
     */
    public final boolean isPlaybackActive() {
        if (this.castMode) {
            DlnaCast.Session session = CastManager.session;
            DlnaCast.State castPlayState;
            if (session != null) {
                castPlayState = session.state;
            } else {
                castPlayState = null;
            }
            if (castPlayState != DlnaCast.State.Starting
                    && castPlayState != DlnaCast.State.Playing) {
                return false;
            }
        } else {
            PlayerControls2 playerControls2 = this.player;
            if (playerControls2 != null) {
                return playerControls2.isPlayWhenReady();
            }
        }
        return true;
    }

    /**
     * Builds the source for the state's URL; path is passed through, and loadMedia gives "?". User
     * agent and referer come from the override item's ua and ref attributes, else from the intent.
     * The DRM config is the one made from the vod_ck extra.
     */
    public final com.google.android.exoplayer2.source.MediaSource buildMediaSource(String path) {
        SynchronizedLazyImpl lazyCache = MediaSourceFactory.lazyCache;
        PlaybackState st = this.state;
        PlaybackState noState = null;
        String url = (st != null ? st : null).url;
        VodItem item = st.overrideItem;
        if (item == null) {
            item = st.item;
        }
        String ua;
        if (item == null || (ua = item.getAttribute("ua")) == null) {
            PlaybackState st1 = this.state;
            ua = (st1 == null ? null : st1).userAgent;
        }
        PlaybackState st2 = this.state;
        VodItem item2 = st2.overrideItem;
        if (item2 == null) {
            item2 = st2.item;
        }
        String ref;
        if (item2 == null || (ref = item2.getAttribute("ref")) == null) {
            PlaybackState st3 = this.state;
            ref = (st3 == null ? null : st3).referer;
        }
        PlaybackState st4 = this.state;
        PlaybackState current;
        if (st4 != null) {
            current = st4;
        } else {
            current = null;
        }
        VodItem item3 = current.overrideItem;
        VodItem target = item3 == null ? current.item : item3;
        Channel drm = (st4 != null ? st4 : noState).drmConfig;
        return MediaSourceFactory.createMediaSource(this.activity, url, path, drm, ua, ref, target, null, 128);
    }

    /**
     * A size with a side of 0 or less keeps the old surface size and skips the relayout.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        KotlinPair size = activity.rotationManager.getTargetSize(configuration);
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        if (width > 0 && height > 0) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            applyLayout();
        }
    }

    /**
     * Switches to an external subtitle track. It clears the text-track override, shows the
     * subtitle view and stores a SubtitleTrack request carrying HTTP headers and languages;
     * PeriodicUpdater and SubtitleUpdater pick the request up.
     */
    public final void selectSubtitle(SubtitleTrack track) {
        PlayerControls2 playerControls2 = this.player;
        DrmAwareTrackSelector selector = this.trackSelector;
        BaseApplication noApp = null;
        PlayerFactory.setTrackOverride(playerControls2, selector, C.TRACK_TYPE_TEXT, null);
        // Clears event 18's hide flag, so the chosen subtitles appear even if the user hid them
        // before.
        this.controlsHidden = false;
        PlayerViews views = this.views;
        (views == null ? null : views).subtitleView.setVisibility(View.VISIBLE);
        PlaybackState st = this.state;
        VodItem item = (st != null ? st : null).item;
        String url = track.url;
        SynchronizedLazyImpl lazyCache = MediaSourceFactory.lazyCache;
        String ua;
        if (item == null || (ua = item.getAttribute("ua")) == null) {
            PlaybackState st2 = this.state;
            ua = (st2 == null ? null : st2).userAgent;
        }
        String ref;
        if (item == null || (ref = item.getAttribute("ref")) == null) {
            PlaybackState st3 = this.state;
            ref = (st3 == null ? null : st3).referer;
        }
        // Headers are added in this order: the provider's "http" attribute parsed as a JSON map,
        // then Referer, then addRequestHeaders, then User-Agent. A later put replaces an earlier
        // value for the same key.
        HashMap map = new HashMap<>();
        ProviderRegistry registry = ProviderRegistry.instance;
        BaseProvider provider = ProviderRegistry.findHandlerByRef(item);
        String httpHeaders;
        if (provider != null) {
            ProviderRegistry.ProviderEntry entry = provider.settings;
            if (entry != null) {
                ThreadSafeCache<String, String> attributes = entry.attributes;
                if (attributes != null) {
                    httpHeaders = attributes.get("http");
                } else {
                    httpHeaders = null;
                }
            } else {
                httpHeaders = null;
            }
        } else {
            httpHeaders = null;
        }
        map.putAll(JsonUtils.parseJsonToStringMap(httpHeaders));
        // A referer from the item or the intent wins; the provider's own referer is asked for only
        // when both are missing.
        if (ref == null) {
            if (provider != null) {
                ref = provider.getReferer(null);
            } else {
                ref = null;
            }
        }
        if (ref != null) {
            map.put("Referer", ref);
        }
        MediaSourceFactory.addRequestHeaders(null, item, map);
        String userAgent = UserAgentBuilder.buildUserAgent(provider, ua, map, null, "ExoPlayerLib/2.15.1");
        UserAgentBuilder.apply(map);
        // Put after UserAgentBuilder.apply, so this value is the User-Agent left in the map.
        map.put("User-Agent", userAgent);
        String language = track.language;
        Map<String, String> aliases = SubtitleBuilder.languageAliases;
        // The language comes from the track's URL, else from the cached UI language. That UI
        // language is worked out once: the ui-lang global, else the locale language, replaced by
        // the saved uiLanguage preference when that is not blank. It is then kept in
        // LocaleUtil.cachedLanguage.
        String uiLanguage = SubtitleBuilder.findLanguage(track.url);
        if (uiLanguage == null) {
            uiLanguage = LocaleUtil.cachedLanguage;
            if (uiLanguage == null) {
                BaseApplication app = BaseApplication.instance;
                SharedPreferences preferences = PreferencesProvider.getPreferences(app != null ? app : noApp);
                uiLanguage = AppGlobals.stringMap.get("ui-lang");
                if (uiLanguage == null) {
                    uiLanguage = Locale.getDefault().getLanguage();
                }
                String saved = AppUtils.trimToNull(preferences.getString(PrefKeys.uiLanguage.key, uiLanguage));
                if (saved != null) {
                    uiLanguage = saved;
                }
                LocaleUtil.cachedLanguage = uiLanguage;
            }
        }
        // The request is stored last, after every header is in the map; the next PeriodicUpdater
        // tick starts drawing it.
        st.subtitleRequest = new SubtitleTrack(url, map, language, uiLanguage, 2);
    }

    /**
     * Needs an item; the details screen opens through a DeferredTask3 dispatched on AppServices.
     */
    public final void openItemDetails() {
        PlaybackState st = this.state;
        VodItem item = (st == null ? null : st).item;
        if (item == null) {
            return;
        }
        ResultHolder holder = new ResultHolder(activity);
        AppServices.dispatch(AppServices.instance, new DeferredTask3(this, item, holder, 10));
    }

    /**
     * Returns true when the event was handled, and false for NONE. Premium-only events are
     * consumed with a message when the app is not supported. A locked screen consumes every event
     * except UNLOCK. By ordinal: 33 shows the panel, 35 and 64 open details, 37 plays or pauses,
     * 43 locks, 50 opens the info dialog, 51 the source menu, 57 a menu and 60 the speed menu; the
     * rest go to the switch below.
     */
    public final boolean processAction(InputEvent2 zc) {
        InputEvent2 none = InputEvent2.NONE;
        int zero = 0;
        if (zc != none) {
            boolean requiresPremium = zc.requiresPremium;
            VodPlayActivity activity = this.activity;
            MainActivity2 noController = null;
            BaseApplication noApp = null;
            if (requiresPremium) {
                BaseApplication app = BaseApplication.instance;
                if (!(app == null ? null : app).isSupported()) {
                    AppServices.instance.getClass();
                    // The premium notice can be suppressed, but the event is consumed either way.
                    if (!AppServices.suppressPremiumNotice) {
                        UiUtils ui = UiUtils.INSTANCE;
                        BaseApplication app2 = BaseApplication.instance;
                        UiUtils.showMessage(ui, activity,
                                (app2 != null ? app2 : noApp).getString(R.string.feature_requires_premium));
                        return true;
                    }
                    return true;
                }
            }
            if (this.screenLocked && zc != InputEvent2.UNLOCK) {
                UiUtils ui = UiUtils.INSTANCE;
                BaseApplication app = BaseApplication.instance;
                UiUtils.showMessage(ui, activity, (app != null ? app : noApp).getString(R.string.screen_is_locked));
                return true;
            }
            SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
            // Recorded before the action runs, so even a failing action restarts the sleep timer.
            this.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            int ordinal = zc.ordinal();
            handled: {
                if (ordinal != 33) {
                    if (ordinal != 35) {
                        MainActivity2.PanelState panelStateRef = MainActivity2.PanelState.Panel;
                        if (ordinal == 37) {
                            togglePlayPause();
                            // After toggling, a pause opens the panel unless it is already shown;
                            // a resume leaves the panel as it is.
                            if (!isPlaybackActive()) {
                                MainActivity2 controller = this.controller;
                                if ((controller != null ? controller : null).panelState != panelStateRef) {
                                    MainActivity2 target = controller == null ? null : controller;
                                    PlayerViews views = this.views;
                                    MainActivity2.showPanel(target, (views == null ? null : views).root.isInTouchMode(), 1);
                                }
                            }
                            UnitObject unit = UnitObject.instance;
                            break handled;
                        }
                        if (ordinal == 43) {
                            boolean wasLocked = this.screenLocked;
                            this.screenLocked = !wasLocked;
                            // the message appears only when locking; the lock icon is GONE
                            // when unlocked and VISIBLE when locked.
                            if (!wasLocked) {
                                UiUtils ui = UiUtils.INSTANCE;
                                Context app = BaseApplication.instance;
                                UiUtils.showMessage(ui, activity, (app == null ? null : app).getString(R.string.screen_is_locked));
                            }
                            PlayerViews views = this.views;
                            (views == null ? null : views).lockIcon.setVisibility(!this.screenLocked ? View.GONE : zero);
                            UnitObject unit = UnitObject.instance;
                            break handled;
                        }
                        if (ordinal == 57) {
                            MenuBuilder.buildMenuWithDefaults(14, null, activity);
                            UnitObject unit = UnitObject.instance;
                            break handled;
                        }
                        VodPlayMenu playMenu = this.menu;
                        if (ordinal == 60) {
                            playMenu.showSpeedMenu();
                            UnitObject unit = UnitObject.instance;
                            break handled;
                        }
                        if (ordinal != 64) {
                            if (ordinal != 50) {
                                int volumeDown = -100;
                                if (ordinal != 51) {
                                    int volumeUp = 100;
                                    int defaultAspect = 3;
                                    switch (ordinal) {
                                        case 6: {
                                            // The range is 1 to 6. Example: mode 6 → 7 is past the
                                            // last, so it wraps to 1; mode 2 → 3.
                                            AttrValueRange range = new AttrValueRange(1, 6, 1);
                                            int next = this.aspectMode + 1;
                                            this.aspectMode = 1 > next || next > range.last ? 1 : next;
                                            applyLayout();
                                            MainActivity2 controller = this.controller;
                                            // The mode name appears as a message only while the
                                            // control panel is not shown.
                                            if ((controller == null ? null : controller).panelState != panelStateRef) {
                                                UiUtils ui = UiUtils.INSTANCE;
                                                String label = PlayerLayoutUtils.resizeModeLabel(this.aspectMode);
                                                if (label.length() > 0) {
                                                    StringBuilder sb = new StringBuilder();
                                                    char charAt = label.charAt(0);
                                                    // Capitalizes the label's first letter in the
                                                    // default locale: a label "abc" becomes "Abc". An
                                                    // empty label is shown as it is.
                                                    label = TextBuilders.appendWithRest(sb,
                                                            Character.isLowerCase(charAt)
                                                            ? kotlin.text.CharsKt.uppercase(charAt, Locale.getDefault())
                                                            : String.valueOf(charAt), label, 1);
                                                }
                                                UiUtils.showMessage(ui, activity, label);
                                            }
                                            UnitObject unit = UnitObject.instance;
                                            break;
                                        }
                                        case 7:
                                        case 8: {
                                            // Event ASPECT sets mode 1, the other of the two
                                            // events sets mode 3, and the label is shown whatever
                                            // the panel state.
                                            this.aspectMode = zc == InputEvent2.ASPECT ? 1 : defaultAspect;
                                            applyLayout();
                                            UiUtils ui = UiUtils.INSTANCE;
                                            String label = PlayerLayoutUtils.resizeModeLabel(this.aspectMode);
                                            if (label.length() > 0) {
                                                StringBuilder sb = new StringBuilder();
                                                char charAt = label.charAt(0);
                                                label = TextBuilders.appendWithRest(sb,
                                                        Character.isLowerCase(charAt)
                                                        ? kotlin.text.CharsKt.uppercase(charAt, Locale.getDefault())
                                                        : String.valueOf(charAt), label, 1);
                                            }
                                            UiUtils.showMessage(ui, activity, label);
                                            UnitObject unit = UnitObject.instance;
                                            break;
                                        }
                                        case 9: {
                                            VodPlayer vod = activity.playbackController;
                                            // Takes the size from the activity's
                                            // playbackController, or 0 without one, which leads
                                            // enterPictureInPicture to 16:9.
                                            enterPictureInPicture(activity, vod != null ? vod.videoWidth : 0, vod != null ? vod.videoHeight : zero);
                                            break;
                                        }
                                        default:
                                            switch (ordinal) {
                                                case 15: {
                                                    AnalyticsTrackers.logEventCategory("player", "track");
                                                    // Track menus: ordinal 15 opens type 2, 16 type 1
                                                    // and 17 type 3, all with the same second argument,
                                                    // and each is logged under "player"/"track".
                                                    VodPlayMenu.showTrackMenu(playMenu, 2, 2);
                                                    UnitObject unit = UnitObject.instance;
                                                    break;
                                                }
                                                case 16: {
                                                    AnalyticsTrackers.logEventCategory("player", "track");
                                                    VodPlayMenu.showTrackMenu(playMenu, 1, 2);
                                                    UnitObject unit = UnitObject.instance;
                                                    break;
                                                }
                                                case 17: {
                                                    AnalyticsTrackers.logEventCategory("player", "track");
                                                    VodPlayMenu.showTrackMenu(playMenu, 3, 2);
                                                    UnitObject unit = UnitObject.instance;
                                                    break;
                                                }
                                                case 18: {
                                                    boolean wasHidden = this.controlsHidden;
                                                    // GONE when the view was shown, VISIBLE (0) when it
                                                    // was hidden.
                                                    this.controlsHidden = !wasHidden;
                                                    PlayerViews views = this.views;
                                                    (views == null ? null : views).subtitleView.setVisibility(!wasHidden ? View.GONE : zero);
                                                    UnitObject unit = UnitObject.instance;
                                                    break;
                                                }
                                                case 19: {
                                                    showMediaInfo();
                                                    UnitObject unit = UnitObject.instance;
                                                    break;
                                                }
                                                default:
                                                    switch (ordinal) {
                                                        case 22: {
                                                            new SpeedOverlay().show(activity, new SwitchableCallback(13, this));
                                                            UnitObject unit = UnitObject.instance;
                                                            break;
                                                        }
                                                        case 23: {
                                                            // Rewind (−1) and forward (+1) steps.
                                                            // syncSpeedAndSeek previews the target on the panel,
                                                            // and scheduleTicker starts or restarts the
                                                            // repeating seek.
                                                            this.playbackSpeed = SpeedSteps.step(this.playbackSpeed, -1);
                                                            syncSpeedAndSeek();
                                                            scheduleTicker();
                                                            UnitObject unit = UnitObject.instance;
                                                            break;
                                                        }
                                                        case 24: {
                                                            this.playbackSpeed = SpeedSteps.step(this.playbackSpeed, 1);
                                                            syncSpeedAndSeek();
                                                            scheduleTicker();
                                                            UnitObject unit = UnitObject.instance;
                                                            break;
                                                        }
                                                        case 25: {
                                                            WeakReference<CastManager.CastHost> castRef = CastManager.hostRef;
                                                            // An active cast session takes the volume change
                                                            // first; the local change runs only when it
                                                            // declines.
                                                            if (CastManager.adjustVolume(false)) {
                                                                return true;
                                                            }
                                                            // false lets the caller know the volume could not
                                                            // change, so no HUD is shown.
                                                            if (!changeVolume(-1)) {
                                                                return false;
                                                            }
                                                            PlayerViews views = this.views;
                                                            (views == null ? null : views).showVolumeHud();
                                                            UnitObject unit = UnitObject.instance;
                                                            break;
                                                        }
                                                        case 26: {
                                                            WeakReference<CastManager.CastHost> castRef = CastManager.hostRef;
                                                            if (CastManager.adjustVolume(true)) {
                                                                return true;
                                                            }
                                                            if (!changeVolume(1)) {
                                                                return false;
                                                            }
                                                            PlayerViews views = this.views;
                                                            (views == null ? null : views).showVolumeHud();
                                                            UnitObject unit = UnitObject.instance;
                                                            break;
                                                        }
                                                        case 27: {
                                                            // Shows the volume bar fully opaque and gives it
                                                            // focus for adjustment; unlike 25 and 26, no HUD is
                                                            // shown.
                                                            PlayerViews views = this.views;
                                                            (views == null ? null : views).volumeBar.setAlpha(1.0F);
                                                            PlayerViews views2 = this.views;
                                                            (views2 == null ? null : views2).volumeBar.setVisibility(View.VISIBLE);
                                                            PlayerViews views3 = this.views;
                                                            (views3 == null ? null : views3).volumeBar.requestFocus();
                                                            break;
                                                        }
                                                        case 28: {
                                                            // toggles mute
                                                            try {
                                                                if (PrefKeys.softwareVolume.boolValue(true)) {
                                                                    AppServices.instance.getClass();
                                                                    // Software mute: any level above 0 goes to 0, and 0
                                                                    // goes to 100, not back to the earlier level.
                                                                    // Example: 40 → 0 → 100.
                                                                    if (SettingsApplier.getIntPreference("121", 100) != 0) {
                                                                        volumeUp = 0;
                                                                    }
                                                                    SettingsApplier.putPreference("121", Integer.valueOf(volumeUp).toString());
                                                                    PlayerControls2 playerControls2 = this.player;
                                                                    if (playerControls2 != null) {
                                                                        playerControls2.setVolume(volumeUp / 100.0F);
                                                                    }
                                                                } else {
                                                                    AudioManager systemService = (AudioManager) activity.getSystemService("audio");
                                                                    if (systemService.isVolumeFixed()) {
                                                                        return false;
                                                                    }
                                                                    // −100 and 100 are AudioManager's ADJUST_MUTE and
                                                                    // ADJUST_UNMUTE, chosen by whether the music stream
                                                                    // is muted now.
                                                                    systemService.adjustStreamVolume(3,
                                                                            systemService.isStreamMute(3) ? 100 : volumeDown, 0);
                                                                }
                                                            } catch (SecurityException e) {
                                                                return false;
                                                            }
                                                            PlayerViews views = this.views;
                                                            (views == null ? null : views).showVolumeHud();
                                                            UnitObject unit = UnitObject.instance;
                                                            break;
                                                        }
                                                        default:
                                                            switch (ordinal) {
                                                                case 39: {
                                                                    MainActivity2 controller = this.controller;
                                                                    (controller == null ? null : controller).refresh();
                                                                    UnitObject unit = UnitObject.instance;
                                                                    break;
                                                                }
                                                                case 40: {
                                                                    PlayerViews views = this.views;
                                                                    (views == null ? null : views).brightnessBar.setAlpha(1.0F);
                                                                    PlayerViews views2 = this.views;
                                                                    (views2 == null ? null : views2).brightnessBar.setVisibility(View.VISIBLE);
                                                                    PlayerViews views3 = this.views;
                                                                    (views3 == null ? null : views3).brightnessBar.requestFocus();
                                                                    break;
                                                                }
                                                                case 41:
                                                                    new SearchLauncher(activity, null, null, null, 30);
                                                                    break;
                                                                default:
                                                                    switch (ordinal) {
                                                                        case 46: {
                                                                            boolean visible = DimOverlay.visible;
                                                                            PlayerViews views = this.views;
                                                                            DimOverlay.showBrightnessMenu(activity, (views == null ? null : views).overlay, null);
                                                                            UnitObject unit = UnitObject.instance;
                                                                            break;
                                                                        }
                                                                        case 47: {
                                                                            showSleepTimerMenu();
                                                                            UnitObject unit = UnitObject.instance;
                                                                            break;
                                                                        }
                                                                        case 48: {
                                                                            activity.finish();
                                                                            UnitObject unit = UnitObject.instance;
                                                                            break;
                                                                        }
                                                                        default:
                                                                            // Any ordinal not listed here is reported as not
                                                                            // handled.
                                                                            return false;
                                                                    }
                                                                    break;
                                                            }
                                                            break;
                                                    }
                                                    break;
                                            }
                                            break;
                                    }
                                    break handled;
                                }
                                PlaybackState st = this.state;
                                // The source menu (track menu type -100) needs a source queue and
                                // no cast session; otherwise the event is not handled.
                                if ((st == null ? null : st).queue != null && !this.castMode) {
                                    VodPlayMenu.showTrackMenu(playMenu, -100, 2);
                                    UnitObject unit = UnitObject.instance;
                                    break handled;
                                }
                                return false;
                            }
                            PlaybackState st = this.state;
                            VodItem item = (st == null ? null : st).item;
                            if (item != null) {
                                // The info dialog receives BuildFlags.isLiveEnabled. Without an
                                // item nothing shows, but the event still counts as handled.
                                new EpgInfoDialog(item, item.info, BuildFlags.isLiveEnabled).show(activity);
                                UnitObject unit = UnitObject.instance;
                            }
                            break handled;
                        }
                    }
                    PlaybackState st = this.state;
                    VodItem item = (st == null ? null : st).item;
                    if (item == null) {
                        return false;
                    }
                    ProgramEntry entry = item.info;
                    // Details open only for an item with non-empty info; otherwise the event is
                    // not handled.
                    if (entry == null || entry.isEmpty()) {
                        return false;
                    }
                    openItemDetails();
                    UnitObject unit = UnitObject.instance;
                } else {
                    MainActivity2 controller = this.controller;
                    MainActivity2.showPanel(controller == null ? null : controller, false, 2);
                    UnitObject unit = UnitObject.instance;
                }
            }
            // events with flag set (the one the HUD timers take) refresh the controller after handling.
            if (zc.flag) {
                MainActivity2 controller = this.controller;
                (controller != null ? controller : noController).refresh();
            }
            return true;
        }
        return false;
    }

    /**
     * Unpauses the handler, then leaves cast mode unless a session is active or stopped. The first
     * call builds the player and selector, wires the error, state, cue and size listeners,
     * attaches the surface and loads the media. Later calls only resume play. The panel refreshes
     * last.
     */
    public final void startPlayer() {
        MainThreadHandler handler = this.uiHandler;
        MainActivity2 noController = null;
        (handler == null ? null : handler).setPaused(false);
        if (this.castMode) {
            WeakReference<CastManager.CastHost> castRef = CastManager.hostRef;
            // An active or stopped cast session keeps playback there; castMode stays true and no
            // local player is made.
            if (CastManager.isSessionActive() || CastManager.hasStoppedSession()) {
                return;
            }
        }
        this.castMode = false;
        PlayerControls2 playerControls2 = this.player;
        if (playerControls2 == null) {
            PlayerFactory.PlayerHandle handle = PlayerFactory.createPlayer(this.activity, null, false, false, null, 60);
            PlayerControls2 created = this.player = handle.player;
            this.trackSelector = handle.trackSelector;
            PlayerFactory.PlaybackErrorListener listener = new PlayerFactory.PlaybackErrorListener() {
                // Stores the state; previous holds the state before this call, so the ready work
                // runs once per entry into state 3, not on every play or pause.
                @Override
                public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
                    Integer one = 1;
                    VodPlayer vod = VodPlayer.this;
                    Activity act = vod.activity;
                    int previous = vod.playerStatus;
                    vod.playerStatus = playbackState;
                    MainActivity2 noController = null;
                    // State 4 runs the end branch and a first entry into state 3 runs the ready
                    // branch; the panel's play state updates after any state.
                    if (playbackState != 3) {
                        if (playbackState == 4) {
                            PlaybackState st = vod.state;
                            VodItem item = (st == null ? null : st).item;
                            if (item != null) {
                                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                                // ended right after loading: retry instead of moving on
                                if (vod.lastLoadTime + 10000L >= System.currentTimeMillis() + TaskUtils.retryDelay) {
                                    PlayerControls2 current = vod.player;
                                    if (current == null) {
                                        vod.playItem(item, true, false);
                                        return;
                                    }
                                    // A retry happens when there is no player, the duration is
                                    // unknown, or the resume point is at or past the duration.
                                    // Example: savedPosition 3,600,000 with duration 3,600,000
                                    // retries; savedPosition 120,000 does not, so the end is
                                    // handled as real.
                                    long duration = current.getDuration();
                                    Long durationValue = duration;
                                    if (duration <= 0L || duration == C.TIME_UNSET) {
                                        durationValue = null;
                                    }
                                    if (durationValue == null) {
                                        vod.playItem(item, true, false);
                                        return;
                                    }
                                    long longValue = durationValue;
                                    if (vod.savedPosition >= longValue) {
                                        vod.playItem(item, true, false);
                                        return;
                                    }
                                }
                            }
                            if (item != null) {
                                // A final save (mask 1) runs before deciding what follows, so the
                                // end counts as watched.
                                VodPlayer.saveProgress(vod, null, 1);
                            }
                            MainActivity2 controller = vod.controller;
                            // With the next prompt open and autoPlay set, autoPlay is cleared and
                            // the play action runs once, but only if a countdown exists. A finish
                            // item closes the screen. Otherwise DelayedPost with an ActionTask
                            // decides what follows.
                            if (controller.panelState == MainActivity2.PanelState.Next && controller.autoPlay) {
                                controller.autoPlay = false;
                                if (controller.hasCountdown) {
                                    LambdaAction playAction = controller.playAction;
                                    if (playAction != null) {
                                        playAction.invoke();
                                    }
                                }
                            } else if (item != null && vod.finishItem == item) {
                                act.finish();
                            } else {
                                ActionTask onDone = new ActionTask(vod, null, null, null, 15);
                                ResultHolder holder = new ResultHolder(act);
                                AppServices.dispatch(AppServices.instance, new DelayedPost(vod, item, holder, onDone, false));
                            }
                        }
                    } else if (previous != 3) {
                        PlaybackState st = vod.state;
                        PlayerControls2 current = vod.player;
                        long durationMs;
                        if (current != null) {
                            // The duration is 0 when unknown or not positive;
                            // updateNextEpisodePrompt then never opens a prompt for this load.
                            long duration = current.getDuration();
                            Long durationValue = duration;
                            if (duration <= 0L || duration == C.TIME_UNSET) {
                                durationValue = null;
                            }
                            if (durationValue != null) {
                                durationMs = durationValue;
                            } else {
                                durationMs = 0L;
                            }
                        } else {
                            durationMs = 0L;
                        }
                        st.durationMs = durationMs;
                        // A new ready state allows a final save again for the same item.
                        vod.lastSavedItem = null;
                        vod.trackChangeCount = 0;
                        // Picks again the tracks saved before a reload: type 1 from first and type
                        // 3 from second. A null entry is skipped.
                        VodVideoPair pending = vod.pendingTracks;
                        if (pending != null) {
                            vod.pendingTracks = null;
                            KotlinPair[] pairs = new KotlinPair[2];
                            ProfileState first = pending.first;
                            pairs[0] = new KotlinPair<>(one, first);
                            Integer textType = 3;
                            ProfileState second = pending.second;
                            pairs[1] = new KotlinPair<>(textType, second);
                            for (KotlinPair pair : Arrays.asList(pairs)) {
                                int type = ((Number) pair.first).intValue();
                                ProfileState wanted = (ProfileState) pair.second;
                                if (wanted == null) {
                                    continue;
                                }
                                int[] table = VideoResolutions.BITRATE_TABLE;
                                List list = PlayerFactory.listTracks(vod.player, vod.trackSelector, type);
                                // Candidates are the tracks with the same normalized tag. When the
                                // wanted track has no tag, they are the untagged tracks with the
                                // same non-empty label; with neither tag nor label there are none.
                                // Example: wanted tag "x" keeps only tracks tagged "x".
                                String tag = VideoResolutions.normalizeTag(wanted);
                                String label = wanted.label;
                                if (label == null || label.length() <= 0) {
                                    label = null;
                                }
                                List candidates;
                                ArrayList filtered;
                                if (tag != null) {
                                    Iterable iterable = (Iterable) list;
                                    filtered = new ArrayList<>();
                                    candidates = filtered;
                                    for (Object obj : iterable) {
                                        if (Objects2.areEqual(VideoResolutions.normalizeTag((ProfileState) obj), tag)) {
                                            filtered.add(obj);
                                        }
                                    }
                                } else if (label != null) {
                                    Iterable iterable = (Iterable) list;
                                    filtered = new ArrayList<>();
                                    candidates = filtered;
                                    for (Object obj : iterable) {
                                        ProfileState candidate = (ProfileState) obj;
                                        if (VideoResolutions.normalizeTag(candidate) == null
                                                && Objects2.areEqual(candidate.label, label)) {
                                            filtered.add(obj);
                                        }
                                    }
                                } else {
                                    candidates = EmptyList.INSTANCE;
                                }
                                ProfileState match;
                                if (!candidates.isEmpty()) {
                                    // extraKey is the first value of the wanted track's audioSpec,
                                    // used as the tie-breaker in the search order below.
                                    KotlinPair extra = wanted.audioSpec;
                                    Integer extraKey;
                                    if (extra != null) {
                                        extraKey = (Integer) extra.first;
                                    } else {
                                        extraKey = null;
                                    }
                                    Iterable iterable = (Iterable) candidates;
                                    // same label and extra key, then same label, then same extra key, then the first one
                                    Iterator iterator = iterable.iterator();
                                    Object found;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        ProfileState candidate = (ProfileState) found;
                                        if (!Objects2.areEqual(candidate.label, label)) {
                                            continue;
                                        }
                                        KotlinPair candidateExtra = candidate.audioSpec;
                                        if (Objects2.areEqual(candidateExtra != null ? (Integer) candidateExtra.first : null, extraKey)) {
                                            break;
                                        }
                                    }
                                    match = (ProfileState) found;
                                    if (match == null) {
                                        Iterator iterator2 = iterable.iterator();
                                        Object found2;
                                        do {
                                            if (!iterator2.hasNext()) {
                                                found2 = null;
                                                break;
                                            }
                                            found2 = iterator2.next();
                                        } while (!Objects2.areEqual(((ProfileState) found2).label, label));
                                        match = (ProfileState) found2;
                                        if (match == null) {
                                            Iterator iterator3 = iterable.iterator();
                                            Object found3;
                                            while (true) {
                                                if (!iterator3.hasNext()) {
                                                    found3 = null;
                                                    break;
                                                }
                                                found3 = iterator3.next();
                                                ProfileState candidate = (ProfileState) found3;
                                                if (extraKey == null) {
                                                    continue;
                                                }
                                                KotlinPair candidateExtra = candidate.audioSpec;
                                                if (candidateExtra != null
                                                        && ((Number) candidateExtra.first).intValue() == extraKey.intValue()) {
                                                    break;
                                                }
                                            }
                                            match = (ProfileState) found3;
                                            if (match == null) {
                                                match = (ProfileState) ListUtils.firstOrNull(candidates);
                                            }
                                        }
                                    }
                                } else {
                                    match = null;
                                }
                                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                                if (match != null) {
                                    // Only a found match is forced; otherwise the selector keeps
                                    // its own choice.
                                    PlayerFactory.setTrackOverride(vod.player, vod.trackSelector, type, match.id);
                                }
                            }
                        }
                        SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                        // A delay of −1 is not positive, so the cleanup is posted at once rather
                        // than delayed.
                        long delayMs = Integer.valueOf(-1).longValue();
                        CleanupRunnable cleanup = new CleanupRunnable(vod);
                        if (delayMs <= 0L) {
                            TaskUtils.mainHandler.getValue().post(cleanup);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(cleanup, delayMs);
                        }
                        PlaybackState st2 = vod.state;
                        VodItem item = (st2 == null ? null : st2).item;
                        // Once per item with non-empty info, DeferredTask4 is scheduled to run one
                        // second after the first ready state.
                        if (item != null && vod.shownNextItem != item && !item.info.isEmpty()) {
                            vod.shownNextItem = item;
                            TaskUtils.scheduleDelayed(AppUtils.secondsOf(one), new DeferredTask4(vod, 8, item));
                        }
                    }
                    MainActivity2 controller = vod.controller;
                    (controller != null ? controller : noController).updatePlayState();
                }

                // Chooses the resume point: the current position, except under 1 s on a load less
                // than 10 s old, when savedPosition is kept. Example: an error at 400 ms five
                // seconds after loading resumes at savedPosition; an error at 95,000 ms resumes at
                // 95,000. PlaybackErrorRunnable runs 500 ms later.
                @Override
                public final void handleError(Exception e1, Throwable e2) {
                    SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                    VodPlayer vod = VodPlayer.this;
                    long positionMs = vod.getPositionMs();
                    Long position = positionMs;
                    WeakReference noReference = null;
                    if (positionMs < 1000L && vod.lastLoadTime + 10000L >= System.currentTimeMillis() + TaskUtils.retryDelay) {
                        position = null;
                    }
                    long resumeAt = position != null ? position.longValue() : vod.savedPosition;
                    PlayerControls2 current = vod.player;
                    if (current != null) {
                        current.setDetached(false);
                    }
                    long delayMs = Integer.valueOf(500).longValue();
                    PlayerViews views = vod.views;
                    FrameLayout root = (views == null ? null : views).root;
                    // A weak reference, so the pending task does not keep the root view reachable
                    // on its own.
                    WeakReference rootRef = root != null ? new WeakReference<>(root) : noReference;
                    PlaybackErrorRunnable errorTask = new PlaybackErrorRunnable(rootRef, e1, vod, resumeAt);
                    if (delayMs <= 0L) {
                        TaskUtils.mainHandler.getValue().post(errorTask);
                        return;
                    }
                    TaskUtils.mainHandler.getValue().postDelayed(errorTask, delayMs);
                }

                // Errors the selector recovers from as key errors count as ignorable; without a
                // selector none do.
                @Override
                public final boolean isIgnorableError(ExoPlaybackException error) {
                    DrmAwareTrackSelector selector = VodPlayer.this.trackSelector;
                    return selector != null && selector.recoverFromKeyError(error, false);
                }
            };
            created.errorDispatcher.addErrorListener(listener);
            PlayerControls2 p3 = this.player;
            if (p3 != null) {
                p3.addListener(new Player.Listener() {
                    // Embedded cues go straight to the view. subtitleCues is cleared, so
                    // SubtitleUpdater's next list counts as new and is drawn.
                    @Override
                    public final void onCues(List<Cue> cues) {
                        VodPlayer vod = VodPlayer.this;
                        vod.subtitleCues = null;
                        PlayerViews views = vod.views;
                        (views != null ? views : null).subtitleView.setCues(cues);
                    }

                    @Override
                    public final void onVideoSizeChanged(VideoSize size) {
                        int width = size.width;
                        if (width > 0) {
                            int height = size.height;
                            if (height > 0) {
                                VodPlayer vod = VodPlayer.this;
                                vod.videoWidth = width;
                                vod.videoHeight = height;
                                vod.pixelAspect = size.pixelWidthHeightRatio;
                                vod.displayWidth = width;
                                vod.displayHeight = height;
                                vod.applyLayout();
                            }
                        }
                    }
                });
            }
            PlayerControls2 p4 = this.player;
            if (p4 != null) {
                PlayerViews views = this.views;
                // The surface is attached before loadMedia sets and prepares the source.
                p4.setVideoSurface((views == null ? null : views).surface);
            }
            // With resetAll true, a recording resumes from its saved position and the item's
            // DeferredTask is dispatched.
            loadMedia(true);
        } else {
            // An existing player only resumes; the source is neither reloaded nor prepared again.
            playerControls2.setPlayWhenReady(true);
        }
        MainActivity2 controller = this.controller;
        (controller != null ? controller : noController).refresh();
    }

    /**
     * scheduleTicker posts seekTicker 1030 ms later.
     */
    /** The length of one seek key step, in ms. */
    public static final long SEEK_STEP_MS = 10000L;

    /** {@code offsetMs} moved by {@code steps} seek key steps. */
    public static long stepSeekOffset(long offsetMs, int steps) {
        // Example: offset 5,000 with steps −2 gives 5,000 − 20,000 = −15,000. steps is widened to
        // long before multiplying.
        return offsetMs + steps * SEEK_STEP_MS;
    }

    /** Shows where the pending seek keys will land on the panel's seek bar. */
    public final void updateSeekBar() {
        MainActivity2 controller = this.controller;
        if (controller != null) {
            if (controller.panelState != MainActivity2.PanelState.Panel) {
                MainActivity2.showPanel(controller, true, 0);
            }
            // The panel opens first if needed. The target is clamped at 0 and, when the duration
            // is known, at the duration. Example: position 60,000 with offset −90,000 gives 0; a
            // duration of 0 leaves only the lower bound.
            long duration = this.state != null ? this.state.durationMs : 0L;
            long target = Math.max(0L, getPositionMs() + this.seekOffset);
            controller.setProgress(duration > 0L ? Math.min(target, duration) : target);
        }
    }

    /** Seeks by the pending offset once the seek keys have rested for a moment. */
    public final void scheduleSeek() {
        // Example: presses at 0, 300 and 600 ms give generations 1, 2 and 3. Only the third task,
        // at 1,400 ms, seeks; the other two return because the generation moved on.
        int generation = ++this.seekGeneration;
        Handler handler = this.uiHandler;
        if (handler == null) {
            return;
        }
        handler.postDelayed(() -> {
            if (generation != this.seekGeneration || this.seekOffset == 0L) {
                return;
            }
            long target = Math.max(0L, getPositionMs() + this.seekOffset);
            // The offset is cleared before seeking, so a key pressed during the seek starts a new
            // burst from 0.
            this.seekOffset = 0L;
            seekTo(target);
            MainActivity2 controller = this.controller;
            if (controller != null) {
                controller.refresh();
            }
        }, 800L);
    }

    /** An OK press on the picture: counts as interaction, so shown panels stay up. */
    public final void showOverlay() {
        MainActivity2 controller = this.controller;
        if (controller != null) {
            controller.markInteraction();
        }
    }

    /** Whether the control panel shows. */
    public final boolean isOverlayVisible() {
        MainActivity2 controller = this.controller;
        return controller != null && controller.panelState == MainActivity2.PanelState.Panel;
    }

    public final void scheduleTicker() {
        // uiHandler must be set before any speed step is taken.
        MainThreadHandler handler = this.uiHandler;
        // one ticker at a time: a new step press restarts the wait instead of adding a second loop.
        handler.cancelRunnable(seekTicker);
        handler.postDelayed(seekTicker, 1030L);
    }

    /** One tick of the seek ticker: moves by the step's offset and goes on until the step is null. */
    public final Runnable seekTicker = () -> {
        SpeedSteps step = this.playbackSpeed;
        if (step == null) return;
        // The target is clamped at 0. Example: a step whose offset is −30,000 at position 20,000
        // seeks to 0; the loop goes on until playbackSpeed is null.
        seekTo(Math.max(0L, getPositionMs() + SpeedUtils.offsetFor(step)));
        syncSpeedAndSeek();
        scheduleTicker();
    };

    /**
     * while casting only DirectResource resources are sought and nothing falls through to the local
     * player; the cached position is clamped at 0 while the command gets the raw value.
     */
    public final void seekTo(long positionMs) {
        if (this.castMode) {
            WeakReference<CastManager.CastHost> castRef = CastManager.hostRef;
            DlnaCast.Session session = DlnaCast.activeSession;
            if (session != null) {
                if (!CastManager.isSessionActive()) {
                    session = null;
                }
                if (session != null) {
                    if (!(session.resource instanceof CastResource.DirectResource)) {
                        return;
                    }
                    session.seek(positionMs);
                    return;
                }
            }
        }
        // Reached outside cast mode or with no active session; without a local player nothing
        // seeks.
        PlayerControls2 current = this.player;
        if (current != null) {
            current.seekToPosition(positionMs);
        }
    }

    /**
     * Builds up to two lines from the current formats: "Video: " with codec, width×height and
     * frame rate in fps, and "Audio: " with codec, channel count and sample rate in Hz. A missing
     * format drops its line; with neither format no message shows.
     */
    public final void showMediaInfo() {
        PlayerControls2 playerControls2 = this.player;
        String audioLine = null;
        ExoFormat videoFormat;
        if (playerControls2 != null) {
            videoFormat = playerControls2.videoFormat;
        } else {
            videoFormat = null;
        }
        ExoFormat audioFormat;
        if (playerControls2 != null) {
            audioFormat = playerControls2.audioFormat;
        } else {
            audioFormat = null;
        }
        String videoLine = videoFormat != null ? "Video: " + videoFormat.codec + ", " + videoFormat.width + "\u00d7"
                + videoFormat.height + ", " + videoFormat.frameRate + " fps" : null;
        if (audioFormat != null) {
            String codec = audioFormat.codec;
            int channels = audioFormat.channelCount;
            int sampleRate = audioFormat.sampleRate;
            audioLine = TextBuilders.finish(new StringBuilder("Audio: ").append(codec).append(", ").append(channels)
                    .append("ch, "), sampleRate, "Hz");
        }
        Collection lines = ArrayUtils.listOfNotNull(new String[]{videoLine, audioLine});
        if (!lines.isEmpty()) {
            UiUtils ui = UiUtils.INSTANCE;
            String joinToString = ListUtils.joinToString(lines, "\n", null, null, null, 62);
            UiUtils.showMessage(ui, this.activity, joinToString);
        }
    }

    /**
     * Fills and opens the Next panel for nextItem. str, when given, is formatted into the
     * send_to_tv_next header; otherwise the next-episode header is used. The countdown is 10 s
     * only when the app is supported. With the boolean argument z false, an animator fills the bar
     * over that time and DeferredPanelUpdate is posted for its end with a new
     * controller.currentState token. With z true the bar follows updateCountdown.
     */
    public final void showNextPrompt(VodItem item, VodItem nextItem, String str, boolean z, Action<UnitObject> action) {
        MainActivity2 controller = this.controller;
        Handler noHandler = null;
        String suffix = "";
        String header;
        if (str != null) {
            Context app = BaseApplication.instance;
            header = String.format((app == null ? null : app).getString(R.string.send_to_tv_next),
                    Arrays.copyOf(new Object[]{str}, 1));
        } else {
            Context app = BaseApplication.instance;
            header = (app == null ? null : app).getString(R.string.vod_play_next_episode);
        }
        ProviderRegistry registry = ProviderRegistry.instance;
        ProviderRegistry.ProviderEntry provider = ProviderRegistry.findProvider(nextItem.providerId, true);
        if (provider != null) {
            // the provider name is appended only when the next item's provider differs from the current
            // one's.
            if (item != null && nextItem.providerId == item.providerId) {
                provider = null;
            }
            if (provider != null) {
                suffix = FormatUtil.prefixed(" \u00b7 ", provider.name);
            }
        }
        String title = header.concat(suffix);
        // A null countdown hides the bar and sets hasCountdown false, so the end branch does not
        // run the play action on its own.
        Long countdownMs = 10000L;
        BaseApplication app = BaseApplication.instance;
        if (!(app == null ? null : app).isSupported()) {
            countdownMs = null;
        }
        ChangeEvent cd = new ChangeEvent(str, action, z, this, nextItem);
        ProgressBar bar = controller.progressBar;
        ViewGroup group = controller.buttonGroup;
        Activity act = controller.activity;
        ((TextView) act.findViewById(NPFog.d(2137092937))).setText(title);
        ((TextView) act.findViewById(NPFog.d(2137092941))).setText(nextItem.info.title);
        String episodeLabel = ListScreen.Labels.format(nextItem.info);
        TextView view = (TextView) act.findViewById(NPFog.d(2137092943));
        view.setText(episodeLabel);
        // The episode label row is hidden when the label is null or empty.
        view.setVisibility(episodeLabel != null && episodeLabel.length() != 0 ? View.VISIBLE : View.GONE);
        ImageView poster = (ImageView) act.findViewById(NPFog.d(2137092936));
        poster.setVisibility(nextItem.info.posterUrl != null ? View.VISIBLE : View.GONE);
        String posterUrl = nextItem.info.posterUrl;
        // With a poster URL the image loads into the view; without one the view is hidden and its
        // request manager disposed.
        if (posterUrl != null) {
            AdComponentFactory loader = ImageLoaders.get(poster.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(poster.getContext());
            builder.data = posterUrl;
            builder.target(poster);
            builder.setMemoryCacheEnabled(true);
            loader.createRequestor(builder.build());
        } else {
            BitmapConfigs.requestManagerOf(poster).dispose();
        }
        // The buttons are rebuilt for each prompt. Play runs the ChangeEvent, Cancel runs action,
        // and the play button gets focus.
        group.removeAllViews();
        View playButton = controller.buildButton(group, R.id.vod_next_play, 1033);
        Context app2 = BaseApplication.instance;
        String playNow = (app2 == null ? null : app2).getString(R.string.vod_play_now);
        int labelId = NPFog.d(2137093051);
        ((TextView) playButton.findViewById(labelId)).setText(playNow);
        playButton.setOnClickListener(new CancelHandler(cd, 5, controller));
        View cancelButton = controller.buildButton(group, R.id.vod_next_cancel, 341);
        Context app3 = BaseApplication.instance;
        String cancel = (app3 == null ? null : app3).getString(R.string.vod_play_cancel);
        ((TextView) cancelButton.findViewById(labelId)).setText(cancel);
        cancelButton.setOnClickListener(new CancelHandler(action, 2, controller));
        controller.dismissAction = new ActionRunnable(action, 18, controller);
        controller.playAction = new LambdaAction((Object) cd, 12, controller);
        controller.setPanelState(MainActivity2.PanelState.Next);
        controller.autoPlay = z;
        // hasCountdown and countdownMs are read later; the end branch invokes playAction only when
        // hasCountdown is set.
        controller.hasCountdown = countdownMs != null;
        controller.countdownMs = countdownMs != null ? countdownMs.longValue() : 0L;
        playButton.requestFocus();
        bar.setVisibility(countdownMs != null ? View.VISIBLE : View.INVISIBLE);
        // Only a prompt without autoPlay gets the timed animator and the delayed panel update.
        if (countdownMs != null && !z) {
            int tick = ++controller.currentState;
            ObjectAnimator animator = ObjectAnimator.ofInt(bar, "progress", new int[]{0, bar.getMax()});
            animator.setDuration(countdownMs);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            controller.countdownAnimator = animator;
            Handler handler = controller.vodPlayer.uiHandler;
            (handler != null ? handler : noHandler).postDelayed(new DeferredPanelUpdate(controller, tick, cd),
                    countdownMs.longValue());
        }
    }

    /**
     * The options are: default, whose label shows the sleepTimerDefault preference or "never" for
     * −1; fixed minutes from 10 to 300; and −1 for never. Each fixed value shows as hours and
     * minutes: 90 → 1 and 30, 10 → 0 and 10. The option equal to sleepTimerMinutes is marked, so
     * null marks the default entry, and DispatchLambda receives the chosen value.
     */
    public final void showSleepTimerMenu() {
        Context app;
        OptionSheet sheet = new OptionSheet(14, null,
                ((app = BaseApplication.instance) == null ? null : app).getString(R.string.sleep_timer), false);
        for (Integer minutes : Arrays.asList(new Integer[]{null, 10, 15, 20, 30, 45, 60, 90, 120, 150, 180, 210, 240,
                270, 300, -1})) {
            String s;
            if (minutes == null) {
                int defaultMinutes = (int) PrefKeys.sleepTimerDefault.longValue(true);
                if (defaultMinutes == -1) {
                    Context context = BaseApplication.instance;
                    String byDefault = context.getString(R.string.by_default);
                    Context context0 = BaseApplication.instance;
                    s = byDefault + " (" + context0.getString(R.string.never) + ")";
                } else {
                    Context context = BaseApplication.instance;
                    String byDefault = context.getString(R.string.by_default);
                    Context context0 = BaseApplication.instance;
                    s = byDefault + " (" + defaultMinutes + " " + context0.getString(R.string.minutes) + ")";
                }
            } else if (minutes.intValue() == -1) {
                Context context = BaseApplication.instance;
                s = context.getString(R.string.never);
            } else {
                int hours = minutes.intValue() / 60;
                Context context = BaseApplication.instance;
                String hoursLabel = context.getString(R.string.hours);
                int mins = minutes.intValue() % 60;
                Context context0 = BaseApplication.instance;
                String minutesLabel = context0.getString(R.string.minutes);
                s = FormatUtil.appendAndBuild(new StringBuilder().append(hours).append(" ").append(hoursLabel)
                        .append(", ").append(mins), " ", minutesLabel);
            }
            OptionSheet.addOption$default(sheet, s, null, null, false, false, null, null, null, null, null,
                    Objects2.areEqual(sleepTimerMinutes, minutes), false, null, null, false, null, null, null,
                    new DispatchLambda(this, 15, minutes), 523262);
        }
        sheet.show(activity);
    }

    /** Loads the state's item again from the start of its setup; the name ResetRunnable calls. */
    public final void resetPlayback(boolean resetAll) {
        loadMedia(resetAll);
    }

    /**
     * Returns at once while this screen is the host of an active cast session. Otherwise it resets
     * the per-load marks, tells the navigator, lifecycle listeners and cast bridge about the item,
     * then sets the source, prepares and plays. With resetAll, a recording resumes from its saved
     * seconds and an item gets a DeferredTask.
     */
    public final void loadMedia(boolean resetAll) {
        boolean cast = this.castMode;
        CastManager.CastHost host = this.castCallbacks;
        if (cast) {
            WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
            // Only this screen's own cast host counts; another host's session does not stop the
            // local load.
            if (hostRef != null && hostRef.get() == host && CastManager.isSessionActive()) {
                return;
            }
        }
        PlaybackState st1 = this.state;
        PlaybackState noState = null;
        String url = (st1 == null ? null : st1).url;
        Integer zero = 0;
        // The marks reset, so the prompt, final saves and resume tracking start over for this
        // load.
        this.resumeMarker = new KotlinPair<>(url, zero);
        this.trackChangeCount = 0;
        this.lastSavedItem = null;
        this.promptedItem = null;
        this.finishItem = null;
        PlaybackState st2 = this.state;
        VodItem item = (st2 == null ? null : st2).item;
        if (item != null) {
            CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
            // Each lifecycle listener is told through its own dispatched ActionDispatcher4, after
            // the navigator remembers the item.
            AppServices.navigator.remember(item);
            for (LifecycleDispatcher.LifecycleListener lifecycleListener : LifecycleDispatcher.listeners) {
                AppServices.dispatch(AppServices.instance, new ActionDispatcher4(lifecycleListener, item));
            }
            CastBridge.sendMedia(host, true);
        }
        PlayerControls2 p = this.player;
        if (p != null) {
            // The order is set source, prepare, then play; each step is skipped while there is no
            // player.
            p.setMediaSource(buildMediaSource("?"));
        }
        PlayerControls2 p1 = this.player;
        if (p1 != null) {
            p1.prepare();
        }
        PlayerControls2 p2 = this.player;
        if (p2 != null) {
            p2.setPlayWhenReady(true);
        }
        if (resetAll) {
            PlaybackState st3 = this.state;
            if ((st3 != null ? st3 : null).item == null) {
                String recordingId = (st3 == null ? null : st3).recordingId;
                if (recordingId != null) {
                    Object lock = RecordingRepository.lock;
                    Recording rec = RecordingRepository.findRecording(recordingId);
                    Integer resumeSec;
                    if (rec != null) {
                        // the position that saveProgress stored (RecordingRequest: watchedSeconds)
                        int seconds = rec.watchedSeconds;
                        resumeSec = seconds;
                        if (seconds <= 0) {
                            resumeSec = null;
                        }
                    } else {
                        resumeSec = null;
                    }
                    if (resumeSec != null) {
                        int positionSec = resumeSec;
                        // recordings resume one second early and only past 30 s:
                        // rec.watchedSeconds 125 seeks to 124,000 ms. lastLoadTime is set here so
                        // the end and error checks see a fresh load.
                        if (positionSec > 30) {
                            SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                            this.lastLoadTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                            PlayerControls2 current = this.player;
                            if (current != null) {
                                current.seekToPosition((positionSec - 1) * 1000L);
                            }
                        }
                    }
                }
            }
        }
        if (resetAll) {
            PlaybackState st4 = this.state;
            VodItem current = (st4 != null ? st4 : noState).item;
            if (current != null) {
                // Runs on each full load of an item, after playback was requested.
                AppServices.dispatch(AppServices.instance, new DeferredTask(current, 15, this));
            }
        }
    }

    /**
     * Switches to item through a dispatched DeferredAction14. Without keepPosition, the current
     * item's progress is saved first (mask 3, intermediate). vod_auto_next is logged whenever the
     * item differs from the current one, whatever autoAdvance is.
     */
    public final void playItem(VodItem item, boolean keepPosition, boolean autoAdvance) {
        PlaybackState noState = null;
        if (!keepPosition) {
            saveProgress(this, null, 3);
        }
        PlaybackState st = this.state;
        if (!Objects2.areEqual((st != null ? st : noState).item, item)) {
            AnalyticsTrackers.logEvent("vod_auto_next");
        }
        AppServices.dispatch(AppServices.instance, new DeferredAction14(item, this, autoAdvance));
    }

    /**
     * Saves progress unless the handler is already paused, so a second release does not save
     * again. It then marks the handler paused, releases the player and sets it to null;
     * startPlayer builds a new one.
     */
    public final void releasePlayer() {
        if (this.player != null) {
            MainThreadHandler handler = this.uiHandler;
            if (!(handler == null ? null : handler).paused) {
                saveProgress(this, null, 3);
            }
        }
        MainThreadHandler handler2 = this.uiHandler;
        (handler2 == null ? null : handler2).setPaused(true);
        PlayerControls2 playerControls2 = this.player;
        if (playerControls2 != null) {
            playerControls2.setDetached(false);
        }
        PlayerControls2 playerControls22 = this.player;
        if (playerControls22 != null) {
            playerControls22.release();
        }
        this.player = null;
    }

    /**
     * The cast session toggles first; the local player toggles only when the session declines.
     * Every toggle counts as interaction. Resuming with the panel open sets it to hide 2 s later.
     */
    public final void togglePlayPause() {
        WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
        if (!CastManager.togglePlayPause()) {
            PlayerControls2 playerControls2 = this.player;
            if (playerControls2 != null) {
                playerControls2.setPlayWhenReady(!playerControls2.isPlayWhenReady());
            }
        }
        SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
        this.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        MainActivity2 controller = this.controller;
        MainActivity2 noController = null;
        (controller == null ? null : controller).markInteraction();
        if (isPlaybackActive()) {
            MainActivity2 controller2 = this.controller;
            if (controller2.panelState == MainActivity2.PanelState.Panel) {
                controller2.panelHideAt = System.currentTimeMillis() + TaskUtils.retryDelay + 2000L;
            }
        }
        MainActivity2 controller3 = this.controller;
        (controller3 != null ? controller3 : noController).updatePlayState();
    }

    /**
     * Refreshes the panel, then passes it the target for the speed step, or null when no step is
     * active. Example: position 50,000 with a step offset of +10,000 gives 60,000.
     */
    public final void syncSpeedAndSeek() {
        MainActivity2 controller = this.controller;
        Long target = null;
        (controller == null ? null : controller).refresh();
        MainActivity2 controller2 = this.controller;
        SpeedSteps step = this.playbackSpeed;
        if (step != null) {
            long position = getPositionMs();
            target = SpeedUtils.offsetFor(step) + position;
        }
        controller2.setProgress(target);
    }

    /**
     * The pair of tracks saved for picking again: the ready branch applies first as type 1 and
     * second as type 3, and a null entry is skipped.
     */
    public static final class VodVideoPair {
        public final ProfileState first;
        public final ProfileState second;

        public VodVideoPair(ProfileState a1, ProfileState b1) {
            this.first = a1;
            this.second = b1;
        }
    }

    /**
     * What plays on this screen, read from the activity's intent: URL, title, user agent, referer,
     * recording id and an optional ClearKey config. item is matched from the navigator's cached
     * item or looked up later; overrideItem is the item as changed by the chosen source. queue
     * lists the sources, and playedUrls holds those that failed.
     */
    public final class PlaybackState {
        public long durationMs;
        /**
         * A non-null request makes PeriodicUpdater start SubtitleUpdater; null stops it.
         */
        public SubtitleTrack subtitleRequest;
        public VodItem overrideItem;
        /**
         * The item's parsed sources, or null; tryNextSource and the source menu use it.
         */
        public ArrayList queue;
        /**
         * The chosen source: the pending or matching candidate, else the first own source.
         */
        public VideoSourceUtils.SourceEntry selectedTrack;
        public String title;
        public String url;
        public final String userAgent;
        public final String referer;
        public final String recordingId;
        public final Channel drmConfig;
        public final HashSet<String> playedUrls;
        public VodItem item;

        public PlaybackState() {
            Activity activity = VodPlayer.this.activity;
            Intent intent = activity.getIntent();
            VodItem found = null;
            this.title = intent != null ? intent.getStringExtra("vod_title") : null;
            Intent intent1 = activity.getIntent();
            this.url = intent1 != null ? intent1.getStringExtra("vod_url") : null;
            Intent intent2 = activity.getIntent();
            this.userAgent = intent2 != null ? intent2.getStringExtra("vod_ua") : null;
            Intent intent3 = activity.getIntent();
            this.referer = intent3 != null ? intent3.getStringExtra("vod_ref") : null;
            Intent intent4 = activity.getIntent();
            this.recordingId = intent4 != null ? intent4.getStringExtra("vod_rec") : null;
            Intent intent5 = activity.getIntent();
            String ck;
            Channel channel;
            // vod_ck becomes a channel with d-t set to "clearkey" and the key as d-k;
            // buildMediaSource and getMedia pass it on.
            if (intent5 != null && (ck = intent5.getStringExtra("vod_ck")) != null) {
                channel = new Channel();
                channel.setAttribute("d-t", "clearkey");
                channel.setAttribute("d-k", ck);
            } else {
                channel = null;
            }
            this.drmConfig = channel;
            this.playedUrls = new HashSet<>();
            Intent intent6 = activity.getIntent();
            String name;
            if (intent6 == null || (name = intent6.getStringExtra("vod_name")) == null) {
                name = "";
            }
            Intent intent7 = activity.getIntent();
            boolean matched = false;
            Integer vodSeason;
            if (intent7 != null) {
                // getIntExtra gives 0 when the extra is missing, so these Integers are null only
                // without an intent.
                vodSeason = intent7.getIntExtra("vod_season", 0);
            } else {
                vodSeason = null;
            }
            Intent intent8 = activity.getIntent();
            Integer vodEpisode;
            if (intent8 != null) {
                vodEpisode = intent8.getIntExtra("vod_ep", 0);
            } else {
                vodEpisode = null;
            }
            Intent intent9 = activity.getIntent();
            Integer vodPart;
            if (intent9 != null) {
                vodPart = intent9.getIntExtra("vod_part", 0);
            } else {
                vodPart = null;
            }
            Intent intent10 = activity.getIntent();
            String vodEpisodeName;
            if (intent10 != null) {
                vodEpisodeName = intent10.getStringExtra("vod_ep_name");
            } else {
                vodEpisodeName = null;
            }
            Intent intent11 = activity.getIntent();
            String vodId;
            if (intent11 != null) {
                vodId = intent11.getStringExtra("vod_id");
            } else {
                vodId = null;
            }
            AppServices servicesInstance = AppServices.instance;
            servicesInstance.getClass();
            ActivityNavigator navigator = AppServices.navigator;
            Reference cachedRef = navigator.cachedRef;
            // The navigator's cached item is reused only when it matches: by id when vod_id is
            // given, otherwise by season, episode, title against vod_name, episode title, and
            // vod_part against episodeTotal.
            if (cachedRef != null) {
                VodItem cached = (VodItem) cachedRef.get();
                if (cached != null) {
                    if (vodId != null) {
                        matched = Objects2.areEqual(navigator.getIdOf(cached), vodId);
                    } else {
                        int seasonNumber = cached.info.seasonNumber;
                        if (vodSeason != null && seasonNumber == vodSeason.intValue()) {
                            int episodeNumber = cached.info.episodeNumber;
                            if (vodEpisode != null && episodeNumber == vodEpisode.intValue()
                                    && Objects2.areEqual(cached.info.title, name)
                                    && Objects2.areEqual(cached.info.episodeTitle, vodEpisodeName)) {
                                int episodeTotal = cached.info.episodeTotal;
                                if (vodPart != null && episodeTotal == vodPart.intValue()) {
                                    matched = true;
                                }
                            }
                        }
                    }
                    if (matched) {
                        found = cached;
                    }
                }
            }
            this.item = found;
            // Without a match, the item is looked up by id, or matched against playlists by name
            // and numbers; both run as dispatched tasks.
            if (found == null && vodId != null) {
                AppServices.dispatch(servicesInstance, new IdLookupTask(this, 17, vodId));
            } else if (found == null) {
                AppServices.dispatch(servicesInstance,
                        new PlaylistChannelMatcher(name, this, vodSeason, vodEpisode, vodEpisodeName, vodPart));
            }
            // resolveSources returns at once while item is still null.
            resolveSources();
        }

        /**
         * Runs once per item: it returns when there is no item or overrideItem is already set. The
         * candidate source is the pending one, else the one whose URL equals url; the selected
         * track is the candidate, else the first own source. overrideItem becomes the pending
         * destination item, else the item with the candidate applied, else the item itself.
         */
        public final void resolveSources() {
            VodItem current = this.item;
            if (current == null || this.overrideItem != null) {
                return;
            }
            AppServices.instance.getClass();
            VideoSourceUtils.SourcePair pair = AppServices.navigator.pendingSelection;
            VideoSourceUtils.SourceEntry selected = null;
            Object found = null;
            // The info objects are compared by identity, so a pending selection made for another
            // item's info is ignored.
            if (pair == null || pair.sourceVideoItem.info != current.info) {
                pair = null;
            }
            ArrayList sources = VideoSourceUtils.parseSources(current);
            int i = 0;
            VideoSourceUtils.SourceEntry candidate;
            if (pair == null || (candidate = pair.sourceEntry) == null) {
                String currentUrl = this.url;
                ArrayList list = VideoSourceUtils.parseSources(current);
                if (list != null) {
                    int size = list.size();
                    int j = 0;
                    Object source;
                    do {
                        if (j >= size) {
                            source = null;
                            break;
                        }
                        source = list.get(j);
                        j++;
                    } while (!Objects2.areEqual(((VideoSourceUtils.SourceEntry) source).url, currentUrl));
                    candidate = (VideoSourceUtils.SourceEntry) source;
                } else {
                    candidate = null;
                }
            }
            this.queue = sources;
            if (candidate == null) {
                if (sources != null) {
                    int size = sources.size();
                    while (i < size) {
                        Object source = sources.get(i);
                        i++;
                        if (((VideoSourceUtils.SourceEntry) source).own) {
                            found = source;
                            break;
                        }
                    }
                    selected = (VideoSourceUtils.SourceEntry) found;
                }
            } else {
                selected = candidate;
            }
            this.selectedTrack = selected;
            VodItem secondary;
            if (pair != null && (secondary = pair.destVideoItem) != null) {
                current = secondary;
            } else if (candidate != null) {
                current = VideoSourceUtils.applySourceOverride(current, candidate);
            }
            this.overrideItem = current;
        }

        public final void setItem(VodItem item, VideoSourceUtils.SourcePair pair, String url) {
            switchTo(item, pair, url);
        }

        /**
         * Moves the state to item h1 with URL b2. It resets the duration and the subtitle request,
         * takes overrideItem from pair, and picks the pair's source entry or else the first own
         * source. A null overrideItem makes readers fall back to h1. pair must not be null.
         */
        public final void switchTo(VodItem h1, VideoSourceUtils.SourcePair pair, String b2) {
            this.title = h1.info.buildDisplayTitle();
            this.url = b2;
            this.durationMs = 0L;
            this.item = h1;
            VideoSourceUtils.SourceEntry selected = null;
            Object found = null;
            // A null request makes PeriodicUpdater cancel the running SubtitleUpdater and clear
            // the drawn cues.
            this.subtitleRequest = null;
            this.overrideItem = pair.destVideoItem;
            ArrayList sources = VideoSourceUtils.parseSources(h1);
            this.queue = sources;
            VideoSourceUtils.SourceEntry candidate = pair.sourceEntry;
            if (candidate == null) {
                if (sources != null) {
                    int size = sources.size();
                    int i = 0;
                    while (i < size) {
                        Object source = sources.get(i);
                        i++;
                        if (((VideoSourceUtils.SourceEntry) source).own) {
                            found = source;
                            break;
                        }
                    }
                    selected = (VideoSourceUtils.SourceEntry) found;
                }
            } else {
                selected = candidate;
            }
            this.selectedTrack = selected;
            // Clearing the failed URLs gives the new item's sources a full fallback round in
            // tryNextSource.
            this.playedUrls.clear();
        }
    }

    /**
     * Draws external subtitles. Every 333 ms it asks the request for the cues at the current
     * position and redraws only when the list changed. When the request is gone it sets
     * subtitleUpdater to null and stops; an exception is logged and the loop goes on.
     */
    public final class SubtitleUpdater implements Runnable {
        @Override
        public final void run() {
            VodPlayer vod = VodPlayer.this;
            Handler noHandler = null;
            try {
                PlaybackState st = vod.state;
                SubtitleTrack source = (st == null ? null : st).subtitleRequest;
                if (source != null) {
                    List<SubtitleItem> cuesList = source.getCues(vod.getPositionMs());
                    // An empty list is treated like no list and clears the view.
                    if (cuesList == null || cuesList.isEmpty()) {
                        cuesList = null;
                    }
                    if (cuesList == null || !cuesList.equals(vod.subtitleCues)) {
                        if (cuesList != null) {
                            ArrayList<Cue> cues = new ArrayList<>();
                            for (SubtitleItem subtitleItem : cuesList) {
                                Cue.Builder builder = new Cue.Builder();
                                builder.setText(subtitleItem.text);
                                Integer lineNumber = subtitleItem.lineNumber;
                                // A line number wins over a vertical position; with neither, the
                                // builder's default line stays.
                                if (lineNumber != null) {
                                    builder.setLine(lineNumber.intValue(), Cue.LINE_TYPE_NUMBER);
                                } else {
                                    Float verticalPos = subtitleItem.verticalPos;
                                    if (verticalPos != null) {
                                        builder.setLine(verticalPos, Cue.LINE_TYPE_FRACTION);
                                    }
                                }
                                builder.setPosition(subtitleItem.horizontalPos);
                                int alignment = subtitleItem.alignment;
                                // Gravity.START / Gravity.END, anything else is centered
                                if (alignment != 8388611) {
                                    if (alignment != 8388613) {
                                        builder.setPositionAnchor(1);
                                        builder.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
                                    } else {
                                        builder.setPositionAnchor(2);
                                        builder.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                                    }
                                } else {
                                    builder.setPositionAnchor(0);
                                    builder.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
                                }
                                cues.add(builder.build());
                            }
                            PlayerViews views = vod.views;
                            (views == null ? null : views).subtitleView.setCues(cues);
                            // The drawn list is kept for the next comparison.
                            vod.subtitleCues = ListUtils.toList(cuesList);
                        } else {
                            vod.subtitleCues = null;
                            PlayerViews views = vod.views;
                            (views == null ? null : views).subtitleView.setCues(new ArrayList<>());
                        }
                    }
                    Handler handler = vod.uiHandler;
                    (handler == null ? null : handler).postDelayed(this, 333L);
                    return;
                }
                // No repost here, so the loop ends and PeriodicUpdater may start a new one later.
                vod.subtitleUpdater = null;
                return;
            } catch (Exception e) {
                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
                Handler handler = vod.uiHandler;
                (handler != null ? handler : noHandler).postDelayed(this, 333L);
                return;
            }
        }
    }

    /**
     * Reposts itself every second. Each tick updates the panel progress, the next prompt and the
     * overlay. While playing, it counts played seconds, updates the display mode, refreshes the
     * stats line and saves progress every 60th playing tick. It then checks the sleep timer, the
     * clock and the automatic subtitle, and starts or stops SubtitleUpdater.
     */
    public final class PeriodicUpdater implements Runnable {
        /**
         * Counts playing ticks only, so 60 ticks are 60 s of playback.
         */
        public int tickCount;
        /**
         * Counts every tick; every 30th drives the list screen's tick.
         */
        public int periodicCounter;

        @Override
        public final void run() {
            Handler noHandler = null;
            done: {
                Exception error;
                failed: {
                    VodPlayer vod;
                    SubtitleTrack source;
                    try {
                        MainActivity2 controller = VodPlayer.this.controller;
                        (controller == null ? null : controller).syncProgress();
                        VodPlayer.updateNextEpisodePrompt(VodPlayer.this);
                        VodFocusOverlay overlay = VodPlayer.this.activity.rotationManager;
                        int count = ++periodicCounter;
                        ActionListener panel = overlay.actionListener;
                        // The overlay refreshes only while it is active and has a listener.
                        if (panel != null && overlay.isActive()) {
                            panel.refresh();
                            if (count % 30 == 0) {
                                ListScreen listScreen = panel.listScreen;
                                if (listScreen != null) {
                                    listScreen.tick();
                                    UnitObject unit = UnitObject.instance;
                                }
                            }
                        }
                        PlayerControls2 p = VodPlayer.this.player;
                        if (p != null && p.getPlaybackState() == Player.STATE_READY) {
                            PlayerControls2 p1 = VodPlayer.this.player;
                            if (p1 != null && p1.isPlayWhenReady()) {
                                tickCount++;
                                VodPlayer f2 = VodPlayer.this;
                                // Played seconds grow only in READY with play-when-ready set, so
                                // paused or buffering time is not counted.
                                f2.playedSeconds++;
                                List<Integer> ratios = DisplayModeHelper.preferredModeIds;
                                VodPlayActivity act = f2.activity;
                                DisplayModeHelper.CacheEntry stats = f2.frameStats;
                                int width = f2.displayWidth;
                                int height = f2.displayHeight;
                                SynchronizedLazyImpl lazyCache = MediaSourceFactory.lazyCache;
                                PlayerControls2 p2 = f2.player;
                                double frameRate = MediaSourceFactory.resolveRate(p2 != null ? p2.videoFormat : null);
                                PlaybackState st = VodPlayer.this.state;
                                VodItem current = (st == null ? null : st).item;
                                CharSequence empty = "";
                                // The previous cache goes in and the returned one is kept, along
                                // with the display size, frame rate and the item's path.
                                f2.frameStats = DisplayModeHelper.updateDisplayMode(act, stats, width, height, frameRate,
                                        current != null ? current.buildPath() : "");
                                int ticks = tickCount;
                                // Stats on the first playing tick and then every 60th; in cast
                                // mode the line is blanked instead.
                                if (ticks % 60 == 0 || ticks == 1) {
                                    VodPlayer f3 = VodPlayer.this;
                                    PlayerControls2 p3 = f3.player;
                                    ExoFormat videoFormat;
                                    if (p3 != null) {
                                        videoFormat = p3.videoFormat;
                                    } else {
                                        videoFormat = null;
                                    }
                                    Integer videoW = f3.videoWidth;
                                    Integer videoH = VodPlayer.this.videoHeight;
                                    KotlinPair resolution = new KotlinPair<>(videoW, videoH);
                                    PlayerControls2 p4 = VodPlayer.this.player;
                                    ExoFormat audioFormat;
                                    Integer channels;
                                    if (p4 != null && (audioFormat = p4.audioFormat) != null) {
                                        channels = audioFormat.channelCount;
                                    } else {
                                        channels = null;
                                    }
                                    Integer bitrate;
                                    // The bitrate is the format's when positive, else
                                    // MediaSourceFactory.cachedVersion. The frame rate is shown
                                    // only above 1.0.
                                    if (videoFormat != null) {
                                        int value = videoFormat.bitrate;
                                        bitrate = value;
                                        if (value <= 0) {
                                            bitrate = null;
                                        }
                                        if (bitrate == null) {
                                            bitrate = MediaSourceFactory.cachedVersion;
                                        }
                                    } else {
                                        bitrate = MediaSourceFactory.cachedVersion;
                                    }
                                    double rate = MediaSourceFactory.resolveRate(videoFormat);
                                    Double rateValue = rate;
                                    Double fps = rate > 1.0 ? rateValue : null;
                                    VodPlayer f4 = VodPlayer.this;
                                    int videoCount = PlayerFactory.listTracks(f4.player, f4.trackSelector, 2).size();
                                    VodPlayer f5 = VodPlayer.this;
                                    int audioCount = PlayerFactory.listTracks(f5.player, f5.trackSelector, 1).size();
                                    VodPlayer f6 = VodPlayer.this;
                                    int textCount = PlayerFactory.listTracks(f6.player, f6.trackSelector, 3).size();
                                    ChannelQualityLabel label = new ChannelQualityLabel(resolution, bitrate, fps, channels,
                                            Integer.valueOf(audioCount), Integer.valueOf(videoCount),
                                            Integer.valueOf(textCount), 896);
                                    VodPlayer f7 = VodPlayer.this;
                                    PlayerViews views = f7.views;
                                    (views == null ? null : views).statsText.setText(!f7.castMode ? label.toLabel(f7.activity) : empty);
                                }
                                // Every 60 playing seconds an intermediate save runs, with 0
                                // played seconds and the final flag false. It needs 30 s and is
                                // skipped after a final save for the item; the lifecycle event and
                                // analytics log follow.
                                if (tickCount % 60 == 0) {
                                    VodPlayer f3 = VodPlayer.this;
                                    PlaybackState st2 = f3.state;
                                    VodItem item = (st2 == null ? null : st2).item;
                                    if (item != null && f3.lastSavedItem != item) {
                                        int seconds = (int) (f3.getPositionMs() / 1000L);
                                        if (seconds >= 30) {
                                            AppServices.instance.getClass();
                                            ActivityNavigator navigator = AppServices.navigator;
                                            PlaybackState st3 = f3.state;
                                            navigator.saveProgress(item, seconds, (st3 == null ? null : st3).durationMs, 0, false, false);
                                        }
                                    }
                                    CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
                                    VodPlayer f4 = VodPlayer.this;
                                    LifecycleDispatcher.notifyEvent(new SwitchLambda3(12, f4));
                                    AnalyticsTrackers.logEvent(EventNames.forCode(2));
                                }
                            }
                        }
                        // The screen's choice, else the default preference; values of 0 or below
                        // never fire. Example: 30 minutes with the last action at T closes the
                        // activity on the first tick after T + 1,800,000 ms.
                        Integer sleepMinutes = VodPlayer.this.sleepTimerMinutes;
                        int minutes;
                        if (sleepMinutes != null) {
                            minutes = sleepMinutes;
                        } else {
                            minutes = (int) PrefKeys.sleepTimerDefault.longValue(true);
                        }
                        if (minutes > 0) {
                            SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                            if (minutes * 60000L + VodPlayer.this.lastInteractionTime < System.currentTimeMillis() + TaskUtils.retryDelay) {
                                VodPlayer.this.activity.finish();
                                // Returns without reposting, so the loop ends as the activity
                                // finishes.
                                return;
                            }
                        }
                        PlayerViews views = VodPlayer.this.views;
                        // The clock updates only while visible, in 24-hour or the alternative
                        // format by preference.
                        if ((views == null ? null : views).clockText.getVisibility() == View.VISIBLE) {
                            PlayerViews views1 = VodPlayer.this.views;
                            TextView clock = (views1 == null ? null : views1).clockText;
                            String time;
                            if (PrefKeys.use24HourClock.boolValue(true)) {
                                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                                time = DateFormats.formatTimeOfDay(System.currentTimeMillis() + TaskUtils.retryDelay);
                            } else {
                                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                                time = DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay,
                                        DateFormats.useAltFormat);
                            }
                            clock.setText(time);
                        }
                        // Runs every tick, but acts at most once per item.
                        VodPlayer.autoSelectSubtitle(VodPlayer.this);
                        vod = VodPlayer.this;
                        PlaybackState st = vod.state;
                        source = (st == null ? null : st).subtitleRequest;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    SubtitleUpdater updater = vod.subtitleUpdater;
                    // A request without an updater starts one at once. No request while an updater
                    // exists cancels it and clears the drawn cues. Otherwise nothing changes.
                    if (source != null) {
                        if (updater != null) {
                            break done;
                        }
                        try {
                            SubtitleUpdater created = vod.subtitleUpdater = vod.new SubtitleUpdater();
                            Handler handler = vod.uiHandler;
                            (handler == null ? null : handler).post(created);
                            break done;
                        } catch (Exception e) {
                            error = e;
                        }
                    } else {
                        try {
                            if (updater != null) {
                                MainThreadHandler handler = vod.uiHandler;
                                (handler == null ? null : handler).cancelRunnable(updater);
                                vod.subtitleUpdater = null;
                                vod.subtitleCues = null;
                                PlayerViews views = vod.views;
                                (views == null ? null : views).subtitleView.setCues(new ArrayList<>());
                            }
                            break done;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                }
                SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                TaskUtils.logError(error, null);
            }
            // Reposted even after an exception, so one failing tick does not end the loop.
            Handler handler = VodPlayer.this.uiHandler;
            (handler != null ? handler : noHandler).postDelayed(this, 1000L);
        }
    }

    /**
     * Finds the screen's views and sets them up: a top-start icon strip with lock and pause icons,
     * brightness and volume bars hidden at alpha 0, gesture routing on the touch view, the clock,
     * the cast button and subtitle styling. The three counters let a delayed fade or hide see
     * whether a newer one started.
     */
    public final class PlayerViews {
        public final FrameLayout root;
        public final SurfaceView surface;
        public final SubtitleView subtitleView;
        public final TextView clockText;
        public final FrameLayout overlay;
        public final TextView statsText;
        public final VerticalSeekBar brightnessBar;
        public final VerticalSeekBar volumeBar;
        public final HudInfoView hudInfo;
        public final View lockIcon;
        public final View pauseIcon;
        public final boolean softwareVolume;
        public final AtomicInteger brightnessToken;
        public final AtomicInteger volumeToken;
        public final AtomicInteger hudToken;

        public PlayerViews() {
            VodPlayActivity act = VodPlayer.this.activity;
            this.root = (FrameLayout) act.findViewById(NPFog.d(2137092912));
            this.surface = (SurfaceView) act.findViewById(NPFog.d(2137092952));
            this.subtitleView = (SubtitleView) act.findViewById(NPFog.d(2137092953));
            CastProxy proxy = (CastProxy) act.findViewById(NPFog.d(2137088704));
            this.clockText = (TextView) act.findViewById(NPFog.d(2137089076));
            this.overlay = (FrameLayout) act.findViewById(NPFog.d(2137091926));
            this.statsText = (TextView) act.findViewById(NPFog.d(2137092582));
            this.brightnessBar = (VerticalSeekBar) act.findViewById(NPFog.d(2137091754));
            this.volumeBar = (VerticalSeekBar) act.findViewById(NPFog.d(2137091752));
            this.hudInfo = (HudInfoView) act.findViewById(NPFog.d(2137090056));
            // The icon strip sits at the top start of the root at 60 % opacity, with 32 dp icons
            // and 2 dp padding.
            StackedIconView view = new StackedIconView(act, null, 0, 6, null);
            UiUtils ui = UiUtils.INSTANCE;
            ui.getClass();
            view.setItemSizePx(UiUtils.dpToPx(32));
            view.setItemPaddingPx(UiUtils.dpToPx(2));
            view.setAlpha(0.6F);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.TOP;
            this.root.addView(view, params);
            this.lockIcon = StackedIconView.create(view, "lock", 831, null, null, null, 56);
            this.pauseIcon = StackedIconView.create(view, "pause", 995, null, null, null, 56);
            // The software-volume preference is read once here; showVolumeHud uses this copy.
            boolean z = this.softwareVolume = PrefKeys.softwareVolume.boolValue(true);
            brightnessToken = new AtomicInteger(1);
            volumeToken = new AtomicInteger(1);
            hudToken = new AtomicInteger(1);
            this.statsText.setText("");
            this.brightnessBar.setAlpha(0.0F);
            // 0–255 matches the system's screen_brightness setting.
            this.brightnessBar.setMax(255);
            ContentResolver contentResolver = BaseApplication.instance.getContentResolver();
            int brightness = 0;
            try {
                brightness = Settings.System.getInt(contentResolver, "screen_brightness");
            } catch (Exception ignored) {
                // keeps 0 when the system brightness can't be read
            }
            this.brightnessBar.setProgress(brightness);
            this.brightnessBar.setListener(new BrightnessSeekListener(this, VodPlayer.this));
            this.brightnessBar.setAlpha(0.0F);
            int maxVolume;
            // The volume bar's range is 0–100 for software volume, else the music stream's
            // maximum. The system level is read in a dispatched DeferredTask.
            if (z) {
                AppServices.instance.getClass();
                maxVolume = 100;
                this.volumeBar.setProgress(SettingsApplier.getIntPreference("121", 100));
            } else {
                AudioManager systemService = (AudioManager) act.getSystemService("audio");
                AppServices.dispatch(AppServices.instance, new DeferredTask(systemService, 16, this));
                maxVolume = systemService.getStreamMaxVolume(3);
            }
            this.volumeBar.setMax(maxVolume);
            this.volumeBar.setListener(new VolumeSeekListener(this, VodPlayer.this));
            int touchSlop = GestureFactory.touchSlop;
            // The gesture detector forwards actions to processAction through DelegatingInvoker,
            // along with the other handlers given here.
            GestureDetector detector = GestureFactory.create(act, new ActionWrapper(21, VodPlayer.this),
                    new DelegatingInvoker(1, VodPlayer.this, VodPlayer.class, "processAction",
                    "processAction(Lstudio/daldefen/ottnavigator/config/PlayAction;)Z", 0), null,
                    new TouchRouterAction(0, VodPlayer.this), new DelegateAction(13, VodPlayer.this), null, 72);
            View touchView = act.findViewById(NPFog.d(2137089359));
            TileAction ta1 = new TileAction(16, VodPlayer.this);
            GestureTouchListener gestureListener = GestureFactory.touchListener(detector, ta1, new DispatchAction(17, VodPlayer.this));
            View.OnTouchListener listener = gestureListener;
            SynchronizedLazyImpl lazyValue = PlayerState.lazyState;
            boolean enabled = PlayerState.Companion.isEnabled();
            Integer noMode = null;
            GestureTouchListener restListener;
            // With PlayerState enabled, a TouchRouter chooses between the rotation manager's
            // gesture listener and the player's own; otherwise the player's listener alone is set.
            if (enabled) {
                restListener = GestureFactory.touchListener((GestureDetector) act.rotationManager.listenerHolder.getValue(), ta1, null);
            } else {
                restListener = null;
            }
            touchView.setOnTouchListener(restListener != null ? new TouchRouter(restListener, gestureListener, VodPlayer.this) : listener);
            int clockMode = PrefKeys.resizeMode.intValue();
            PlayerLayoutUtils.applyGravityAndFont(this.clockText, clockMode);
            Integer mode = clockMode;
            // The clock shows only when the resizeMode preference is non-zero; that value also
            // sets the clock's gravity and font.
            if ((clockMode != 0 ? mode : noMode) != null) {
                this.clockText.setVisibility(View.VISIBLE);
            }
            // Without the unlocked feature, the cast button is hidden instead of bound.
            if (!UiUtils.isFeatureUnlocked(ui)) {
                if (proxy != null) {
                    proxy.setVisibility(View.GONE);
                }
            } else {
                WeakReference<CastManager.CastHost> castRef = CastManager.hostRef;
                CastManager.bindButton(act, proxy);
            }
            SubtitleStyler.apply(act, this.subtitleView);
        }

        /**
         * Shows the bar fully opaque and fades it over 1 s. Each call takes a new token, and only
         * the latest call's animation sets alpha 0 at its end, so a bar flashed again during a
         * fade stays visible.
         */
        public static void flashBar(VerticalSeekBar verticalSeekBar, AtomicInteger atomicInteger) {
            int id = atomicInteger.incrementAndGet();
            verticalSeekBar.clearAnimation();
            verticalSeekBar.setAlpha(1.0F);
            Animation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(1000L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation2) {
                    // a newer flash owns the bar now
                    if (atomicInteger.get() == id) {
                        verticalSeekBar.setAlpha(0.0F);
                    }
                }

                @Override
                public final void onAnimationRepeat(Animation animation2) {}

                @Override
                public final void onAnimationStart(Animation animation2) {}
            });
            verticalSeekBar.startAnimation(animation);
        }

        /**
         * Reads the level and maximum: the stored level out of 100 for software volume, else the
         * music stream. It sets the bar and shows a percent HUD that HudHideRunnable hides after
         * the delay unless a newer HUD took the token. A SecurityException leaves everything
         * unchanged.
         */
        public final void showVolumeHud() {
            KotlinPair wa;
            try {
                if (softwareVolume) {
                    AppServices.instance.getClass();
                    Integer volume = SettingsApplier.getIntPreference("121", 100);
                    Integer max = 100;
                    wa = new KotlinPair<>(volume, max);
                } else {
                    AudioManager systemService = (AudioManager) VodPlayer.this.activity.getSystemService("audio");
                    Integer volume = systemService.getStreamVolume(3);
                    Integer maxVolume = systemService.getStreamMaxVolume(3);
                    wa = new KotlinPair<>(volume, maxVolume);
                }
            } catch (SecurityException e) {
                return;
            }
            int volume = ((Number) wa.first).intValue();
            int maxVolume = ((Number) wa.second).intValue();
            volumeBar.setProgress(volume);
            Context context = BaseApplication.instance;
            String shortVolume = (context == null ? null : context).getString(R.string.hud_short_volume);
            // Example: 7 of 15 gives 46.67, rounded to 47 %. max(1, …) keeps a maximum of 0 from
            // dividing by zero.
            Integer volumePercent = kotlin.math.MathKt.roundToInt(volume * 100.0 / Math.max(1, maxVolume));
            HudInfoView hud = hudInfo;
            hud.showProgress(shortVolume, volumePercent);
            // The new token lets an older pending hide see that a newer HUD is showing.
            int token = hudToken.incrementAndGet();
            SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
            long delayMs = (long) ResourceUtils.multiply(2, 1000.0);
            WeakReference hudRef = new WeakReference<>(hud);
            HudHideRunnable hideTask = new HudHideRunnable(hudRef, this, token);
            if (delayMs <= 0L) {
                TaskUtils.mainHandler.getValue().post(hideTask);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(hideTask, delayMs);
        }
    }

    /**
     * The players' picture-in-picture action: skipped while in it already, while a cast session is
     * active and on devices without the picture_in_picture feature; else at the video's aspect.
     */
    public static void enterPictureInPicture(Activity activity, int videoW, int videoH) {
        if (activity.isInPictureInPictureMode()) {
            return;
        }
        WeakReference<CastManager.CastHost> castRef = CastManager.hostRef;
        if (CastManager.isSessionActive() || !activity.getPackageManager()
                .hasSystemFeature("android.software.picture_in_picture")) {
            return;
        }
        try {
            PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
            Rational rational;
            // Example: 1920×800 is 2.4, above 2.39, so 239:100; 1280×720 keeps 1280:720.
            if (videoW > 0 && videoH > 0) {
                double ratio = (double) videoW / videoH;
                // PiP only accepts ratios between 1:2.39 and 2.39:1
                rational = ratio > 2.39 ? new Rational(239, 100)
                        : ratio < 0.41841004184100417 ? new Rational(100, 239)
                        : new Rational(videoW, videoH);
            } else {
                // Without a known size the window uses 16:9.
                rational = new Rational(16, 9);
            }
            PictureInPictureParams params = builder.setAspectRatio(rational).build();
            // On Android 12 (S) and later the params are also stored on the activity before
            // entering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activity.setPictureInPictureParams(params);
            }
            activity.enterPictureInPictureMode(params);
        } catch (Exception e) {
            // A failure to enter is logged, and the activity stays as it was.
            SynchronizedLazyImpl lazyLog = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
