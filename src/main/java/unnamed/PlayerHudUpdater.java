/*
 * Drives the player screen's periodic refresh: run() counts a tick, calls updateOverlay(), and
 * reposts itself on the activity's HUD handler every 333 ms while the activity is not finishing.
 * Each pass applies a pending seek once it is over a second old. It keeps the HUD, clock, pause,
 * archive and recording markers and the quick-switch panel in step with the player state, and
 * calls syncPlayback to show the current program and start or stop the subtitle ticker. Rarer work
 * is gated on tickCount modulo 3, 4 or 180. Every deadline compares against
 * System.currentTimeMillis() plus TaskUtils.retryDelay, so all timing shares one shifted clock.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.PulseRingDrawable;

/**
 * run() reposts this same instance, so tickCount, lastSwitchTime and the cached margins carry over
 * between passes.
 */
public final class PlayerHudUpdater implements Runnable {
    public final PlayerActivity activity;
    public final PlaybackController controller;
    public final SynchronizedLazyImpl horizontalMargin;
    /**
     * Shifted-clock time of the last auto-advance in syncPlayback; it starts at 0, so the first
     * overrun past a program's end triggers at once.
     */
    public long lastSwitchTime;
    public final SynchronizedLazyImpl defaultVerticalMargin;
    public final SynchronizedLazyImpl alternateVerticalMargin;
    public final SynchronizedLazyImpl tertiaryVerticalMargin;
    public final long overlayTimeoutMs;
    /**
     * Bumped once per run() before updateOverlay, so the first pass sees 1; it drives the
     * every-3rd, 4th and 180th tick gates.
     */
    public long tickCount;

    public PlayerHudUpdater(PlaybackController playbackContext, PlayerActivity playerActivity) {
        this.activity = playerActivity;
        this.controller = playbackContext;
        // Read once at construction, so a later change to the HUD timeout preference does not
        // affect this instance's hide timer; 5 seconds gives 5000 ms, and the int cast drops any
        // fraction before scaling.
        this.overlayTimeoutMs = (int) Prefs.hudTimeoutSeconds.getNumber(true) * 1000L;
        // Each margin is wrapped in SynchronizedLazyImpl, so its supplier runs only on the first
        // getValue() in updateOverlay and the result is reused on later ticks.
        DispatchTask4 horizSetter = new DispatchTask4(19, this);
        this.horizontalMargin = new SynchronizedLazyImpl<>(horizSetter);
        IndexedTask defaultSetter = new IndexedTask(1, this);
        this.defaultVerticalMargin = new SynchronizedLazyImpl<>(defaultSetter);
        IndexedProvider alternateSetter = new IndexedProvider(3, this);
        this.alternateVerticalMargin = new SynchronizedLazyImpl<>(alternateSetter);
        IndexedAction tertiarySetter = new IndexedAction(20, this);
        this.tertiaryVerticalMargin = new SynchronizedLazyImpl<>(tertiarySetter);
    }

    /**
     * With z true and an archive item whose controller is not ready, checks whether playback has
     * run past the item's end; if so it submits the advance task and returns without touching the
     * HUD. Otherwise it shows item in the HUD and starts or stops the subtitle progress ticker to
     * match whether a subtitle track exists.
     */
    public final void syncPlayback(boolean z) {
        PlaybackController ctrl = this.controller;
        ListItem item = ctrl.currentItem;

        if (z && !ctrl.ready && item != null && ctrl.isArchive()) {
            PlayerActivity act = this.activity;
            PlayerEngine eng = act.player;
            if (eng == null) eng = null;

            if (eng.hasMedia() && (eng.isPaused() || eng.getState() == PlayerEngine.State.Ready)) {
                // The absolute position is the archive start offset plus the player position:
                // offset 3,600,000 and position 120,000 give 3,720,000, which passes a 3,700,000
                // duration and triggers the advance.
                long posEnd = this.controller.startOffset + eng.getPlaybackPosition();
                if (posEnd > item.duration()) {
                    SynchronizedLazyImpl delayHandler = TaskUtils.mainHandler;
                    // Switch to the next item at most once every 20 seconds.
                    if (lastSwitchTime + 20000L < System.currentTimeMillis() + TaskUtils.retryDelay) {
                        // Stamping the time before submitting keeps later ticks from resubmitting
                        // within the window; returning here skips the HUD program update for this
                        // pass.
                        lastSwitchTime = System.currentTimeMillis() + TaskUtils.retryDelay;

                        Analytics an = Analytics.INSTANCE;
                        Analytics.submit(an, new TaskRunner6(item, 14, this));
                        return;
                    }
                }
            }
        }

        PlayerActivity hudActivity = this.activity;
        PlayerHud hud = hudActivity.hud;
        if (hud == null) hud = null;
        // Reached whenever no advance was submitted, including every call with z false.
        hud.setProgram(item);

        PlaybackController ctx = this.controller;
        SubtitleTrack subtitle = ctx.subtitleTrack;
        PlayerActivity act2 = this.activity;
        PlaybackProgressTicker runnable = act2.pendingRequest;
        // At most one ticker is kept in pendingRequest: a subtitle track starts one if none
        // exists, and losing the track cancels it, clears the field and resets the overlay
        // controller.
        if (subtitle != null) {
            if (runnable == null) {
                act2.pendingRequest = new PlaybackProgressTicker(ctx, act2);
                ((MainThreadHandler) act2.hudHandler.getValue()).post(act2.pendingRequest);
            }
        } else if (runnable != null) {
            ((MainThreadHandler) act2.hudHandler.getValue()).cancelRunnable(runnable);
            act2.pendingRequest = null;

            ((PlaybackController.PlayerViews) ctx.views.getValue()).getOverlayController().reset();
        }
    }

    /**
     * Performs all per-tick UI work in a fixed order; run() catches any exception thrown here, so
     * one failing step only skips the rest of that pass.
     */
    public final void updateOverlay() {
        PlayerActivity act = this.activity;
        SeekingState state = act.seekingState;

        // A seek request is applied only after it has stood for over a second since requestedAt;
        // the state is cleared afterwards even when the stream is neither archive nor seekable, so
        // such a request is simply dropped.
        if (state != null) {
            long diff = state.requestedAt + 1000L;
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            if (diff < System.currentTimeMillis() + TaskUtils.retryDelay) {
                PlaybackController c2 = this.controller;
                if (c2.isArchive()) {
                    PlayerActivity a2 = this.activity;
                    long off = this.controller.startOffset;
                    PlayerEngine pe = a2.player;
                    if (pe == null) pe = null;

                    // Archive seeks are absolute: the request offset is added to the start offset
                    // plus the player position.
                    long abs = off + pe.getPlaybackPosition();
                    a2.seekArchiveTo(SeekRequests.offsetOf(state) + abs);
                } else if (this.controller.isSeekable()) {
                    PlayerActivity a3 = this.activity;
                    PlayerEngine pe2 = a3.player;
                    if (pe2 == null) pe2 = null;

                    long curr = pe2.getSeekPosition();
                    PlaybackController ctx = this.controller;
                    PlayerEngine.PositionSnapshot snap = ctx.positionSnapshot;
                    // Seekable seeks are clamped between 0 and the last snapshot position, or 1
                    // with no snapshot; from seek position 50,000 an offset of -60,000 clamps to
                    // 0.
                    long end = snap != null ? snap.position : 1L;
                    long clamped = MathUtils.clamp(curr + SeekRequests.offsetOf(state), 0L, end);
                    a3.seekToPosition(clamped);
                }
                this.activity.setSeekingState(null);
            }
        }

        PlayerActivity act4 = this.activity;
        PlayerEngine eng = act4.player;
        if (eng == null) eng = null;

        long tick = this.tickCount;
        PlaybackController pctx = eng.controller;

        PlayerEngine.State st = eng.getState();
        PlayerEngine.State rdy = PlayerEngine.State.Ready;
        // Only while actually playing and on every 4th tick (about every 1.3 s), the display mode
        // is re-matched to the video size, frame rate and channel key, and the callbacks it
        // returns replace the stored ones.
        if (st == rdy && !eng.isPaused() && (tick % 4L) == 0L) {
            List<Integer> display = DisplayModeHelper.preferredModeIds;
            pctx.eventCallbacks = DisplayModeHelper.updateDisplayMode(pctx.activity, pctx.eventCallbacks,
                    eng.videoWidth, eng.videoHeight, eng.getFrameRate(), pctx.channel.channelKey);
        }

        if (this.controller.isLive()) {
            PlayerActivity a5 = this.activity;
            SeekPointFinder tracker = a5.playbackTracker;
            Channel ch = this.controller.channel;

            PlayerEngine pe4 = a5.player;
            if (pe4 == null) pe4 = null;

            boolean showing = pe4.getState() == PlayerEngine.State.Ready && !pe4.isPaused();
            if (showing) {
                // While the tracked channel is the current one and playback runs, pendingPosition
                // grows by 333 per tick; once it reaches seekTimeUs tracking is cleared and the
                // input callback fires once with the channel. With seekTimeUs 10,000 that happens
                // at tick 31, when pendingPosition is 10,323.
                if (Objects2.areEqual(tracker.seekTable, ch)) {
                    tracker.pendingPosition += 333L;
                    long pos2 = tracker.pendingPosition;
                    long stop = tracker.seekTimeUs;
                    if (pos2 >= stop) {
                        tracker.seekTable = null;
                        ((KtFunction1) tracker.input).invoke(ch);
                    }
                }
            } else {
                tracker.getClass();
            }
        }

        // shouldAdvance decides from the tick count; the work itself is handed to Analytics.submit
        // rather than run inline.
        if (this.controller.shouldAdvance(this.tickCount)) {
            Semaphore lock = PlayerLauncher.playbackLock;
            Analytics.submit(Analytics.INSTANCE, new AdvanceTask(this.controller, this.tickCount));
        }

        // For favorite live channels, every 3rd tick stores a fresh position snapshot; the HUD
        // controls are redrawn only if the position changed or a snapshot first appeared, and only
        // while the HUD is shown. A snapshot turning null is stored but triggers no redraw.
        if (this.controller.isLive() && this.controller.channel.favorite && (this.tickCount % 3L) == 0L) {
            PlayerActivity a6 = this.activity;
            PlayerEngine pe6 = a6.player;
            if (pe6 == null) pe6 = null;

            PlayerEngine.PositionSnapshot newSnap = pe6.getPositionSnapshot();
            PlaybackController ctx2 = this.controller;
            PlayerEngine.PositionSnapshot oldSnap = ctx2.positionSnapshot;

            boolean snapChanged = (oldSnap == null && newSnap != null) ||
                    (oldSnap != null && newSnap != null && oldSnap.position != newSnap.position);
            ctx2.positionSnapshot = newSnap;

            if (snapChanged) {
                PlayerHud h2 = this.activity.hud;
                if ((h2 == null ? null : h2).getShown()) {
                    PlayerHud h3 = this.activity.hud;
                    (h3 == null ? null : h3).updateControls();
                }
            }
        }

        View mark = this.activity.overlay.getMarkerInPause();
        PlayerEngine pe7 = this.controller.activity.player;
        if (pe7 == null) pe7 = null;

        // 8 is View.GONE and 0 is View.VISIBLE; the pause marker shows only when the player is
        // Ready and paused.
        int vis8 = 8;
        if (pe7.getState() == rdy) {
            PlayerEngine pe8 = this.controller.activity.player;
            if (pe8 == null) pe8 = null;

            if (pe8.isPaused()) vis8 = 0;
        }
        mark.setVisibility(vis8);

        PlayerActivity a7 = this.activity;
        ChannelInfoQuickSwitchView quick = a7.quickSwitchView;
        if (quick == null) quick = null;

        Category listCat = quick.cachedCategory;
        // Resolves a quick-switch category only while none is cached; caching it before scheduling
        // the load makes later ticks skip this block, so each category is scheduled once. A
        // category equal to the one the loaded list already has is neither cached nor reloaded.
        if (quick.playbackState != null && listCat == null) {
            Category calc = quick.resolveCategory();
            if (calc != null) {
                ChannelInfoQuickSwitchView.ChannelList listData = quick.channelList;
                Category expected = listData != null ? listData.category : null;
                Category cached = calc.equals(expected) ? null : calc;
                if (cached != null) {
                    Category currentCached = quick.cachedCategory;
                    if (!Objects2.areEqual(currentCached, cached)) {
                        quick.cachedCategory = cached;
                        TaskUtils.schedule2(new CategoryLoadTask(quick, 2, cached));
                    }
                }
            }
        }

        // Without a pending switch the panel is hidden at once; otherwise it hides once the larger
        // of the scaled HUD timeout and the channel-info timeout has passed since lastTimestamp,
        // and its list's expiresAt is reset to 0.
        if (!quick.isSwitchPending()) {
            quick.setVisibility(View.GONE);
        } else {
            SynchronizedLazyImpl tw = TaskUtils.mainHandler;
            long lastView = quick.lastTimestamp;
            long hudSeconds = (int) Prefs.hudTimeoutSeconds.getNumber(true);
            int infoMs = (int) Prefs.channelInfoTimeout.getNumber(true);
            long scaled = (long) ResourceUtils.multiply((int) hudSeconds, 1000.0);
            long limit = Math.max(scaled, Integer.valueOf(infoMs).longValue());

            if (lastView + limit < System.currentTimeMillis() + TaskUtils.retryDelay) {
                quick.hideQuickSwitch(true);
                quick.selectedChannel = null;
                ChannelInfoQuickSwitchView.ChannelList cl = quick.channelList;
                if (cl != null) {
                    cl.expiresAt = 0L;
                }
            }
        }

        // Margin handling and the panel-1 hold on the HUD apply when either the hudAvoidsMenu
        // preference or SettingsHelper.isEnabled() is true.
        boolean autoSwitch = Prefs.hudAvoidsMenu.getBoolean(true);
        if (!autoSwitch) {
            if (SettingsHelper.isEnabled()) {
                autoSwitch = true;
            } else {
                autoSwitch = false;
            }
        }

        boolean pressed = autoSwitch && this.activity.activePanels.contains(1);

        PlayerEngine pe9 = this.activity.player;
        // The HUD timing, markers and overlay below run only while the player has media; without
        // media the HUD is only made visible, unless a mirror is set.
        int ready9 = (pe9 == null ? null : pe9).hasMedia() ? 1 : 0;

        if (ready9 != 0) {
            syncPlayback(true);

            SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
            long nowTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            long elapsed = nowTime - this.activity.hudShowTime;

            // The hide timer counts from hudShowTime against overlayTimeoutMs: with 5000 ms, a HUD
            // shown 6000 ms ago has timed out.
            boolean timedOut = elapsed > this.overlayTimeoutMs;
            PlayerEngine pe11 = this.activity.player;
            boolean playReady = pe11.getState() == rdy;
            boolean buffering = pe11.isPaused();

            PlayerHud hud1 = this.activity.hud;
            boolean hasMirror = hud1.getMirror() != null;

            // A mirror always hides the HUD; otherwise it hides only after the timeout, while
            // shown, Ready and not paused, and with panel 1 not holding it open.
            if (hasMirror) {
                hud1.hideNow();
            } else if (timedOut && hud1.getShown() && !buffering && playReady && !pressed) {
                hud1.hideNow();
            }

            // Within the timeout, or while panel 1 holds it, a hidden HUD is made visible again on
            // the next tick.
            if (!hasMirror && (!timedOut || pressed)) {
                PlayerHud h12 = this.activity.hud;
                if (!h12.getShown()) {
                    h12.setVisibility(View.VISIBLE);
                }
            }

            PlayerLayerOverlayView box = this.activity.overlay;
            if (box == null) box = null;

            // The clock text is rebuilt each tick, but only while the overlay shows it.
            if (box.currentTimeOverlay.getVisibility() == View.VISIBLE) {
                long now12 = System.currentTimeMillis() + TaskUtils.retryDelay;
                box.currentTimeOverlay.setText(Prefs.altClockFormat.getBoolean(true)
                        ? DateFormats.formatTimeOfDay(now12)
                        : DateFormats.formatTimeFlag(now12, DateFormats.useAltFormat));
            }

            // An Error HUD only refreshes; any state other than Ready forces the State HUD type,
            // and Ready is handled below.
            if (box.hudType == PlayerLayerOverlayView.HudType.Error) {
                box.updateHud();
            } else {
                PlaybackController oc = this.controller;
                PlayerEngine pe12 = oc == null ? null : oc.activity.player;
                PlayerEngine.State stReal = (pe12 == null ? null : pe12).getState();

                if (stReal != rdy) {
                    box.setHudType(PlayerLayerOverlayView.HudType.State);
                    box.updateHud();
                } else {
                    long na9 = System.currentTimeMillis() + TaskUtils.retryDelay;
                    boolean stale = box.hudRequestedAt + 2000L <= na9;
                    boolean empty = box.hudType == null;

                    if (stale || empty) {
                        // the state note has stood two seconds (or there is none): the HUD clears
                        box.setHudType(null);
                        box.updateHud();
                    } else {
                        box.updateHud();
                    }
                }
            }

            // The archive marker needs both the overlay's showArchiveMarker flag and an archive
            // stream.
            boolean showTv = box.showArchiveMarker;
            int visEnd = 8;
            if (showTv) {
                PlaybackController oc2 = this.controller;
                boolean on = (oc2 == null ? null : oc2).isArchive();
                visEnd = on ? 0 : 8;
            }
            View lay4 = box.markerArchive;
            lay4.setVisibility(visEnd);

            boolean recording = false;
            // The repository is queried only when the manager's set of active recordings is
            // non-empty.
            if (RecordingManager.activeRecordings.size != 0) {
                Object lock2 = RecordingRepository.lock;
                recording = !RecordingRepository.getLiveRecordings().isEmpty();
            }

            // When the indicator is about to turn visible, pulseStart is reset and the ring
            // invalidated so it redraws from the reset start.
            if (recording && box.recordingIndicator.getVisibility() != View.VISIBLE) {
                View recView = box.recordingIndicator;
                ImageView ring5 = recView instanceof ImageView ? (ImageView) recView : null;
                Drawable res5 = ring5 != null ? ring5.getDrawable() : null;

                PulseRingDrawable pring = res5 instanceof PulseRingDrawable ? (PulseRingDrawable) res5 : null;
                if (pring != null) {
                    pring.pulseStart = 0L;
                    pring.invalidateSelf();
                }
            }

            View recView2 = box.recordingIndicator;
            int vis10 = recording ? 0 : 8;
            recView2.setVisibility(vis10);
        } else {
            PlayerHud h10 = this.activity.hud;
            if (h10.getMirror() == null) {
                h10.setVisibility(View.VISIBLE);
            }
        }

        PlayerLayerOverlayView over4 = this.activity.overlay;
        PlayerLayerOverlayView.HudType type2 = over4.getHudType();

        // A Seeking HUD type hides the main HUD during the first second after it was requested
        // (hudRequestedAt plus 1.0 × 1000 ms), as long as its info view is showing.
        if (type2 == PlayerLayerOverlayView.HudType.Seeking) {
            SynchronizedLazyImpl uiHandler = TaskUtils.mainHandler;
            long dur2 = over4.getHudRequestedAt();
            double mul2 = 1.0;
            long end2 = dur2 + (long) (mul2 * 1000.0);
            long now6 = System.currentTimeMillis() + TaskUtils.retryDelay;

            if (end2 >= now6 && over4.getHudInfo().isShowing()) {
                PlayerHud h6 = this.activity.hud;
                (h6 == null ? null : h6).hideNow();
            }
        }

        if (autoSwitch) {
            PlayerActivity pa4 = this.activity;
            PlayerState ps4 = pa4.orientationController;
            boolean virtual = ps4.isActive();

            // Margins are managed only while the orientation controller is inactive; the four
            // margins are captured first so a relayout is requested only if one changes.
            if (!virtual) {
                boolean isMenuVis = pa4.activePanels.contains(1);
                View h11 = pa4.hud;
                View lay3 = h11 == null ? null : h11;

                Integer[] arr2 = {((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin,
                        ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin,
                        ((FrameLayout.LayoutParams) lay3.getLayoutParams()).leftMargin,
                        ((FrameLayout.LayoutParams) lay3.getLayoutParams()).rightMargin};
                List<Integer> old2 = Arrays.asList(arr2);

                int horizVal = 0;
                // The side-menu margin applies only with panel 1 open and the side menu visible;
                // it goes on the right in left-to-right layouts and on the left when the layout
                // direction is 1, right-to-left.
                if (isMenuVis && PlayerSideMenu.visible) {
                    Number h12 = (Number) this.horizontalMargin.getValue();
                    horizVal = h12.intValue();
                }

                View h13 = this.activity.hud;
                int dir = (h13 == null ? null : h13).getLayoutDirection();
                boolean rtl = dir == 1;

                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).rightMargin = rtl ? 0 : horizVal;
                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).leftMargin = rtl ? horizVal : 0;
                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin = 0;
                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin = 0;

                // Vertical margins restart from 0 each tick: edgeb, edgeb2 and edgeb3 set the
                // bottom margin, edget and edget2 the top, and any other value leaves both at 0.
                String rawMode = Prefs.hudPosition.getString(true);
                if (rawMode != null) {
                    if (rawMode.equals("edgeb2") ||
                            rawMode.equals("edgeb3") ||
                            rawMode.equals("edgeb")) {

                        PlayerHud hShown = this.activity.hud;
                        if (!(hShown == null ? null : hShown).getShown()) {
                            ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin = 0;
                        } else if (!isMenuVis || ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin <= 0) {
                            if (isMenuVis) {
                                // While the HUD is shown with panel 1 open, the last character
                                // picks the bottom margin: '2' the alternate, '3' the tertiary,
                                // anything else the default, so edgeb3 uses
                                // tertiaryVerticalMargin.
                                char last2 = StringTake.lastChar(rawMode);
                                int tmpResult2;
                                if (last2 != '2') {
                                    if (last2 != '3') {
                                        Number d2 = (Number) this.defaultVerticalMargin.getValue();
                                        tmpResult2 = d2.intValue();
                                    } else {
                                        Number t2 = (Number) this.tertiaryVerticalMargin.getValue();
                                        tmpResult2 = t2.intValue();
                                    }
                                } else {
                                    Number a2 = (Number) this.alternateVerticalMargin.getValue();
                                    tmpResult2 = a2.intValue();
                                }

                                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin = tmpResult2;
                            } else {
                                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin = 0;
                            }
                        }
                    } else if (rawMode.equals("edget2") || rawMode.equals("edget")) {
                        PlayerHud h23 = this.activity.hud;
                        if (!(h23 == null ? null : h23).getShown()) {
                            ((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin = 0;
                        } else if (!isMenuVis || ((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin <= 0) {
                            if (isMenuVis) {
                                // Top positions use the alternate margin when the value contains
                                // '2', and the default otherwise.
                                boolean special = kotlin.text.StringsKt.contains(rawMode, "2", false);
                                SynchronizedLazyImpl srcVal;
                                if (special) {
                                    srcVal = this.alternateVerticalMargin;
                                } else {
                                    srcVal = this.defaultVerticalMargin;
                                }

                                Number v11 = (Number) srcVal.getValue();
                                int padUp8 = v11.intValue();
                                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin = padUp8;
                            } else {
                                ((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin = 0;
                            }
                        }
                    }
                }

                Integer[] arr8 = {((FrameLayout.LayoutParams) lay3.getLayoutParams()).topMargin,
                        ((FrameLayout.LayoutParams) lay3.getLayoutParams()).bottomMargin,
                        ((FrameLayout.LayoutParams) lay3.getLayoutParams()).leftMargin,
                        ((FrameLayout.LayoutParams) lay3.getLayoutParams()).rightMargin};
                List<Integer> now7 = Arrays.asList(arr8);

                // Comparing the lists before and after avoids calling requestLayout on every tick
                // when nothing moved.
                boolean same3 = old2.equals(now7);
                if (!same3) {
                    View h16 = this.activity.hud;
                    (h16 == null ? null : h16).requestLayout();
                }
            }
        }
        PlayerHud hBool = this.activity.hud;
        boolean isVis = (hBool == null ? null : hBool).getShown();
        // HUD info is refreshed with the tick count while the HUD is shown, or while it is hidden
        // if a mirror is set.
        if (!isVis) {
            PlayerHud h14 = this.activity.hud;
            if ((h14 == null ? null : h14).getMirror() != null) {
                PlayerHud h15 = this.activity.hud;
                (h15 == null ? null : h15).updateInfo(this.tickCount);
            }
        } else {
            PlayerHud h17 = this.activity.hud;
            (h17 != null ? h17 : null).updateInfo(this.tickCount);
        }

        PlayerActivity act8 = this.activity;
        PlayerState ps8 = act8.orientationController;
        // Every 3rd tick, an active orientation controller has its refresher refreshed when one is
        // set.
        if ((this.tickCount % 3L) == 0L) {
            if (ps8.isActive()) {
                Refreshable vp9 = ps8.refresher;
                if (vp9 != null) {
                    vp9.refresh();
                }
            }
        } else ps8.getClass();
    }

    // Runs every 333 ms until the activity finishes.
    @Override
    public final void run() {
        PlayerActivity pa5 = this.activity;
        // The counter is bumped before any work, so the ad check first passes at tick 180, about
        // 60 s of ticks (180 × 333 ms = 59,940 ms).
        long tick = this.tickCount + 1;
        this.tickCount = tick;

        try {
            long t6 = this.tickCount;
            boolean three = (t6 % 180L) == 0L;
            if (three && AdsState.isEnabled()) {
                AdDisplay comp6 = AdDisplay.instance;
                AdDisplay.show(AdFormat.Interstitial, pa5);
            }

            updateOverlay();
        } catch (Exception err3) {
            SynchronizedLazyImpl handler3 = TaskUtils.mainHandler;
            TaskUtils.logError(err3, null);
        }

        // A finishing activity gets no repost, which ends the loop.
        if (!pa5.isFinishing()) {
            ((MainThreadHandler) pa5.hudHandler.getValue()).postDelayed(this, 333L);
        }
    }
}
