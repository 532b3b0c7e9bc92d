package unnamed;

/**
 * A service type of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that
 * name): ServiceSupplier takes one from its binding and hands it to an ExecutorPair; nothing reads a member
 * of it, so it has none.
 */
public final class zq7 {
}
