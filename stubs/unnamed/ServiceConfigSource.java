package unnamed;

/** A stand-in for the ad SDK's internals: what gives a service its config (SwitchingProvider kind 3). */
public interface ServiceConfigSource {
    ServiceConfig provideConfig();
}
