/*
 * Turns player and media-load callbacks into time-stamped snapshots and hands them to a listener
 * set. Each callback picks a media period (the playing, reading or last queued one, or the one it
 * is given) and builds a StateSnapshot from it. The snapshot is built from that period's timeline
 * and the attached player's current state. sendEvent stores the snapshot under the event id and
 * then queues and flushes the callback on the listeners. The player must be attached with
 * attachPlayer before any event method runs, because every snapshot method reads the player. The
 * mediaPeriodQueue holds the period state that these methods share.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;

import com.google.android.exoplayer2.source.LoadEventInfo;


import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

import android.os.Looper;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AnalyticsCollector implements AnalyticsProcessor {
 /**
  * Set only by attachPlayer. Every snapshot method reads it, so event methods called before
  * attachment throw NullPointerException.
  */
 public com.google.android.exoplayer2.Player player;
    public final ExoClock clock;
    /**
     * Created in attachPlayer on the looper passed there. dispose posts to it, so dispose also
     * needs a prior attachPlayer.
     */
    public SystemHandlerWrapper handler;
    /**
     * Cleared when onPositionDiscontinuity receives reason 1.
     */
    public boolean isSeeking;
    /**
     * attachPlayer swaps this for a set bound to the player's looper, carrying over the existing
     * listener collection and the throwOnWrongThread setting.
     */
    public ListenerSet listeners;
    /**
     * Scratch object that getPeriodByUid fills in place. Its contents hold only until the next
     * lookup.
     */
    public final com.google.android.exoplayer2.Timeline.Period period;
    /**
     * Scratch object that getWindow fills in place in generateEventTime.
     */
    public final com.google.android.exoplayer2.Timeline.Window window;
    /**
     * Holds the period queue, the head, reading and playing periods, and the timeline known for
     * each period id. The field queue refers to the same object.
     */
    public final MediaPeriodQueue mediaPeriodQueue;
    /** CallbackRunnable's name for mediaPeriodQueue (the same object). */
    public final MediaPeriodQueue queue;
    /**
     * Keeps only the latest snapshot for each event id, because every sendEvent overwrites the
     * entry for its id.
     */
    public final SparseArray<StateSnapshot> eventTimes;

    public AnalyticsCollector(ExoClock clock) {
        // getClass() acts as a null check, so a null clock fails here rather than on first use.
        clock.getClass();
        this.clock = clock;
        int i = Util.SDK_INT;
        AeadKeyManager callback = new AeadKeyManager(9);
        // A thread without a looper falls back to the main looper for the initial listener set.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.listeners = new ListenerSet(looper, clock, callback);
        this.period = new com.google.android.exoplayer2.Timeline.Period();
        this.window = new com.google.android.exoplayer2.Timeline.Window();
        this.mediaPeriodQueue = new MediaPeriodQueue(period);
        this.queue = this.mediaPeriodQueue;
        this.eventTimes = new SparseArray<>();
    }

    /** CallbackRunnable's name: the event time for the given period of the queue. */
    public final StateSnapshot eventFor(MediaPeriodId mediaPeriodId) {
        return this.generateEventTimeForMediaPeriod(mediaPeriodId);
    }

    /**
     * Before any period is known, playingPeriod is null, so this falls through to the player's
     * current window.
     */
    public final StateSnapshot generatePlayingEventTime() {
        return this.generateEventTimeForMediaPeriod(this.mediaPeriodQueue.playingPeriod);
    }

    /**
     * Builds a snapshot for one timeline, window and period, filling in a position only when that
     * target matches what the player is on now. The snapshot also records the player's own current
     * timeline, index, playing period, position and buffered duration, so listeners can compare
     * the event target with the live state.
     */
    public final StateSnapshot generateEventTime(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        long realtime;
        long position;
        // An empty timeline drops the period id, so a snapshot never names a period its timeline
        // cannot contain.
        MediaPeriodId eventPeriodId = (timeline.isEmpty() ? null : mediaPeriodId);
        realtime = this.clock.elapsedRealtime();
        // The target is current only when both the timeline and the window index equal the
        // player's current ones.
        boolean isCurrent = timeline.equals(this.player.getCurrentTimeline()) && windowIndex == this.player.getCurrentMediaItemIndex();
        position = 0L;
        // For an ad, the player's position is used only if the current ad group and the ad index
        // inside that group both match. Any other ad gets position 0.
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            if (isCurrent && this.player.getCurrentAdGroupIndex() == eventPeriodId.adGroupIndex && this.player.getCurrentAdIndexInAdGroup() == eventPeriodId.adIndexInAdGroup) {
                position = this.player.getCurrentPosition();
            }
        } else {
            // For content, the content position is used when the target is current. A non-current,
            // non-empty timeline looks up its window first.
            if (isCurrent) {
                position = this.player.getContentPosition();
            } else {
                boolean empty = timeline.isEmpty();
                if (!empty) {
                    timeline.getWindow(windowIndex, this.window, 0L).getClass();
                    position = Util.usToMs(0L);
                }
            }
        }
        // The first five arguments describe the event target; the rest are read live from the
        // player and the queue at this moment.
        return new StateSnapshot(realtime, timeline, windowIndex, eventPeriodId, position, this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), this.mediaPeriodQueue.playingPeriod, this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }

    /**
     * Resolves a period id to a snapshot through the timeline stored for it in the queue. An
     * unknown or null id falls back to the player's current window with no period.
     */
    public final StateSnapshot generateEventTimeForMediaPeriod(MediaPeriodId mediaPeriodId) {
        // Fails fast with NullPointerException if no player is attached yet.
        this.player.getClass();
        Timeline timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((java.util.Map) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            com.google.android.exoplayer2.Timeline.Period period = this.period;
            // The window index comes from the period's own timeline, not from the player, so a
            // queued period in another window still gets its window.
            return this.generateEventTime(timeline, timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex, mediaPeriodId);
        }
        int windowIndex = this.player.getCurrentMediaItemIndex();
        Timeline current = this.player.getCurrentTimeline();
        // Guards a stale index. Example: a current timeline with 3 windows and index 3 fails 3 <
        // 3, so Timeline.EMPTY is used and generateEventTime drops the period id.
        return this.generateEventTime(windowIndex >= current.getWindowCount() ? Timeline.EMPTY : current, windowIndex, null);
    }

    public final StateSnapshot generateReadingEventTime() {
        return this.generateEventTimeForMediaPeriod(this.mediaPeriodQueue.readingPeriod);
    }

    /**
     * Used by the load callbacks. A known period id resolves through its stored timeline. An
     * unknown id is passed with Timeline.EMPTY, which makes generateEventTime null the id, so the
     * snapshot carries the given window index with no period. A null id uses the player's current
     * timeline, or EMPTY if the index is beyond its window count.
     */
    public final StateSnapshot generateEventTimeForWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        com.google.android.exoplayer2.Player player = this.player;
        player.getClass();
        if (mediaPeriodId != null) {
            if ((Timeline) ((java.util.Map) this.mediaPeriodQueue.timelines).get(mediaPeriodId) != null) {
                return this.generateEventTimeForMediaPeriod(mediaPeriodId);
            }
            return this.generateEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        Timeline timeline = player.getCurrentTimeline();
        return this.generateEventTime(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
    }

    /**
     * The snapshot is recorded before the callback is queued, so eventTimes already holds it when
     * flush delivers the event.
     */
    public final void sendEvent(StateSnapshot snapshot, int eventId, Callback3 callback) {
        this.eventTimes.put(eventId, snapshot);
        ListenerSet listeners = this.listeners;
        listeners.queueEvent(eventId, callback);
        listeners.flush();
    }

    /**
     * Binds the collector to a player and its looper. Calling it again replaces the player,
     * handler and listener set.
     */
    public final void attachPlayer(com.google.android.exoplayer2.Player legacyPlayerWrapper, Looper looper) {
        boolean z;
        // checkValid receives false only when a player is already attached and the period queue is
        // non-empty. In every other case it receives true. Both paths then do the same attachment.
        if ((this.player != null)) {
            MediaPeriodQueue queue = mediaPeriodQueue;
            if (!queue.queue.isEmpty()) {
                z = false;
                SharedUtils.checkValid(z);
                legacyPlayerWrapper.getClass();
                this.player = legacyPlayerWrapper;
                this.handler = clock.createHandler(looper, null);
                ListenerSet listeners = this.listeners;
                BoundListenerEvent ht = new BoundListenerEvent(this, legacyPlayerWrapper);
                boolean throwOnWrongThread = listeners.throwOnWrongThread;
                CopyOnWriteArraySet listenerSet = listeners.listeners;
                ExoClock listenersClock = listeners.clock;
                // A new set is built rather than modified, keeping the same listener collection,
                // clock and throwOnWrongThread flag but using the new looper and a
                // BoundListenerEvent tied to this player.
                listeners = new ListenerSet(listenerSet, looper, listenersClock, ht, throwOnWrongThread);
                this.listeners = listeners;
                return;
            }
        }
        z = true;
        SharedUtils.checkValid(z);
        legacyPlayerWrapper.getClass();
        this.player = legacyPlayerWrapper;
        this.handler = clock.createHandler(looper, null);
        ListenerSet listeners = this.listeners;
        BoundListenerEvent ht = new BoundListenerEvent(this, legacyPlayerWrapper);
        boolean throwOnWrongThread = listeners.throwOnWrongThread;
        CopyOnWriteArraySet listenerSet = listeners.listeners;
        ExoClock listenersClock = listeners.clock;
        listeners = new ListenerSet(listenerSet, looper, listenersClock, ht, throwOnWrongThread);
        this.listeners = listeners;
    }

    /**
     * Releases the collector on its player's thread, as ExoPlayer's collector does: the player's
     * release event goes out (no listener call of that shape is known, so listeners get nothing
     * more), then the listener set is released.
     */
    @Override
    public final void dispose() {
        // The release event and listeners.release() run together on the handler's thread, in that
        // order, so the release event goes out before the set is released.
        this.handler.post(() -> {
            this.sendEvent(this.generatePlayingEventTime(), com.google.android.exoplayer2.analytics.AnalyticsListener.EVENT_PLAYER_RELEASED, new EmptyConsumer());
            this.listeners.release();
        });
    }

    @Override
    public final void seekTo(int windowIndex, long mediaTimeMs, long realtimeMs) {
        // The snapshot uses the last period in the queue. With an empty queue, lastReading stays
        // null and the current-window fallback applies.
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        MediaPeriodId lastReading = null;
        if (!queue.queue.isEmpty()) {
            ImmutableList lastEntry = queue.queue;
            if (lastEntry == null) {
                ImmutableListIterator iter = lastEntry.listIterator(0);
                Object next;
                do {
                    next = iter.next();
                } while (iter.hasNext());
                lastReading = (MediaPeriodId) next;
            } else if (lastEntry.isEmpty()) {
                ResultHelper.throwNoSuchElement();
                return;
            } else {
                lastReading = (MediaPeriodId) lastEntry.get(lastEntry.size() - 1);
            }
        }
        StateSnapshot snapshot = this.generateEventTimeForMediaPeriod(lastReading);
        WindowTimeEvent event = new WindowTimeEvent(snapshot, windowIndex, mediaTimeMs, realtimeMs);
        this.sendEvent(snapshot, 1006, event);
    }

    @Override
    public final void reset() {
        // Built from the reading period.
        StateSnapshot reading = this.generateReadingEventTime();
        Closeables event = new Closeables((byte) 0, 29);
        this.sendEvent(reading, 1033, event);
    }

    /**
     * Loads a new period list into the queue. The first entry becomes the head, and the given id
     * becomes the reading period. With an empty list, head and reading are left as they were. The
     * playing period is derived only if none exists yet. The per-period timelines are then
     * refreshed from the player's current timeline.
     */
    @Override
    public final void attach(RegularArrayList options, MediaPeriodId mediaPeriodId) {
        com.google.android.exoplayer2.Player player = this.player;
        player.getClass();
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        queue.getClass();
        // The list is copied, so later changes to options do not reach the queue.
        queue.queue = ImmutableList.copyOf(options);
        if (!options.isEmpty()) {
            queue.headPeriod = (MediaPeriodId) options.get(0);
            // A null mediaPeriodId throws here, but only when options is non-empty.
            mediaPeriodId.getClass();
            queue.readingPeriod = mediaPeriodId;
        }
        // An existing playing period is kept. onStreamChanged and onPositionDiscontinuity are
        // where it gets recomputed.
        if (queue.playingPeriod == null) {
            ImmutableList periods = queue.queue;
            MediaPeriodId head = queue.headPeriod;
            queue.playingPeriod = MediaPeriodQueue.findPlayingPeriod(player, periods, head, queue.period);
        }
        queue.updateTimelines(player.getCurrentTimeline());
    }

    @Override
    public final void onBufferingStarted() {
        // Uses the reading period, unlike the playing-period snapshots of most other state events.
        StateSnapshot eventTime = this.generateReadingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 24, event);
    }

    @Override
    public final void onBufferingEnded() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 3, event);
    }

    @Override
    public final void onSeekStarted() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 5, event);
    }

    @Override
    public final void onSeekCompleted() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 14, event);
    }

    @Override
    public final void onLoadingChanged() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 2, event);
    }

    @Override
    public final void onStreamChanged() {
        // The playing period and the timelines are refreshed before the snapshot, so the event
        // describes the state after the change.
        com.google.android.exoplayer2.Player legacyPlayerWrapper = this.player;
        legacyPlayerWrapper.getClass();
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        ImmutableList periods = queue.queue;
        MediaPeriodId head = queue.headPeriod;
        queue.playingPeriod = MediaPeriodQueue.findPlayingPeriod(legacyPlayerWrapper, periods, head, queue.period);
        Timeline current = legacyPlayerWrapper.getCurrentTimeline();
        queue.updateTimelines(current);
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 0, event);
    }

    @Override
    public final void onTracksChanged() {
        // Uses the reading period.
        StateSnapshot eventTime = this.generateReadingEventTime();
        DispatchingHandler event = new DispatchingHandler(6);
        this.sendEvent(eventTime, 22, event);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        RepeatModeEvent event = new RepeatModeEvent();
        event.value = repeatMode;
        this.sendEvent(eventTime, 4, event);
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
        // The same snapshot is both stored and given to the event object.
        StateSnapshot eventTime = this.generateReadingEventTime();
        TrackLabelFormatter event = new TrackLabelFormatter(eventTime, videoSize);
        this.sendEvent(eventTime, 25, event);
    }

    @Override
    public final void onMetadata() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 1, event);
    }

    @Override
    public final void onCues() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        GeneralUtil event = new GeneralUtil(21);
        this.sendEvent(eventTime, 12, event);
    }

    @Override
    public final void onIdle() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        AeadKeyManager event = new AeadKeyManager(8);
        this.sendEvent(eventTime, 13, event);
    }

    @Override
    public final void onPlaybackStarted() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 6, event);
    }

    @Override
    public final void onPlaybackPaused() {
        // Uses the reading period.
        StateSnapshot eventTime = this.generateReadingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 23, event);
    }

    @Override
    public final void onPlaybackResumed() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, -1, event);
    }

    @Override
    public final void onPlayerStateChanged(com.google.android.exoplayer2.PlaybackException error) {
        StateSnapshot eventTime;
        MediaPeriodId id = null;
        if (error instanceof com.google.android.exoplayer2.ExoPlaybackException) {
            com.google.android.exoplayer2.source.MediaPeriodId failedPeriod = ((com.google.android.exoplayer2.ExoPlaybackException) error).mediaPeriodId;
            id = failedPeriod == null ? null : new MediaPeriodId(failedPeriod);
        }
        if (id != null) {
            eventTime = this.generateEventTimeForMediaPeriod(id);
        } else {
            eventTime = this.generatePlayingEventTime();
        }
        DispatchingHandler event = new DispatchingHandler(7);
        this.sendEvent(eventTime, 10, event);
    }

    @Override
    public final void onPlayerError(com.google.android.exoplayer2.PlaybackException vl6) {
        StateSnapshot eventTime;
        MediaPeriodId id = null;
        if (vl6 instanceof com.google.android.exoplayer2.ExoPlaybackException) {
            com.google.android.exoplayer2.ExoPlaybackException playbackException = (com.google.android.exoplayer2.ExoPlaybackException) vl6;
            id = playbackException.mediaPeriodId == null ? null : new MediaPeriodId(playbackException.mediaPeriodId);
        }
        if (id != null) {
            eventTime = this.generateEventTimeForMediaPeriod(id);
        } else {
            eventTime = this.generatePlayingEventTime();
        }
        MultiRoleHolder holder = new MultiRoleHolder();
        holder.value = vl6;
        this.sendEvent(eventTime, 10, holder);
    }

    @Override
    public final void onPositionDiscontinuity(int reason, com.google.android.exoplayer2.Player.PositionInfo oldPosition, com.google.android.exoplayer2.Player.PositionInfo newPosition) {
        int reason2;
        // Every reason passes through unchanged. Only reason 1 also clears isSeeking.
        if (reason == 1) {
            this.isSeeking = false;
            reason2 = 1;
        } else {
            reason2 = reason;
        }
        com.google.android.exoplayer2.Player legacyPlayerWrapper = this.player;
        legacyPlayerWrapper.getClass();
        MediaPeriodQueue queue = this.mediaPeriodQueue;
        ImmutableList periods = queue.queue;
        MediaPeriodId head = queue.headPeriod;
        // Only the playing period is recomputed here. Unlike onStreamChanged, the timelines are
        // not refreshed.
        queue.playingPeriod = MediaPeriodQueue.findPlayingPeriod(legacyPlayerWrapper, periods, head, queue.period);
        StateSnapshot eventTime = this.generatePlayingEventTime();
        DiscontinuityEvent event = new DiscontinuityEvent();
        event.value = reason2;
        this.sendEvent(eventTime, 11, event);
    }

    @Override
    public final void onSkipSilenceChanged() {
        StateSnapshot eventTime = this.generatePlayingEventTime();
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 7, event);
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        StateSnapshot eventTime;
        eventTime = this.generateEventTimeForWindow(windowIndex, mediaPeriod);
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 1000, event);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        StateSnapshot eventTime;
        eventTime = this.generateEventTimeForWindow(windowIndex, mediaPeriod);
        MiscUtil event = new MiscUtil(19);
        this.sendEvent(eventTime, 1001, event);
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        StateSnapshot eventTime;
        eventTime = this.generateEventTimeForWindow(windowIndex, mediaPeriod);
        EmptyConsumer event = new EmptyConsumer();
        this.sendEvent(eventTime, 1002, event);
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriod, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        StateSnapshot eventTime;
        eventTime = this.generateEventTimeForWindow(windowIndex, mediaPeriod);
        // The event object carries the snapshot, load info, media data, error and wasCanceled
        // flag.
        KeyStatus event = new KeyStatus(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
        this.sendEvent(eventTime, 1003, event);
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriod, MediaLoadData mediaLoadData) {
        StateSnapshot eventTime;
        eventTime = this.generateEventTimeForWindow(windowIndex, mediaPeriod);
        // The event object carries the snapshot and the discarded media data.
        BoundListenerEvent event = new BoundListenerEvent(eventTime, mediaLoadData);
        this.sendEvent(eventTime, 1004, event);
    }
}
