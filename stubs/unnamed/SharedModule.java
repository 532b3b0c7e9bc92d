package unnamed;

/** A stand-in for the ad SDK's internals: a module that shares one instance (SwitchingProvider kind 1 hands it on). */
public class SharedModule {
    public Object instance;
}
