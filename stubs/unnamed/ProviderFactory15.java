package unnamed;

/** A stand-in for the ad SDK's internals: a binding of its module (ModuleDependencies hands it to AppComponent). */
public interface ProviderFactory15 extends Provider2 {
}
