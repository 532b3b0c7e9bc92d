package unnamed;

/**
 * The player's network buffer that the VLC engines put on the media as :network-caching (ActionTask
 * kind 2 and VlcPlayerEngine through PlaybackTimers): a stored length in microseconds, which
 * VideoResolutions.clampBitrateIndex turns into milliseconds with its 1500 ms floor. Key from the
 * class name; 0 by default, which leaves that floor.
 */
public final class BufferSettings {
    public static final PrefKeys<Long> setting = new PrefKeys<>("buffer_settings", 0L);

    private BufferSettings() {
    }

    /** The stored buffer length. */
    public static long current() {
        return setting.getLong(true);
    }

    /** The buffer length to use for a stored value; a negative one counts as none. */
    public static long level(long value) {
        return Math.max(0L, value);
    }
}
