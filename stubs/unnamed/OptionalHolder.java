package unnamed;

/** Stand-in for the ad SDK's internals: a binding's optional value (ProducerSupplier kind 2 reads it; null when absent). */
public final class OptionalHolder {
    public final Object value;

    public OptionalHolder(Object value) {
        this.value = value;
    }
}
