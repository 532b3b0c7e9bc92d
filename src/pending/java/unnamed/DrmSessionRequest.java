package unnamed;

public final class DrmSessionRequest extends RequestBase {
    public final RequestBase.Listener listener;

    public DrmSessionRequest(RequestBase.Listener listener, RequestItem[] items, boolean z, int i) {
        super(items, z, i);
        this.listener = listener;
    }
}
