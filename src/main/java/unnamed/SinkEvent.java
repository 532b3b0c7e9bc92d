package unnamed;

/** An event that a sink dispatches to its listeners. */
public interface SinkEvent {
}
