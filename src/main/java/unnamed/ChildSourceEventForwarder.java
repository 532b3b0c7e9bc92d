/*
 * Each callback from a child source runs the same two steps. First, forward maps the child's
 * period id through the registry under this forwarder's key. If the event is kept, a dispatcher
 * bound to the window index and the mapped id raises it again: media events on the registry's
 * eventDispatcher and DRM events on its drmEventDispatcher. The window index passes through
 * unchanged; only the period id is rewritten. Nothing is cached between calls, so every event asks
 * registry.transform afresh.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Relays the media and DRM events of one child that a MediaSourceRegistry registered under a key
 * to the registry's own listeners, with the child's period id turned into the registry's
 * (MediaSourceRegistry.transform). An event whose period the registry does not map is dropped.
 */
public final class ChildSourceEventForwarder implements MediaSourceEventListener, DrmSessionEventListener {
    /**
     * Every event goes through this registry's transform and dispatchers.
     */
    public final MediaSourceRegistry registry;
    /**
     * The key the child was registered under; transform uses it to tell which child an id came
     * from.
     */
    public final Object key;

    public ChildSourceEventForwarder(MediaSourceRegistry registry, Object key) {
        this.registry = registry;
        this.key = key;
    }

    /** Puts the registry's period id for the child's in out[0]; false when the event is to be dropped. */
    private boolean forward(MediaPeriodId childId, MediaPeriodId[] out) {
        // A null id marks an event tied to the window rather than to a period. It is passed on
        // with out[0] left null, so the registry's listeners also see a null period id.
        if (childId == null) {
            return true;
        }
        // A null result from transform means the registry maps no period for this child id, and
        // the caller then skips the dispatch.
        out[0] = registry.transform(key, childId);
        return out[0] != null;
    }

    private MediaSourceEventListener.EventDispatcher media(int windowIndex, MediaPeriodId id) {
        // withParameters gives a dispatcher bound to this window index and the mapped id, using
        // the registry's listeners, so the event arrives in the registry's terms.
        return registry.eventDispatcher.withParameters(windowIndex, id);
    }

    private DrmSessionEventListener.EventDispatcher drm(int windowIndex, MediaPeriodId id) {
        return registry.drmEventDispatcher.withParameters(windowIndex, id);
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
        // A one-slot array lets forward return both the keep-or-drop flag and the mapped id; each
        // handler below follows this pattern.
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            media(windowIndex, out[0]).loadStarted(info, data);
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            media(windowIndex, out[0]).loadCompleted(info, data);
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            media(windowIndex, out[0]).loadCanceled(info, data);
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId id, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            media(windowIndex, out[0]).loadError(info, data, error, wasCanceled);
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId id, MediaLoadData data) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            media(windowIndex, out[0]).upstreamDiscarded(data);
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId id, MediaLoadData data) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            media(windowIndex, out[0]).downstreamFormatChanged(data);
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId id, int state) {
        // DRM callbacks go through drm, to the registry's DRM dispatcher, with their other
        // arguments passed on as they came.
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            drm(windowIndex, out[0]).drmSessionAcquired(state);
        }
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaPeriodId id) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            drm(windowIndex, out[0]).drmKeysLoaded();
        }
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaPeriodId id, Exception error) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            drm(windowIndex, out[0]).drmSessionManagerError(error);
        }
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, MediaPeriodId id) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            drm(windowIndex, out[0]).drmKeysRestored();
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodId id) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            drm(windowIndex, out[0]).drmKeysRemoved();
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId id) {
        MediaPeriodId[] out = new MediaPeriodId[1];
        if (forward(id, out)) {
            drm(windowIndex, out[0]).drmSessionReleased();
        }
    }
}
