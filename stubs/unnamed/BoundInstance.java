package unnamed;

/** A stand-in for the ad SDK's internals: an instance bound into the graph as is (SwitchingProvider kind 2). */
public class BoundInstance {
}
