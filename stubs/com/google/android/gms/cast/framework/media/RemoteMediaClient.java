package com.google.android.gms.cast.framework.media;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Cast SDK's RemoteMediaClient (play-services-cast-framework, not served): the
 * media control of one cast session. Its callbacks hear each status the receiver reports.
 */
public class RemoteMediaClient {
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    public void registerCallback(Callback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
