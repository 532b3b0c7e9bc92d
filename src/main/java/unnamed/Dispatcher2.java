package unnamed;

/**
 * A listener for an ad server's exchange: SetBackedEventSink (and MultiRoleWrapper's kind 10) hands
 * each registered listener the ResultPair (outcome and parsed ServerResponse) that a request gave,
 * and SetBackedEventSink the LaunchInfo of a request about to be made.
 */
public interface Dispatcher2 {
    void onEvent(ResultPair result);

    void onRequest(LaunchInfo info);
}
