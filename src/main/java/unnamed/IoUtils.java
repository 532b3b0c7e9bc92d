package unnamed;

/** A value that the ad SDK's graph builder hands in to a component (a bound instance); the graph only passes it to its bindings. */
public class IoUtils {
}
