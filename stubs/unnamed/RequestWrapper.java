package unnamed;

/**
 * An ad SDK service type that the ad components' graph hands on (a stand-in: the SDK's service is
 * not rebuilt here). DispatchCallable kind 0 wraps the ads session that it starts.
 */
public class RequestWrapper {
    public final Object session;

    public RequestWrapper() {
        this(null);
    }

    public RequestWrapper(Object session) {
        this.session = session;
    }
}
