package unnamed;

/** A value that the ad SDK's graph builder hands in to a component (a bound instance); the graph only passes it to its bindings. */
public class HandlerRegistry {
    /** By event name: handlers of an event's parameters as strings (ParamHandler). */
    public final java.util.Map<String, Object> paramHandlers = new java.util.HashMap<>();
    /** By event name: handlers of an event's JSON (JsonCallback); these win over paramHandlers. */
    public final java.util.Map<String, Object> eventHandlers = new java.util.HashMap<>();
}
