package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Playback sync: its sessions count the changes that they hand their listeners as PlaybackEvents. */
public final class PlaybackSync {

    private PlaybackSync() {
    }

    /** One sync session; its generation goes up by one with each change it hands on (DispatchFunction3 kind 1 keeps a counter at it). */
    public static final class Session {
        public final AtomicInteger generation = new AtomicInteger();
    }
}
