package unnamed;

/** The readers that name the parsable array under this name share {@link ParsableByteArray}. */
public class ParsableByteArray3 extends ParsableByteArray {
    public ParsableByteArray3() {
        super();
    }

    public ParsableByteArray3(int limit) {
        super(limit);
    }

    public ParsableByteArray3(byte[] data) {
        super(data);
    }

    public ParsableByteArray3(byte[] data, int limit) {
        super(data, limit);
    }
}
