package unnamed;

/** A value that the ad SDK's graph builder hands in to a component (a bound instance); the graph only passes it to its bindings. */
public class ParserState {
    /** The named event handlers that MultiRoleHolder hands each event record to. */
    public final HandlerRegistry registry = new HandlerRegistry();
}
