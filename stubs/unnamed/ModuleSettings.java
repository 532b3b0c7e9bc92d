package unnamed;

/** A stand-in for the ad SDK's internals: a module's settings, as its graph hands them on. */
public class ModuleSettings {
}
