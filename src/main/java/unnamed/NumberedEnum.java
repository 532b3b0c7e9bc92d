package unnamed;

/** A protocol-buffer enum value: it is written by its field number. */
public interface NumberedEnum {
    int getNumber();

    /** The same number, under the name that the size computation reads. */
    default int number() {
        return getNumber();
    }
}
