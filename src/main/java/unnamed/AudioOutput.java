package unnamed;

/** The audio output as the audio renderer's events name it: the configuration of an audio track it set up (AudioTrackInitializedEvent tells the event listener of it). */
public final class AudioOutput {
    private AudioOutput() {
    }

    public static final class TrackConfig {
        public final int encoding;
        public final int sampleRate;
        public final int channelConfig;
        public final boolean tunneling;
        public final boolean offload;
        public final int bufferSize;

        public TrackConfig(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
            this.encoding = encoding;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.tunneling = tunneling;
            this.offload = offload;
            this.bufferSize = bufferSize;
        }
    }
}
