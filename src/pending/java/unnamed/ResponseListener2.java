package unnamed;

/**
 * dispatch supplies the timestamp adjuster, output and id generator; deliver passes payload data.
 */
public interface ResponseListener2 {
    void dispatch(zr4 pesTimestampAdjuster, com.google.android.exoplayer2.extractor.ExtractorOutput output, PayloadReaders.IdGenerator idGenerator);

    void deliver(ParsableByteArray2 data);
}
