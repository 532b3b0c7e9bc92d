package unnamed;

import android.os.SystemClock;

/**
 * The VLC engine's load timing and its buffer setting: settingFor/normalize are BufferSettings'
 * current/level under the names VlcPlayerEngine reads, and Timer marks when a load began.
 */
public final class PlaybackTimers {
    private PlaybackTimers() {
    }

    /** The stored buffer length (the engine asks for kind 1, the network buffer, the only one kept). */
    public static long settingFor(int kind) {
        return BufferSettings.current();
    }

    public static long normalize(long value) {
        return BufferSettings.level(value);
    }

    /** When the current load began (elapsed ms), or 0 when none is running. */
    public static final class Timer {
        public long startedAt;

        public void begin() {
            startedAt = SystemClock.elapsedRealtime();
        }

        public void reset() {
            startedAt = 0L;
        }
    }
}
