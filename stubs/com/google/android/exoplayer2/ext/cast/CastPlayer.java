package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer's CastPlayer (the cast extension needs the Cast SDK, which is not served):
 * plays a list of media items on the current cast session of the context.
 */
public class CastPlayer {
    private final CastContext castContext;
    private SessionAvailabilityListener sessionAvailabilityListener;
    private List<MediaItem> mediaItems = Collections.emptyList();
    private boolean sessionAvailable;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
        this.sessionAvailable = currentSession() != null;
        // As the SDK's session listener tells it, the listener hears a session start or end.
        castContext.addCastStateListener(state -> isCastSessionAvailable());
    }

    private CastSession currentSession() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected() ? session : null;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
    }

    /** Whether a session is connected; the listener hears when that changes. */
    public boolean isCastSessionAvailable() {
        boolean available = currentSession() != null;
        if (available != sessionAvailable) {
            sessionAvailable = available;
            SessionAvailabilityListener listener = sessionAvailabilityListener;
            if (listener != null) {
                if (available) {
                    listener.onCastSessionAvailable();
                } else {
                    listener.onCastSessionUnavailable();
                }
            }
        }
        return available;
    }

    /** Replaces the queue; the items play on the current session. */
    public void setMediaItems(List<MediaItem> items) {
        if (!isCastSessionAvailable()) {
            throw new IllegalStateException("no cast session");
        }
        mediaItems = new ArrayList<>(items);
    }

    /** The item that plays on the session: the first of the queue, or null when it is empty. */
    public MediaItem getCurrentMediaItem() {
        return mediaItems.isEmpty() ? null : mediaItems.get(0);
    }
}
