package unnamed;

/** A box that holds data rather than other boxes, such as a sample size table. */
public final class TrackBox extends BoxNode {
    public final ParsableByteArray3 sampleSizeData;

    public TrackBox(int type, ParsableByteArray3 data) {
        super(type);
        this.sampleSizeData = data;
    }
}
