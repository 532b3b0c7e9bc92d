package unnamed;

/** Takes one value handed to it: a listener to notify, a result to use. */
public interface ResultConsumer {
    void onResult(Object result);
}
