package unnamed;

/**
 * What a listener hands its event on to.
 */
public interface ListenerTarget {
    void handle();
}
