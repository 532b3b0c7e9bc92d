package unnamed;

/**
 * Stand-in for the ad SDK's internals: the part that the ad graph hands a ServiceComponent from its
 * clockProvider (ServiceComponentProvider); nothing is asked of it here.
 */
public final class Closeable4 {
}
