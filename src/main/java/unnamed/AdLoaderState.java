package unnamed;

/** Stand-in for the ad SDK's internals: the state of the ad loader; pending lists the loads not yet done. */
public final class AdLoaderState {
    public static final java.util.ArrayList pending = new java.util.ArrayList();
}
