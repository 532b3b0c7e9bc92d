package unnamed;

/** Hands the app graph's bindings to a worker; kind tells which worker, component is the graph. */
public final class WorkerInjector {
    public final int kind;
    public ModuleDependencies component;

    public WorkerInjector(int kind) {
        this.kind = kind;
    }
}
