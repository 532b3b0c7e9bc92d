package unnamed;

/** Takes over a new request, cancelling the one it ran before. */
public interface CompletionCallback {
    void attachRequest(AppComponents components);
}
