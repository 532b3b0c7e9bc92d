package unnamed;

/**
 * The ad SDK's default modules of this binding (stand-ins: the SDK's services are not rebuilt), so
 * each is a binding that no module backs and gives no value.
 */
public final class RendererBindings {
    public static final EmptyBinding RENDERER = new EmptyBinding(0);
    public static final EmptyBinding QUEUE = new EmptyBinding(1);

    private RendererBindings() {
    }
}
