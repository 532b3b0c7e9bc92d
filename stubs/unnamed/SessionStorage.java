package unnamed;

/**
 * A stand-in for the ad SDK's session store that its component builder hands to the runtime
 * component as a bound seed (ComponentBuilder.build); the graph only passes it to its bindings.
 */
public final class SessionStorage extends LogSource {
}
