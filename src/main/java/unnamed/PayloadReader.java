package unnamed;

/**
 * Base of the tag payload readers (PacketReader for video packets, ValueReader for script data):
 * holds the track output that a reader writes its samples to.
 */
public abstract class PayloadReader {
    public final Object output;

    protected PayloadReader(TrackOutput output) {
        this.output = output;
    }

    protected PayloadReader(TrackOutput3 output) {
        this.output = output;
    }
}
