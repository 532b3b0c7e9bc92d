/*
 * Holds child media sources keyed by id. Each child is prepared with its own caller and paired
 * with a forwarder for its media and DRM events. handler and the inherited playerId must be set
 * before register, which fails otherwise. onDestroy releases every child, detaches its forwarder
 * and empties the map, after which keys can be registered again. Subclasses supply transform and
 * dispatch, and may override the position and removal hooks, which do nothing here.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import com.google.android.exoplayer2.Timeline;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class MediaSourceRegistry extends ManagedComponent {
    /**
     * Maps each registered key to its SourceEntry; a key may appear only once.
     */
    public final HashMap entries = new HashMap();
    public Handler handler;
    public TransferListener mediaSource;

    @Override
    public final void onStart() {
        for (SourceEntry entry : (Collection<SourceEntry>) entries.values()) {
            entry.source.disable(entry.caller);
        }
    }

    @Override
    public final void onStop() {
        for (SourceEntry entry : (Collection<SourceEntry>) entries.values()) {
            entry.source.enable(entry.caller);
        }
    }

    @Override
    public void onDestroy() {
        for (SourceEntry entry : (Collection<SourceEntry>) entries.values()) {
            MediaSource source = entry.source;
            ChildSourceEventForwarder forwarder = entry.eventListener;
            source.releaseSource(entry.caller);
            source.removeEventListener(forwarder);
            source.removeDrmEventListener(forwarder);
        }
        entries.clear();
    }

    public abstract MediaPeriodId transform(Object key, MediaPeriodId mediaPeriodId);

    public abstract void dispatch(Object key, MediaSource component, Timeline timeline);

    public void onPositionChanged(Object key, long millis) {
    }

    public void onEntryRemoved(Object key) {
    }

    public final void register(Integer integer, MediaSource oldSource) {
        MediaSourceRegistry oldThis = this;
        HashMap oldSources = oldThis.entries;

        // A key that is already registered fails this state check before anything is created.
        SharedUtils.checkState(!oldSources.containsKey(integer));

        ActionAdapter newSource = new ActionAdapter(oldThis, integer);
        ChildSourceEventForwarder forwarder = new ChildSourceEventForwarder(oldThis, integer);
        // The entry is stored before listeners are attached and the source is prepared, so it
        // stays in the map even if a later step throws.
        oldSources.put(integer, new SourceEntry(oldSource, newSource, forwarder));

        Handler handler1 = oldThis.handler;
        // Both listener registrations need handler; a null handler throws NullPointerException
        // after the entry has been put.
        if (handler1 == null) {
            throw new NullPointerException();
        }
        oldSource.addEventListener(handler1, forwarder);

        Handler handler2 = oldThis.handler;
        if (handler2 == null) {
            throw new NullPointerException();
        }
        oldSource.addDrmEventListener(handler2, forwarder);

        TransferListener transferListener = oldThis.mediaSource;
        PlayerId playerId = oldThis.playerId;
        SharedUtils.checkNotNull(playerId);
        // The child is prepared with its own ActionAdapter as caller, the stored transfer listener
        // and the player id.
        oldSource.prepareSource(newSource, transferListener, playerId);

        // A new child starts disabled while no caller has enabled this registry
        if (oldThis.enabledCallers.isEmpty()) {
            oldSource.disable(newSource);
        }
    }

    /**
     * A registered child source with the caller it was prepared with and the forwarder that
     * relays its media and DRM events.
     */
    public static final class SourceEntry {
        public final MediaSource source;
        public final MediaSource.MediaSourceCaller caller;
        public final ChildSourceEventForwarder eventListener;

        public SourceEntry(MediaSource source, MediaSource.MediaSourceCaller caller, ChildSourceEventForwarder eventListener) {
            this.source = source;
            this.caller = caller;
            this.eventListener = eventListener;
        }
    }
}
