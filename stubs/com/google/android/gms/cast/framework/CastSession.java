package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Stand-in for the Cast SDK's CastSession (play-services-cast-framework, not served): a connection
 * to one cast device.
 */
public class CastSession {
    private final CastDevice device;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    /**
     * A session counts as connected from construction here, unlike the Cast SDK, where it connects
     * only once started.
     */
    private boolean connected = true;

    public CastSession(CastDevice device) {
        this.device = device;
    }

    public CastDevice getCastDevice() {
        return device;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    synchronized void end() {
        connected = false;
    }
}
