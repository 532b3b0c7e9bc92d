package unnamed;

/** Stand-in for the ad SDK's internals: the empty config source used where no ConfigValue is bound (ProducerSupplier kind 2). */
public final class NullSource2 extends ConfigValue {
}
