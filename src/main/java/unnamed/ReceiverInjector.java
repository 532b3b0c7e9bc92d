package unnamed;

/** Hands the app graph's bindings to a broadcast receiver; component is the graph. */
public final class ReceiverInjector {
    public ModuleDependencies component;
}
