package unnamed;

/**
 * Receiver of an ad request's results: the ResultPair (outcome and ServerResponse) that came back,
 * and the LaunchInfo of a request about to be made. SetBackedEventSink passes both on to its
 * listeners. (EventSink is the media period's callback, another role under a like name.)
 */
public interface AdResultSink {
    void onDataReceived(ResultPair pair);

    void onFrameReady(LaunchInfo info);
}
