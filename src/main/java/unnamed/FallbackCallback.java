package unnamed;

/**
 * What ActivityTask runs in place of its message when it was handed no message to show.
 */
public interface FallbackCallback {
    void invoke();
}
