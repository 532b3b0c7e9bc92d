package unnamed;

public final class ContainerHolder {
    public final Container container;

    public ContainerHolder(Container container) {
        this.container = container;
    }
}
