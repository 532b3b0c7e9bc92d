package unnamed;

/**
 * A handler that a {@link RequestDispatcher} finds by key for an ad request: it says whether it can
 * serve the request in the current session, and if so starts serving it and gives the pending
 * result.
 */
public interface TaskHandler {
    boolean canHandle(ResultPair session, ClockSource request);

    ListenableFuture2 handle(ResultPair session, ClockSource request);
}
