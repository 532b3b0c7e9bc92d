package unnamed;

/** Stand-in for the ad SDK's internals: ProxyBase (Play services' RemoteCreator) under the name OverlayCreatorStub gives it. */
public abstract class BinderCreator extends ProxyBase {
    public BinderCreator(String className) {
        super(className);
    }
}
