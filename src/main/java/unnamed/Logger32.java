package unnamed;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so a logger of formatted messages (an overlay service's listener, DispatchRunnable12 kind 2). */
public interface Logger32 {
    void log(String message, Object... args);
}
