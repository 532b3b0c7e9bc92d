package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept.
 */
public class PermissionChecker extends MemoProvider {

    /** The component the binding belongs to (ServiceProvider5 reads its remote-call task). */
    public final Component component = new Component();

    public PermissionChecker(Object module) {
        super(0, module);
    }

    /** The SDK component's parts that the graph reads; no remote call is ever made here. */
    public static final class Component {
        public RemoteCallTask callTask;
    }
}
