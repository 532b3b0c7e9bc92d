/*
 * Creates a new streaming primitive on every getTask call from the stored type URL and the
 * config's segment and buffer sizes; when withPrimary was true, the same config is also added as
 * its primary.
 */
package unnamed;

public final class StreamingPrimitiveFactory implements TaskProvider {
    public final StreamConfig config;

    public final String typeUrl;
    public final boolean withPrimary;

    public StreamingPrimitiveFactory(StreamConfig entry, String str, boolean z) {
        this.config = entry;
        this.typeUrl = str;
        this.withPrimary = z;
    }

    @Override
    public final DataSource3 getTask() {
        // Each call builds its own StreamBuilder of kind 9.
        StreamBuilder primitiveConstructor = new StreamBuilder(9);
        StreamConfig encoderConfig = this.withPrimary == true ? this.config : null;
        int segmentSize = this.config.params.segmentSize;
        int bufferSize = this.config.params.bufferSize;
        Stream primitiveConstructor2 = new StreamingPrimitive(this.typeUrl, segmentSize, bufferSize, true, primitiveConstructor);
        if (encoderConfig != null) {
            primitiveConstructor2.addPrimary(encoderConfig);
        }
        return primitiveConstructor2;
    }
}
