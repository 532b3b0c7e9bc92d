/*
 * Wraps one ExoPlayer MediaSource and publishes a masking timeline, so periods can be requested
 * before the wrapped source reports its real timeline. Until then, a single-period placeholder
 * built from the media item stands in. createPeriod either builds the inner period at once or
 * parks the masking period as pendingPeriod and registers the wrapped source. dispatch later
 * receives each timeline, rebuilds maskingTimeline while learning or keeping the real window and
 * period uids, and creates the deferred inner period. createPeriod maps the placeholder period uid
 * to the real one, and transform maps it back.
 */
package unnamed;

import com.google.android.exoplayer2.source.SinglePeriodTimeline;

import com.google.android.exoplayer2.source.MaskingMediaPeriod;

import com.google.android.exoplayer2.upstream.Allocator;

import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import com.google.android.exoplayer2.Timeline;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

public final class MaskingMediaSource extends MediaSourceRegistry {

    public final boolean                    useLazyPreparation;
    public final MediaSource                mediaSource2;
    public final com.google.android.exoplayer2.Timeline.Window window;
    public final com.google.android.exoplayer2.Timeline.Period period;

    public PlaceholderReplacingTimeline maskingTimeline;
    public MaskingMediaPeriod        pendingPeriod;
    public boolean                   prepareScheduled;
    public boolean                   timelineReady;
    public boolean                   hasRealTimeline;

    public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource2    = mediaSource;
        // In lazy mode the wrapped source is prepared here, but registration waits for the first
        // createPeriod; in eager mode prepareSourceInternal registers it.
        if (useLazyPreparation) {
            mediaSource.prepareSource();
            this.useLazyPreparation = true;
        } else {
            this.useLazyPreparation = false;
        }
        window = new com.google.android.exoplayer2.Timeline.Window();
        period = new com.google.android.exoplayer2.Timeline.Period();
        mediaSource.maybeThrowSourceInfoRefreshError();
        // Until a real timeline arrives, periods are addressed by SINGLE_WINDOW_UID and the
        // placeholder period uid.
        maskingTimeline =
                new PlaceholderReplacingTimeline(
                        new SinglePeriodTimeline(mediaSource.getMediaItem()), com.google.android.exoplayer2.Timeline.Window.SINGLE_WINDOW_UID, PlaceholderReplacingTimeline.PLACEHOLDER_PERIOD_UID);
    }

    @Override
    public final com.google.android.exoplayer2.MediaItem getMediaItem() {
        return mediaSource2.getMediaItem();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        mediaSource2.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public final MaskingMediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
        // A freshly built masking period must not already own a source.
        Checks.checkState(mediaPeriod.mediaSource == null);
        MediaSource mediaSource = mediaPeriod.mediaSource = mediaSource2;
        if (timelineReady) {
            Object actualPeriodUid = id.periodUid;
            // The placeholder uid is swapped for the real one only once a real uid is known; any
            // other uid passes through unchanged.
            boolean replaceWithActualPeriodUid = maskingTimeline.periodUid != null && actualPeriodUid.equals(PlaceholderReplacingTimeline.PLACEHOLDER_PERIOD_UID);
            if (replaceWithActualPeriodUid) {
                actualPeriodUid = maskingTimeline.periodUid;
            }
            MediaPeriodId idInUnmaskedTimeline = id.copyWithPeriodUid(actualPeriodUid);
            // -9223372036854775807L is ExoPlayer's unset-time marker, so a stored override
            // position wins over the requested start.
            long mediaPeriodPositionUs = mediaPeriod.preparePositionOverrideUs != -9223372036854775807L ? mediaPeriod.preparePositionOverrideUs : startPositionUs;
            MediaSource mediaSource1 = mediaPeriod.mediaSource;
            ExoMediaPeriod p = mediaSource1.createPeriod(idInUnmaskedTimeline, allocator, mediaPeriodPositionUs);
            mediaPeriod.innerPeriod = p;
            // The inner period is prepared here only if the masking period already has a callback.
            if (mediaPeriod.callback != null) {
                p.prepare(mediaPeriod, mediaPeriodPositionUs);
            }
        } else {
            // Only one period can wait; a second early request replaces the first.
            // prepareScheduled ensures the source is registered only once.
            pendingPeriod = mediaPeriod;
            if (!prepareScheduled) {
                prepareScheduled = true;
                register(null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @Override
    public final void releasePeriod(ExoMediaPeriod mediaPeriod) {
        MaskingMediaPeriod maskingPeriod = (MaskingMediaPeriod) mediaPeriod;
        ExoMediaPeriod mediaPeriod1 = maskingPeriod.innerPeriod;
        if (mediaPeriod1 != null) {
            MediaSource source = maskingPeriod.mediaSource;
            source.releasePeriod(mediaPeriod1);
        }
        // Clearing the slot stops a later dispatch from creating an inner period for a period that
        // was already released.
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public final void onEntryRemoved(Object id) {
    }

    @Override
    public final void onPositionChanged(Object id, long newPositionMs) {
    }

    @Override
    public final MediaPeriodId transform(Object id, MediaPeriodId mediaPeriodId) {
        // This is the reverse of createPeriod's mapping: a period id that carries the real uid is
        // presented with the placeholder uid, so callers keep seeing the masking timeline's ids.
        Object actualPeriodUid = maskingTimeline.periodUid;
        Object idFromContent = mediaPeriodId.periodUid;
        boolean replaceWithPlaceholderUid = actualPeriodUid != null && actualPeriodUid.equals(idFromContent);
        Object actualPeriodUid1;
        if (replaceWithPlaceholderUid) {
            actualPeriodUid1 = PlaceholderReplacingTimeline.PLACEHOLDER_PERIOD_UID;
        } else {
            actualPeriodUid1 = idFromContent;
        }
        return mediaPeriodId.copyWithPeriodUid(actualPeriodUid1);
    }

    @Override
    public final void resetSource() {
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        Looper looper = Looper.myLooper();
        Checks.checkStateNotNull(looper);
        // The handler is bound to the preparing thread's looper, and the state check fails if that
        // thread has no looper.
        handler = new Handler(looper, null);
        if (!useLazyPreparation) {
            prepareScheduled = true;
            register(null, /* mediaSource= */ mediaSource2);
        }
    }

    @Override
    public final void prepareSource() {
        mediaSource2.prepareSource();
    }

    @Override
    public final void onDestroy() {
        // Clearing both flags makes the next createPeriod defer again and the next dispatch treat
        // its timeline as initial; hasRealTimeline keeps its value.
        timelineReady    = false;
        prepareScheduled = false;
        super.onDestroy();
    }

    @Override
    public final void updateTimeline(com.google.android.exoplayer2.MediaItem mediaItem) {
        PlaceholderReplacingTimeline placeholderReplacingTimeline;
        // Once real uids exist they are kept and only the media item is swapped; before that, a
        // fresh placeholder is built from the new item.
        if (hasRealTimeline) {
            placeholderReplacingTimeline = new PlaceholderReplacingTimeline(new UpdatedMediaItemTimeline(maskingTimeline.wrappedTimeline, mediaItem), maskingTimeline.windowUid, maskingTimeline.periodUid);
        } else {
            placeholderReplacingTimeline = new PlaceholderReplacingTimeline(new SinglePeriodTimeline(mediaItem), com.google.android.exoplayer2.Timeline.Window.SINGLE_WINDOW_UID, PlaceholderReplacingTimeline.PLACEHOLDER_PERIOD_UID);
        }
        maskingTimeline = placeholderReplacingTimeline;
        mediaSource2.updateTimeline(mediaItem);
    }

    @Override
    public final void dispatch(Object ignored, MediaSource mediaSource, Timeline newTimeline) {
        MediaPeriodId idInMaskingPeriod = null;
        // There are three cases: a later timeline replaces the content but keeps the uids and
        // re-clamps the pending position; an empty first timeline is wrapped without resolving
        // positions; a first non-empty timeline resolves the pending period.
        if (timelineReady) {
            // Dynamic updates.
            maskingTimeline = new PlaceholderReplacingTimeline(newTimeline, maskingTimeline.windowUid, maskingTimeline.periodUid);
            if (pendingPeriod != null) {
                long pendingPeriodPositionUs = pendingPeriod.preparePositionOverrideUs;
                updateWindowPosition(pendingPeriodPositionUs);
            }
        } else if (newTimeline.isEmpty()) {
            if (hasRealTimeline) {
                maskingTimeline = new PlaceholderReplacingTimeline(newTimeline, maskingTimeline.windowUid, maskingTimeline.periodUid);
            } else {
                maskingTimeline = new PlaceholderReplacingTimeline(newTimeline, com.google.android.exoplayer2.Timeline.Window.SINGLE_WINDOW_UID, PlaceholderReplacingTimeline.PLACEHOLDER_PERIOD_UID);
            }
        } else {
            // Initial source timeline.
            newTimeline.getWindow(0, window, 0);
            Object windowUid = window.uid;
            long defaultPeriodPositionUs = window.getDefaultPositionUs();
            MaskingMediaPeriod prev = pendingPeriod;
            if (prev != null) {
                long pendingPeriodPositionUs = prev.preparePositionUs;
                maskingTimeline.getPeriodByUid(prev.id.periodUid, period);
                // If the pending period's position in the window differs from the placeholder's
                // default, that explicit position replaces the new window's default. For example,
                // an old default of 0 and a pending position of 5,000,000 µs at window offset 0
                // give a new default of 5,000,000.
                long windowPreparePositionUs = period.getPositionInWindowUs() + pendingPeriodPositionUs;
                maskingTimeline.getWindow(0, window, 0);
                long oldWindowDefaultPositionUs = window.getDefaultPositionUs();
                if (windowPreparePositionUs != oldWindowDefaultPositionUs) {
                    defaultPeriodPositionUs = windowPreparePositionUs;
                }
            }
            // This maps the window position to the period that contains it and to the position
            // inside that period.
            Pair<Object, Long> periodPositionUs = newTimeline.getPeriodPositionUs(window, period, 0, defaultPeriodPositionUs);
            Object periodUid = periodPositionUs.first;
            long mediaPeriodPositionUs = periodPositionUs.second;
            // The uids from the first non-empty timeline are adopted and then kept, so later
            // timelines keep the same identifiers.
            if (hasRealTimeline) {
                maskingTimeline = new PlaceholderReplacingTimeline(newTimeline, maskingTimeline.windowUid, maskingTimeline.periodUid);
            } else {
                maskingTimeline = new PlaceholderReplacingTimeline(newTimeline, windowUid, periodUid);
            }

            MaskingMediaPeriod pendingPeriod = this.pendingPeriod;
            // An inner period is created only if the pending period's uid exists in the new
            // timeline.
            if (pendingPeriod != null && updateWindowPosition(mediaPeriodPositionUs)) {
                MediaPeriodId idInMaskingTimeline = pendingPeriod.id;
                Object periodUidInUnmaskedTimeline = idInMaskingTimeline.periodUid;
                if (maskingTimeline.periodUid != null && periodUidInUnmaskedTimeline.equals(PlaceholderReplacingTimeline.PLACEHOLDER_PERIOD_UID)) {
                    // Replace the placeholder period uid with the actual one.
                    periodUidInUnmaskedTimeline = maskingTimeline.periodUid;
                }
                idInMaskingPeriod = idInMaskingTimeline.copyWithPeriodUid(periodUidInUnmaskedTimeline);
            }
        }
        // All three branches end with real-timeline state, so later timelines take the
        // dynamic-update path.
        hasRealTimeline    = true;
        timelineReady = true;
        // The timeline is published before the deferred inner period is created.
        refreshSourceInfo(maskingTimeline);
        if (idInMaskingPeriod != null) {
            // This reads the field, so it is the same pending period that was resolved above; a
            // stored override position takes precedence over preparePositionUs.
            MaskingMediaPeriod mediaPeriod = pendingPeriod;
            long mediaPeriodPositionUs = mediaPeriod.preparePositionUs;
            if (mediaPeriod.preparePositionOverrideUs != -9223372036854775807L) {
                mediaPeriodPositionUs = mediaPeriod.preparePositionOverrideUs;
            }
            MediaSource source = mediaPeriod.mediaSource;
            ExoMediaPeriod mediaPeriod1 = source.createPeriod(idInMaskingPeriod, mediaPeriod.allocator, mediaPeriodPositionUs);
            mediaPeriod.innerPeriod = mediaPeriod1;
            if (mediaPeriod.callback != null) {
                mediaPeriod1.prepare(mediaPeriod, mediaPeriodPositionUs);
            }
        }
    }

    /**
     * Callers check that pendingPeriod is non-null before calling. The method returns false when
     * the pending period's uid is absent from maskingTimeline; otherwise it stores the position as
     * the period's override, clamped inside a known duration.
     */
    public final boolean updateWindowPosition(long windowPositionUs) {
        MaskingMediaPeriod mediaPeriod = pendingPeriod;
        int newPeriodIndex = maskingTimeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
        if (newPeriodIndex == -1) {
            return false;
        }
        maskingTimeline.getPeriod(newPeriodIndex, period, /* setIds= */ false);
        long periodDurationUs = period.durationUs;

        if (periodDurationUs != -9223372036854775807L && windowPositionUs >= periodDurationUs) {
            // For example, a 10,000,000 µs period with a requested 12,000,000 stores 9,999,999,
            // and a zero-length period stores 0.
            windowPositionUs = Math.max(0, periodDurationUs - 1); // Keep the position before the end of the period.
        }
        mediaPeriod.preparePositionOverrideUs = windowPositionUs;
        return true;
    }
}
