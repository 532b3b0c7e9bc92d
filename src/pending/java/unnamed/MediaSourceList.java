/*
 * Keeps an ordered playlist of MediaSourceHolders, exposes it as one Timeline, and drives each
 * child source through prepare, disable and release. Each holder's pendingCount is its first
 * window index in the combined timeline; it is shifted on every insert and removal and recomputed
 * by getTimeline. Before prepare, added holders are only recorded; prepare readies them all, and
 * later additions are readied as they arrive. Removal sets a holder's enabled flag, and such a
 * holder is released once prepared and without listeners, either during removal or later through
 * releasePeriod.
 */
package unnamed;

import com.google.android.exoplayer2.source.ShuffleOrder;

import com.google.android.exoplayer2.source.MaskingMediaPeriod;

import com.google.android.exoplayer2.Renderer;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.android.exoplayer2.Timeline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class MediaSourceList {
    public boolean prepared;
    public ShuffleOrder shuffleOrder;
    public TransferListener mediaTransferListener;
    public final AnalyticsCollector analyticsCollector;
    public final Renderer renderer;
    public final SystemHandlerWrapper eventHandler;
    public final PlayerId playerId;
    /**
     * Maps each live period object, by identity, to its holder.
     */
    public final IdentityHashMap mediaPeriodToHolder = new IdentityHashMap();
    public final HashMap mediaIdToHolder = new HashMap();
    public final ArrayList holders = new ArrayList();
    /**
     * Callbacks stored per prepared holder; release finds and drops them by removing the entry.
     */
    public final HashMap holderToCallbacks = new HashMap();
    /**
     * Holders that are prepared and not yet disabled.
     */
    public final HashSet enabledHolders = new HashSet();

    public MediaSourceList(AnalyticsCollector analyticsCollector, Renderer renderer, SystemHandlerWrapper eventHandler, PlayerId playerId) {
        this.playerId = playerId;
        this.analyticsCollector = analyticsCollector;
        this.shuffleOrder = new ShuffleOrder();
        this.renderer = renderer;
        this.eventHandler = eventHandler;
    }

    /**
     * Disables each enabled holder that has no listeners and drops it from the set, removing
     * through the iterator to avoid ConcurrentModificationException.
     */
    public final void maybeReleaseEnabledHolders() {
        Iterator iterator = this.enabledHolders.iterator();
        while (iterator.hasNext()) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) iterator.next();
            if (mediaSourceHolder.listeners.isEmpty()) {
                SourceCallbacks sourceCallbacks = (SourceCallbacks) this.holderToCallbacks.get(mediaSourceHolder);
                if (sourceCallbacks != null) {
                    sourceCallbacks.source.disable(sourceCallbacks.sourceListener);
                }
                iterator.remove();
            }
        }
    }

    public final void maybeReleaseHolder(MediaSourceHolder mediaSourceHolder) {
        // Only holders flagged enabled, which removal sets, and that have no listeners are
        // released.
        if (mediaSourceHolder.enabled && mediaSourceHolder.listeners.isEmpty()) {
            SourceCallbacks sourceCallbacks = (SourceCallbacks) this.holderToCallbacks.remove(mediaSourceHolder);
            // getClass() throws NullPointerException when no callbacks were stored, so only
            // prepared holders get past it.
            sourceCallbacks.getClass();
            ComponentListener componentListener = sourceCallbacks.componentListener;
            SourceComponent sourceComponent = sourceCallbacks.source;
            sourceComponent.releaseSource(sourceCallbacks.sourceListener);
            sourceComponent.removeEventListener(componentListener);
            sourceComponent.removeDrmEventListener(componentListener);
            this.enabledHolders.remove(mediaSourceHolder);
        }
    }

    public final void prepareChildSource(MediaSourceHolder mediaSourceHolder) {
        ManagedComponent managedComponent = mediaSourceHolder.source;
        SourceEventListener sourceEventListener = new SourceEventListener(this);
        ComponentListener componentListener = new ComponentListener(this, mediaSourceHolder);
        // Callbacks are stored before any listener is attached, so disable and release can find
        // them.
        this.holderToCallbacks.put(mediaSourceHolder, new SourceCallbacks(managedComponent, sourceEventListener, componentListener));
        int apiLevel = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Handlers use the calling thread's looper, falling back to the main looper when the
        // thread has none.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        managedComponent.addEventListener(new Handler(myLooper, null), componentListener);
        Looper myLooper2 = Looper.myLooper();
        if (myLooper2 == null) {
            myLooper2 = Looper.getMainLooper();
        }
        managedComponent.addDrmEventListener(new Handler(myLooper2, null), componentListener);
        managedComponent.prepareSource(sourceEventListener, this.mediaTransferListener, this.playerId);
    }

    public final void removeMediaSourcesInRange(int i, int i2) {
        // Removal runs from the end so lower indexes stay valid, and each removal lowers later
        // holders' first window index by its window count. Example: window counts 2,3,1 give
        // starts 0,2,5; removing index 1 moves the last holder's start to 2.
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) this.holders.remove(i3);
            this.mediaIdToHolder.remove(mediaSourceHolder.lock);
            int c = -mediaSourceHolder.source.timeline.wrapped.getWindowCount();
            for (int i4 = i3; i4 < this.holders.size(); i4++) {
                ((MediaSourceHolder) this.holders.get(i4)).pendingCount += c;
            }
            mediaSourceHolder.enabled = true;
            // Before prepare nothing was readied, so there is nothing to release.
            if (this.prepared) {
                maybeReleaseHolder(mediaSourceHolder);
            }
        }
    }

    public final Timeline addMediaSources(int i, List list, ShuffleOrder shuffleOrder) {
        // An empty list keeps the current shuffle order and returns the timeline unchanged.
        if (!list.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            for (int i2 = i; i2 < list.size() + i; i2++) {
                MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) list.get(i2 - i);
                // The new holder starts after its predecessor's windows, and its flags and
                // listeners are reset so a reused holder starts clean. Example: with A (start 0, 3
                // windows) and B (start 3), inserting a 2-window holder at 1 gives it 3 and shifts
                // B to 5.
                if (i2 > 0) {
                    MediaSourceHolder mediaSourceHolder2 = (MediaSourceHolder) this.holders.get(i2 - 1);
                    mediaSourceHolder.pendingCount = mediaSourceHolder2.source.timeline.wrapped.getWindowCount() + mediaSourceHolder2.pendingCount;
                    mediaSourceHolder.enabled = false;
                    mediaSourceHolder.listeners.clear();
                } else {
                    mediaSourceHolder.pendingCount = 0;
                    mediaSourceHolder.enabled = false;
                    mediaSourceHolder.listeners.clear();
                }
                int c = mediaSourceHolder.source.timeline.wrapped.getWindowCount();
                for (int i3 = i2; i3 < this.holders.size(); i3++) {
                    MediaSourceHolder mediaSourceHolder3 = (MediaSourceHolder) this.holders.get(i3);
                    mediaSourceHolder3.pendingCount += c;
                }
                this.holders.add(i2, mediaSourceHolder);
                this.mediaIdToHolder.put(mediaSourceHolder.lock, mediaSourceHolder);
                if (this.prepared) {
                    prepareChildSource(mediaSourceHolder);
                    // With no live periods the new child stays enabled; otherwise it is disabled
                    // right after preparing.
                    if (this.mediaPeriodToHolder.isEmpty()) {
                        this.enabledHolders.add(mediaSourceHolder);
                    } else {
                        SourceCallbacks sourceCallbacks = (SourceCallbacks) this.holderToCallbacks.get(mediaSourceHolder);
                        if (sourceCallbacks != null) {
                            sourceCallbacks.source.disable(sourceCallbacks.sourceListener);
                        }
                    }
                }
            }
        }
        return getTimeline();
    }

    public final Timeline clear() {
        SharedUtils.checkState(this.holders.size() >= 0);
        this.shuffleOrder = this.shuffleOrder.cloneAndClear();
        removeMediaSourcesInRange(0, this.holders.size());
        return getTimeline();
    }

    public final Timeline getTimeline() {
        if (!this.holders.isEmpty()) {
            // Each holder's first window index is the running total of the windows before it.
            int i = 0;
            for (int i2 = 0; i2 < this.holders.size(); i2++) {
                MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) this.holders.get(i2);
                mediaSourceHolder.pendingCount = i;
                i += mediaSourceHolder.source.timeline.wrapped.getWindowCount();
            }
            return new HolderTimeline(this.holders, this.shuffleOrder);
        }
        // An empty playlist yields Timeline.EMPTY, with no counts to refresh.
        return Timeline.EMPTY;
    }

    public final void prepare(TransferListener transferListener) {
        // Fails if already prepared; every existing holder is readied and enabled, and later
        // additions are readied as they arrive.
        SharedUtils.checkValid(!this.prepared);
        this.mediaTransferListener = transferListener;
        for (int i = 0; i < this.holders.size(); i++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) this.holders.get(i);
            prepareChildSource(mediaSourceHolder);
            this.enabledHolders.add(mediaSourceHolder);
        }
        this.prepared = true;
    }

    public final void releasePeriod(ExoMediaPeriod mediaPeriod) {
        MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) this.mediaPeriodToHolder.remove(mediaPeriod);
        // getClass() throws NullPointerException for a period that has no holder entry.
        mediaSourceHolder.getClass();
        mediaSourceHolder.source.releasePeriod(mediaPeriod);
        mediaSourceHolder.listeners.remove(((MaskingMediaPeriod) mediaPeriod).id);
        // Idle enabled holders are disabled only while other periods remain; this holder is then
        // released if it was removed and has no listeners left.
        if (!this.mediaPeriodToHolder.isEmpty()) {
            maybeReleaseEnabledHolders();
        }
        maybeReleaseHolder(mediaSourceHolder);
    }

    public final Timeline removeMediaSources(int i, int i2, ShuffleOrder shuffleOrder) {
        // The range is start-inclusive and end-exclusive, and it must lie within the playlist.
        SharedUtils.checkState(i >= 0 && i <= i2 && i2 <= this.holders.size());
        this.shuffleOrder = shuffleOrder;
        removeMediaSourcesInRange(i, i2);
        return getTimeline();
    }

    public final Timeline replaceMediaItems(int i, int i2, List list) {
        SharedUtils.checkState(i >= 0 && i <= i2 && i2 <= this.holders.size());
        // Items are updated in place, so the replacement list must match the range size and the
        // holder count stays the same.
        SharedUtils.checkState(list.size() == i2 - i);
        for (int i3 = i; i3 < i2; i3++) {
            ((MediaSourceHolder) this.holders.get(i3)).source.updateMediaItem((com.google.android.exoplayer2.MediaItem) list.get(i3 - i));
        }
        return getTimeline();
    }

    public final Timeline setMediaSources(List list, ShuffleOrder shuffleOrder) {
        removeMediaSourcesInRange(0, this.holders.size());
        // After everything is removed the size is 0, so the new list is added from the start.
        return addMediaSources(this.holders.size(), list, shuffleOrder);
    }

    public final Timeline setShuffleOrder(ShuffleOrder shuffleOrder) {
        ShuffleOrder shuffleOrder2;
        int size = this.holders.size();
        // A given order of the wrong length is replaced by a new one seeded from its random, with
        // the holder count passed to a.
        if (shuffleOrder.shuffled.length != size) {
            shuffleOrder2 = new ShuffleOrder(new Random(shuffleOrder.random.nextLong())).a(size);
        } else {
            shuffleOrder2 = shuffleOrder;
        }
        this.shuffleOrder = shuffleOrder2;
        return getTimeline();
    }
}
