package unnamed;

/**
 * Stand-in for the ad SDK's internals: the storage settings of its JavaScript engine, which
 * DependencyFactory takes from its provider and JsEngineInitializer keeps (nothing here reads
 * them).
 */
public final class StorageSettings {
}
