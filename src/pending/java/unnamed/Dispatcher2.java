package unnamed;

/**
 * A listener for an ad server's result: SetBackedEventSink (and MultiRoleWrapper's kind 10) hands
 * each registered listener the ResultPair (outcome and parsed ServerResponse) that a request gave.
 */
public interface Dispatcher2 {
    void onEvent(ResultPair result);
}
