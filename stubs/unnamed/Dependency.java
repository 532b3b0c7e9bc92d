package unnamed;

/** A stand-in for the ad SDK's internals: a graph dependency that an EventBinding holds. */
public class Dependency {
}
