package unnamed;

/**
 * A stand-in for the ad SDK's internals: the registry's instance binding (ComponentRegistry's
 * instanceSource, handed to ServiceProvider5 where a PermissionChecker is taken), the value its
 * module gives, asked once and kept. No ad is ever loaded.
 */
public final class InstanceSource extends PermissionChecker {
    public InstanceSource(Object module) {
        super(module);
    }
}
