/*
 * Draws the player's on-screen layer: a HUD panel, pause/lock/archive markers, a recording ring,
 * an optional clock and brightness/volume seek bars, all set from preferences read once at
 * construction. Touches are sorted into corner, edge or centre regions by resolveRegion, and
 * updateIndicator turns a region into a configured key action sent to the player. setHudType
 * records which HUD to show and when, and updateHud draws it. The State case also tracks stalled
 * buffering through the player's overlayListener, which the Seeking and State branches share and
 * reset. player must be assigned before any method that reads it.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import appnovatica.stbp.R;

import unnamed.PlayerManager;

import unnamed.LazyValue;
import unnamed.KotlinPair;
import unnamed.PlayerLayoutUtils;

import unnamed.UiUtils;
import kotlin.math.MathKt;
import studio.daldefen.ottnavigator.MainActivity2;

import unnamed.TaskUtils;
import unnamed.Objects2;


import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;



import unnamed.SeekRequests;
import playback.ProgramInfo;
import playback.TimeShift;

import unnamed.PlaybackController;


import unnamed.InputEvent2;
import unnamed.Prefs;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;


public final class PlayerLayerOverlayView extends FrameLayout {
    public static final int STABILITY = 0;

    /**
     * Read once at construction; when true, updateHud never shows the ended-state message for
     * ordinal 3.
     */
    public final boolean isLive = Prefs.HIDE_ENDED_STATE.getBoolean(true);
    /**
     * When true, the buffering percentage is not drawn, but the stall timeout in updateHud still
     * runs.
     */
    public final boolean hideBufferingHint = Prefs.HIDE_BUFFERING_HINT.getBoolean(true);
    /**
     * When true, the volume HUD uses the player's own volume scaled to 100 instead of the
     * STREAM_MUSIC level.
     */
    public final boolean useCustomVolume = Prefs.CUSTOM_VOLUME.getBoolean(true);

    /**
     * Supplies the view width, which resolveRegion uses as the right edge of the right-hand band.
     */
    public final LazyValue horizontalCenter = new LazyValue<>(() -> getWidth());
    /**
     * Supplies the view height, which resolveRegion uses as the bottom edge of the bottom band.
     */
    public final LazyValue verticalCenter = new LazyValue<>(() -> getHeight());

    /**
     * Width in pixels of each edge band; a touch within this distance of two edges counts as a
     * corner.
     */
    public final int edgeSize;

    public final HudInfoView hudInfo;
    public final VerticalSeekBar seekBarBrightness;
    public final VerticalSeekBar seekBarVolume;

    public final View markerLocked;
    public final View markerInPause;
    public final View markerArchive;
    public final View recordingIndicator;
    public boolean showArchiveMarker = Prefs.SHOW_ARCHIVE_MARKER.getBoolean(true);
    public final TextView currentTimeOverlay;

    public final View clickCatcher;
    /**
     * Generation counters for hideAfterDelay: only the most recently scheduled hide of each bar
     * may act.
     */
    public final AtomicInteger brightnessToken = new AtomicInteger(1);
    public final AtomicInteger volumeToken = new AtomicInteger(1);

    /**
     * Read by updateIndicator, sendCommand, setHudType and every branch of updateHud, so it must
     * be set before any of them runs.
     */
    public PlaybackController player;
    /** The subtitle overlay a click on this view toggles (ClickDispatcher kind 5); null until one is handed in. */
    public unnamed.OverlayController controller;

    /** Puts a layer over the player, or takes the current one away (null; SwitchTask3 18 on close). */
    public void setLayer(unnamed.OverlayController layer) {
        this.controller = layer;
    }
    public AudioManager audioManager;

    /**
     * Wall-clock milliseconds plus TaskUtils.retryDelay at the last non-null setHudType.
     */
    public long hudRequestedAt;
    public HudType hudType;

    public PlayerLayerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        edgeSize = UiUtils.dpToPx(100);
        audioManager = (AudioManager) context.getSystemService("audio");

        // The layout must be inflated before the findViewById lookups below, or they return null.
        inflate(context, R.layout.player_layer_overlay_view, this);
        seekBarBrightness = findViewById(R.id.seek_bar_brightness);
        // Both bars start hidden and are shown elsewhere; hideAfterDelay hides them again.
        seekBarBrightness.setVisibility(GONE);
        seekBarVolume = findViewById(R.id.seek_bar_volume);
        seekBarVolume.setVisibility(GONE);

        clickCatcher = findViewById(R.id.click_catcher);

        currentTimeOverlay = findViewById(R.id.current_time_overlay);
        // The overlay clock's corner code (0 hides it) from the clock positions table, as the clock
        // setting applies it (SettingsValueProvider kind 5).
        KotlinPair clockPosition = (KotlinPair) Prefs.clockPositions.getValue().get(Prefs.CLOCK_OVERLAY.getString(true));
        // When the clock setting has no entry in the table, code 0 is applied, which hides the
        // clock.
        PlayerLayoutUtils.applyGravityAndFont(currentTimeOverlay, clockPosition != null ? ((Number) clockPosition.first).intValue() : 0);
        hudInfo = findViewById(R.id.hud_info);

        StackedIconView indicators = findViewById(R.id.indicators_player_screen);
        indicators.setItemSizePx(UiUtils.dpToPx(32));
        indicators.setItemPaddingPx(UiUtils.dpToPx(2));

        // All three markers start GONE and are stacked in this order inside the indicators view.
        markerArchive = StackedIconView.addLayer(indicators, "arch", 729, null, null, GONE, 24);
        markerInPause = StackedIconView.addLayer(indicators, "pause", 995, null, null, GONE, 24);
        markerLocked = StackedIconView.addLayer(indicators, "lock", 831, null, null, GONE, 24);
        // The recording ring beside the markers, shown while a live recording runs (PlayerHudUpdater);
        // it pulses as the player's recording ring does (SettingsLabelResolver kind 16).
        ImageView rec = new ImageView(context);
        rec.setImageDrawable(new PulseRingDrawable(0.6f, UiUtils.getThemeColor(R.attr.fg_normal, context), 8, true));
        rec.setVisibility(GONE);
        indicators.addView(rec, new LinearLayout.LayoutParams(UiUtils.dpToPx(36), UiUtils.dpToPx(36)));
        recordingIndicator = rec;

        // The clock takes the top-left corner, so the indicators move to the top-right one
        if (Objects2.areEqual(Prefs.CLOCK_OVERLAY.getString(true), "tl")) {
            ((FrameLayout.LayoutParams) indicators.getLayoutParams()).gravity = Gravity.TOP | Gravity.END;
        }
    }

    /**
     * Each call bumps the token and posts a hide two seconds later; the hide runs only if no newer
     * call has bumped it since. Example: calls at 0 s and 1 s set the token to 2 and 3; the first
     * hide at 2 s sees 3 and does nothing, and the bar hides at 3 s.
     */
    public static void hideAfterDelay(final VerticalSeekBar v, final AtomicInteger token) {
        final int hideToken = token.incrementAndGet();
        long delay = TimeUnit.SECONDS.toMillis(2);
        // A weak reference, so the pending runnable does not keep the bar alive; a collected or
        // detached bar is skipped.
        final WeakReference<View> viewRef = v != null ? new WeakReference<>(v) : null;
        Runnable hide = () -> {
            try {
                if (viewRef != null) {
                    View view = viewRef.get();
                    if (view == null) {
                        return;
                    }
                    if (!view.isAttachedToWindow()) {
                        return;
                    }
                }
                if (token.get() == hideToken) {
                    v.setAlpha(0F);
                    v.setVisibility(GONE);
                }
            } catch (Exception e) {
                // Errors inside the delayed hide are logged and swallowed, so they never reach the
                // main looper.
                TaskUtils.logError(e, null);
            }
        };
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(hide);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(hide, delay);
        }
    }

    // Maps a touch point to a region code: corners ("tl", "bl", "tr", "br"), edges ("l", "r", "t", "b") or "c"
    public static final String resolveRegion(PlayerLayerOverlayView $this, Float x, Float y) {
        final String r;
        // Coordinates are truncated to int. Example with edgeSize 300 on a 1920×1080 view: x=1700,
        // y=900 misses the left band, falls in the right band 1620..1920 and in the bottom band
        // 780..1080, giving "br". A negative x falls in neither side band and lands in the middle
        // column.
        int xPos = x.intValue();
        boolean left = xPos >= 0 && xPos <= $this.edgeSize;
        if (left) {
            int yPos = y.intValue();
            boolean top = yPos >= 0 && yPos <= $this.edgeSize;
            if (top) {
                r = "tl";
            } else {
                // Recomputed inside each branch; bottom band spans height minus edgeSize up to
                // height, both ends inclusive.
                int bottomY = ((Number) $this.verticalCenter.getValue()).intValue();
                int topY = bottomY - $this.edgeSize;
                if (topY <= yPos && yPos <= bottomY) {
                    r = "bl";
                } else {
                    r = "l";
                }
            }
        } else {
            int rightX = ((Number) $this.horizontalCenter.getValue()).intValue();
            int leftX = rightX - $this.edgeSize;
            if (leftX <= xPos && xPos <= rightX) {
                int yPos = y.intValue();
                boolean top = yPos >= 0 && yPos <= $this.edgeSize;
                if (top) {
                    r = "tr";
                } else {
                    int bottomY = ((Number) $this.verticalCenter.getValue()).intValue();
                    int topY = bottomY - $this.edgeSize;
                    if (topY <= yPos && yPos <= bottomY) {
                        r = "br";
                    } else {
                        r = "r";
                    }
                }
            } else {
                int yPos = y.intValue();
                boolean top = yPos >= 0 && yPos <= $this.edgeSize;
                if (top) {
                    r = "t";
                } else {
                    int bottomY = ((Number) $this.verticalCenter.getValue()).intValue();
                    int topY = bottomY - $this.edgeSize;
                    if (topY <= yPos && yPos <= bottomY) {
                        r = "b";
                    } else {
                        r = "c";
                    }
                }
            }
        }
        return r;
    }

    /**
     * Corners send nothing. "l" and "r" send their action only when show is false, "t" and "b"
     * only when show is true, and "c" picks ACTION_CENTER or ACTION_CENTER_ALT by show. region
     * must not be null, since a switch on a null String throws NullPointerException.
     */
    public static final void updateIndicator(PlayerLayerOverlayView $this, final String region, boolean show) {
        Prefs.KeyAction m = null;
        switch (region) {
            case "tl":
                break;
            case "tr":
                break;
            case "bl":
                break;
            case "br":
                break;
            case "r":
                if (!show) {
                    m = Prefs.ACTION_RIGHT;
                }
                if (m != null) {
                    $this.sendCommand(m.getAction());
                }
                break;
            case "l":
                if (!show) {
                    m = Prefs.ACTION_LEFT;
                }
                if (m != null) {
                    $this.sendCommand(m.getAction());
                }
                break;
            case "c":
                if (show) {
                    m = Prefs.ACTION_CENTER;
                }

                if (!show) {
                    m = Prefs.ACTION_CENTER_ALT;
                }

                if (m != null) {
                    $this.sendCommand(m.getAction());
                }
                break;
            case "t":
                if (show) {
                    m = Prefs.ACTION_TOP;
                }

                if (m != null) {
                    $this.sendCommand(m.getAction());
                }
                break;
            case "b":
                if (show) {
                    m = Prefs.ACTION_BOTTOM;
                }
                if (m != null) {
                    $this.sendCommand(m.getAction());
                }
                break;
        }

        // Runs for every region, including corners and unknown codes, even when no action was
        // sent.
        $this.player.activity.updateControls(false);
    }

    public final void sendCommand(InputEvent2 cmd) {
        player.dispatchEvent(cmd);
    }

    public final TextView getCurrentTimeOverlay() {
        return this.currentTimeOverlay;
    }

    public final HudInfoView getHudInfo() {
        return this.hudInfo;
    }

    public final long getHudRequestedAt() {
        return this.hudRequestedAt;
    }

    public final HudType getHudType() {
        return this.hudType;
    }

    public final View getMarkerInPause() {
        return this.markerInPause;
    }

    public final View getMarkerLocked() {
        return this.markerLocked;
    }

    public final VerticalSeekBar getSeekBarBrightness() {
        return this.seekBarBrightness;
    }

    public final VerticalSeekBar getSeekBarVolume() {
        return this.seekBarVolume;
    }

    public final boolean getShowArchiveMarker() {
        return this.showArchiveMarker;
    }

    public final void setShowArchiveMarker(boolean showArchiveMarker) {
        this.showArchiveMarker = showArchiveMarker;
    }

    /**
     * Null only clears the type and leaves hudRequestedAt unchanged. Every other type stamps the
     * request time on the TaskUtils.retryDelay clock, but only Volume, Seeking and Error redraw here.
     */
    public final void setHudType(final HudType value) {
        // Stored before the null check, so passing null clears the type without stamping a new
        // time.
        this.hudType = value;
        if (value == null) {
            return;
        }

        hudRequestedAt = System.currentTimeMillis() + TaskUtils.retryDelay;
        switch (value) {
            case Volume:
                this.updateHud();
                break;
            case Seeking:
                // The shown offset, in milliseconds, is the player's seek offset plus the playback
                // offset plus the pending seek request. Example: 0 + (−60000) + 30000 gives
                // −30000, so the HUD time is 30 s behind the timeline.
                long selectedOffset = SeekRequests.offsetOf(player.activity.seekingState);
                long positionOffset = player.activity.getPlayback().getOffset();
                long offset = player.seekOffset + positionOffset + selectedOffset;

                HudInfoView h = this.hudInfo;
                ProgramInfo epgInfo = player.programInfo;
                TimeShift timeShift = player.timeShift;

                // Time-shifted playback uses its own clock; otherwise wall time plus
                // TaskUtils.retryDelay.
                long timeline = timeShift != null ? timeShift.currentTime() : (System.currentTimeMillis() + TaskUtils.retryDelay);
                // Unlike updateHud's Seeking branch, this refreshes only the time and progress
                // offset. It neither redraws the seeking label nor checks quiet seek.
                h.showTime(timeline + offset, epgInfo);

                player.activity.getProgressView().showOffset(offset);
                break;
            case Error:
                this.updateHud();
                break;
            default:
                break;
        }

    }

    @SuppressLint({"SetTextI18n"})
    public final void updateHud() {
        // Clears previous content first, so a null type leaves the HUD empty.
        this.hudInfo.hideOverlays();
        HudType type = this.hudType;
        if (type == null) return;

        switch (type) {
            case Volume: {
                KotlinPair volumes;
                if (useCustomVolume) {
                    // The player volume is scaled to a 0–100 range against a fixed maximum of 100;
                    // for example, 0.37 becomes 37.
                    Integer customVolume = Math.round(PlayerManager.getVolume() * 100);
                    Integer customMaxVolume = 100;
                    volumes = new KotlinPair<>(customVolume, customMaxVolume);
                } else {
                    Integer streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Integer streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    volumes = new KotlinPair<>(streamVolume, streamMaxVolume);
                }

                int volume = ((Number) volumes.first).intValue();
                int maxVolume = ((Number) volumes.second).intValue();
                hudInfo.showProgress(player.activity.getString(R.string.hud_short_volume),
                        MathKt.roundToInt(volume * 100.0 / maxVolume));
                break;
            }
            case Brightness: {
                WindowManager.LayoutParams lp = player.activity.getWindow().getAttributes();
                hudInfo.showProgress(player.activity.getString(R.string.hud_short_bright),
                        MathKt.roundToInt(lp.screenBrightness * 100));
                break;
            }
            case Seeking: {
                // Dropping the buffering tracker means stall timing restarts from scratch after a
                // seek.
                player.overlayListener = null;
                // A quiet seek skips the label, the time and the progress offset entirely.
                if (hudInfo.getQuietSeek()) {
                    break;
                }

                long selectedOffset = SeekRequests.offsetOf(player.activity.seekingState);
                long positionOffset = player.activity.getPlayback().getOffset();
                long offset = player.seekOffset + positionOffset + selectedOffset;

                boolean detailed = true;
                Prefs.Setting<Long> seekHudMode = Prefs.SEEK_HUD_MODE;
                // The short label is used when the mode is negative, or when it is zero or below
                // and HudInfoView reports compact; otherwise the detailed text is built.
                if (seekHudMode.getInt() >= 0) {
                    if ((int) seekHudMode.getNumber(true) <= 0) {
                        if (HudInfoView.isCompact()) {
                            detailed = false;
                        }
                    }
                } else {
                    detailed = false;
                }

                if (!detailed) {
                    hudInfo.showProgress(BaseApplication.appContext.getString(R.string.hud_short_seeking), null);
                } else {
                    // A zero total offset is shown with '+', while a zero pending request is shown
                    // with '-'.
                    StringBuilder text = new StringBuilder()
                            .append(BaseApplication.appContext.getString(R.string.hud_short_seeking)).append(": ")
                            .append(offset >= 0L ? '+' : '-')
                            .append(MainActivity2.formatTime(Math.abs(offset))).append("; ")
                            .append(selectedOffset <= 0L ? '-' : '+')
                            .append(MainActivity2.formatTime(Math.abs(selectedOffset)));
                    hudInfo.showProgress(text.toString(), null);
                }

                ProgramInfo epgInfo = player.programInfo;
                TimeShift timeShift = player.timeShift;

                long timeline;
                if (timeShift != null) {
                    timeline = timeShift.currentTime();
                } else {
                    timeline = System.currentTimeMillis() + TaskUtils.retryDelay;
                }

                hudInfo.showTime(timeline + offset, epgInfo);
                player.activity.getProgressView().showOffset(offset);
                break;
            }
            case State: {
                // The ordinal is compared directly, so this relies on the state enum's order: 1 is
                // treated as buffering, 2 clears the tracker and 3 is ended.
                int state = player.activity.getPlayer().getState().ordinal();
                if (state == 1) {
                    int bufferedPercentage = player.activity.getPlayer().getBufferPercent();

                    if (!this.hideBufferingHint) {
                        hudInfo.showProgress(BaseApplication.appContext.getString(R.string.player_state_buffering), bufferedPercentage);
                    }

                    // player.overlayListener holds the stall tracker; it is created on the first
                    // buffering pass and reset whenever the percentage moves.
                    BufferingState buffering = player.overlayListener;

                    if (buffering == null) {
                        player.overlayListener = new BufferingState(System.currentTimeMillis() + TaskUtils.retryDelay, bufferedPercentage);
                    } else if (buffering.value != bufferedPercentage) {
                        buffering.timestampMs = System.currentTimeMillis() + TaskUtils.retryDelay;
                        buffering.value = bufferedPercentage;
                    } else {
                        // Reached only when the percentage is unchanged since the last stamp; a
                        // timeout of zero or less disables the check.
                        int bufferingTimeoutS = Prefs.BUFFERING_TIMEOUT.getInt();

                        if (bufferingTimeoutS > 0) {
                            // Give up once the buffered amount has not changed for the configured time
                            if (bufferingTimeoutS * 1000L + buffering.timestampMs < System.currentTimeMillis() + TaskUtils.retryDelay) {
                                // Cleared before reporting, so a later buffering pass starts a
                                // fresh tracker instead of failing again at once.
                                player.overlayListener = null;
                                player.activity.onPlaybackFailure("buffering > " + bufferingTimeoutS + " seconds", false);
                            }
                        }
                    }
                } else if (state == 2) {
                    player.overlayListener = null;
                } else if (state == 3 && !this.isLive) {
                    // Shown only when isLive is false; buffering and other states leave the HUD
                    // empty after hideOverlays.
                    hudInfo.showProgress(BaseApplication.appContext.getString(R.string.player_state_no_media_ended), null);
                }
                break;
            }
            case Error: {
                hudInfo.showProgress(BaseApplication.appContext.getString(R.string.error_occurred), null);
                break;
            }
        }

    }

    /**
     * Last buffered percentage and the time it last changed, on the TaskUtils.retryDelay clock.
     */
    public static final class BufferingState {
        /**
         * Wall-clock milliseconds plus TaskUtils.retryDelay when value last changed; compared
         * against the buffering timeout.
         */
        public long timestampMs;
        /**
         * Buffered percentage seen at the last check; a different reading resets timestampMs.
         */
        public int value;

        public BufferingState(long timestampMs, int value) {
            this.timestampMs = timestampMs;
            this.value = value;
        }
    }

    /**
     * setHudType redraws only Volume, Seeking and Error; Brightness and State appear only when
     * updateHud is called.
     */
    public static enum HudType {
        Volume,
        Brightness,
        State,
        Seeking,
        Error
    }
}
