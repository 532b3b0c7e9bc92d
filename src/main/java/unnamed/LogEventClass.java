package unnamed;

/** The protobuf settings of a field: its tag and how its integers are written. */
public interface LogEventClass {
    /** Plain varint, zigzag varint or fixed width. */
    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }

    int tag();

    IntEncoding intEncoding();
}
