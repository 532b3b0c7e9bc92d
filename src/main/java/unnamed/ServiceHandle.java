package unnamed;

/** A running service that can be shut down. */
public interface ServiceHandle {
    void shutdown();
}
