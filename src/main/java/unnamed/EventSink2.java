/*
 * Contract for a sink that can be enabled, logs messages and dispatches events.
 */
package unnamed;

public interface EventSink2 {
    boolean isEnabled();
    void log(String message);
    void dispatch(SinkEvent... args);
}
