package unnamed;

/** Stand-in for the ad SDK's internals: a config source that ProducerSupplier kind 2 adapts onto the graph's executor. */
public class ConfigValue {
}
