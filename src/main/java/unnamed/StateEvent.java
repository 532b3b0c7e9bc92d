package unnamed;

/** An event about a change of state, handed to state listeners. */
public interface StateEvent {
}
