package unnamed;

/** Stand-in for the ad SDK's internals: a listener of the ad graph that ServiceFactory14 (kind 0) adapts onto the alternate executor. */
public interface PrimaryListener {
}
