package unnamed;

/** Stand-in for the ad SDK's internals: the instance that a graph binding holds (read as instance and as value). No ad is ever really loaded. */
public final class InstanceHolder {
    public final Object instance;
    public final Object value;

    public InstanceHolder(Object instance) {
        this.instance = instance;
        this.value = instance;
    }
}
