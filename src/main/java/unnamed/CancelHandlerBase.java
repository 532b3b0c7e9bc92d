package unnamed;

/** What a cancellable wait does when it is cancelled. */
public interface CancelHandlerBase {
    void onCancellation(Throwable cause);
}
