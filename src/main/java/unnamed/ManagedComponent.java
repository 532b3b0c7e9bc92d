package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Base of the engine's media sources (MediaSourceRegistry and its subclasses): keeps the callers
 * that prepared it, the ones that enabled it, its event dispatchers and the last timeline it
 * published. Written from its subclasses' calls; the hooks keep the names they override:
 * onStop runs when the first caller enables it, onStart when the last one disables it and
 * onDestroy when the last caller releases it.
 */
public abstract class ManagedComponent implements MediaSource {
    public final ArrayList<MediaSourceCaller> callers = new ArrayList<>();
    public final HashSet<MediaSourceCaller> enabledCallers = new HashSet<>();
    public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
    public Looper looper;
    public Timeline timeline;
    public PlayerId playerId;
    public TransferListener transferListener;

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public void onStop() {
    }

    public void onStart() {
    }

    public abstract void onDestroy();

    /** Hands a new timeline to every caller that prepared this source. */
    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        for (MediaSourceCaller caller : callers) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener listener) {
        eventDispatcher.addEventListener(handler, listener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener listener) {
        eventDispatcher.removeEventListener(listener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmSessionEventListener listener) {
        drmEventDispatcher.addEventListener(handler, listener);
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener listener) {
        drmEventDispatcher.removeEventListener(listener);
    }

    @Override
    public final void prepareSource(MediaSourceCaller caller, TransferListener transferListener, PlayerId playerId) {
        Looper myLooper = Looper.myLooper();
        Checks.checkArgument(looper == null || looper == myLooper);
        this.playerId = playerId;
        Timeline current = timeline;
        callers.add(caller);
        if (looper == null) {
            looper = myLooper;
            enabledCallers.add(caller);
            prepareSourceInternal(transferListener);
        } else if (current != null) {
            enable(caller);
            caller.onSourceInfoRefreshed(this, current);
        }
    }

    @Override
    public final void enable(MediaSourceCaller caller) {
        Checks.checkNotNull(looper);
        boolean wasDisabled = enabledCallers.isEmpty();
        enabledCallers.add(caller);
        if (wasDisabled) {
            onStop();
        }
    }

    @Override
    public final void disable(MediaSourceCaller caller) {
        boolean wasEnabled = !enabledCallers.isEmpty();
        enabledCallers.remove(caller);
        if (wasEnabled && enabledCallers.isEmpty()) {
            onStart();
        }
    }

    @Override
    public final void releaseSource(MediaSourceCaller caller) {
        callers.remove(caller);
        if (callers.isEmpty()) {
            looper = null;
            timeline = null;
            playerId = null;
            enabledCallers.clear();
            onDestroy();
        } else {
            disable(caller);
        }
    }
}
