/*
 * Immutable player configuration whose constructor copies every field from a mutable Builder, so
 * later edits to the builder leave a built PlayerSettings unchanged.
 */
package unnamed;

public final class PlayerSettings {
    public final int audioSessionId;
    public final int bufferSize;
    public final boolean hardwareDecoding;
    public final boolean lowLatency;
    public final int maxVideoHeight;
    public final int maxVideoWidth;
    public final boolean preferExtensions;
    /**
     * Only the reference is copied, so the snapshot object itself is shared with the builder.
     */
    public final SettingsSnapshot trackSelection;
    public final boolean tunneling;

    /**
     * Callers set the public fields directly, and any they leave unset keep Java defaults (0,
     * false, null).
     */
    public static final class Builder {
        public int audioSessionId;
        public int bufferSize;
        public int maxVideoHeight;
        public int maxVideoWidth;
        public SettingsSnapshot trackSelection;
        public boolean lowLatency;
        public boolean tunneling;
        public boolean hardwareDecoding;
        public boolean preferExtensions;
    }

    public PlayerSettings(Builder builder) {
        this.hardwareDecoding = builder.hardwareDecoding;
        this.bufferSize = builder.bufferSize;
        this.tunneling = builder.tunneling;
        this.audioSessionId = builder.audioSessionId;
        this.trackSelection = builder.trackSelection;
        this.lowLatency = builder.lowLatency;
        this.preferExtensions = builder.preferExtensions;
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
    }
}
