package unnamed;

/** Hands the graph the holder of the view container that an ad's signals are read from. */
public final class ContainerModule {
    public final ContainerHolder holder;

    public ContainerModule(ContainerHolder holder) {
        this.holder = holder;
    }
}
