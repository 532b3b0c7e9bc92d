package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Cast SDK's RemoteMediaClient (play-services-cast-framework, not served): the
 * media control of one cast session. Its callbacks hear each status the receiver reports. No
 * receiver session is ever opened here, so it has no status or media until one is reported, and a
 * request that needs a session is refused.
 */
public class RemoteMediaClient {
    public final CopyOnWriteArrayList<Callback> listeners = new CopyOnWriteArrayList<>();
    private MediaStatus status;
    private long[] activeTrackIds = new long[0];

    public void registerCallback(Callback callback) {
        listeners.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        listeners.remove(callback);
    }

    /** The last status that the receiver reported, or null before the first. */
    public synchronized MediaStatus getStatus() {
        return status;
    }

    public synchronized MediaInfo getMediaInfo() {
        return status == null ? null : status.getMediaInfo();
    }

    /** A media session exists once the receiver has reported a status. */
    public synchronized boolean hasSession() {
        return status != null;
    }

    /** A request made without a session is dropped. */
    public static void reportNoSession() {
    }

    /** Runs a request against the session. */
    public static void enqueue(Runnable request) {
        request.run();
    }

    public synchronized void setActiveMediaTracks(long[] trackIds) {
        activeTrackIds = trackIds.clone();
    }

    public synchronized long[] getActiveMediaTracks() {
        return activeTrackIds.clone();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
