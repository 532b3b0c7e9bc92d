package unnamed;

/**
 * An object that is capable of handling a notification for a given value.
 */
public interface ValueConsumer<O> {
    /** Process the given value. */
    void accept2(O data);
}
