package unnamed;

/** What a cancellable wait does when it is cancelled. */
public interface CancelHandler2 {
    void onCancellation(Throwable cause);
}
