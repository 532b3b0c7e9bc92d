package unnamed;

/**
 * The second of the three services that ServiceComponents2 carries (between RemoteConfigProxy and
 * RemoteAdApi). Its callers only store it and hand it on (IndexedSupplier), and the one caller
 * that builds ServiceComponents2 passes null for it, so it has no members.
 */
public interface RemoteServiceBridge {
}
