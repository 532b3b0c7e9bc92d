package unnamed;

/** A stand-in for the ad SDK's internals: the holder of a component's parts that a component hands out. */
public class BaseComponentHolder {
}
