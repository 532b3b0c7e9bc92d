package unnamed;

/** Takes a pair of strings, such as a key and its value. */
public interface PairConsumer {
    void accept(String first, String second);
}
