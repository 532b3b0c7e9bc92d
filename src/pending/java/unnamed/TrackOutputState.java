/*
 * Per-track state pairing a format with its sample table and sink, plus a mutable frame count and
 * an optional TrueHD sample buffer.
 */
package unnamed;

public final class TrackOutputState {
    public int frameCount;
    public final TrackInfo format;
    public final SampleTable reader;
    public final SampleSink parser;
    public final TrueHdSampleBuffer trueHdParser;

    public TrackOutputState(TrackInfo format, SampleTable reader, SampleSink parser) {
        this.format = format;
        this.reader = reader;
        this.parser = parser;
        // The buffer exists only when the MIME type is exactly audio/true-hd; a null MIME type
        // gives null, since equals is called on the constant.
        this.trueHdParser = "audio/true-hd".equals(format.metadata.mimeType) ? new TrueHdSampleBuffer() : null;
    }
}
