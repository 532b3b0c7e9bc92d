package unnamed;

public final class DrmSessionRequest extends com.google.android.gms.common.api.internal.TaskApiCall {
    public final com.google.android.gms.common.api.internal.RemoteCall listener;

    public DrmSessionRequest(com.google.android.gms.common.api.internal.RemoteCall listener, com.google.android.gms.common.Feature[] items, boolean z, int i) {
        super(items, z, i);
        this.listener = listener;
    }

    /** Play services' TaskApiCall built by its Builder: the call is the remote call given. */
    @Override
    protected final void doExecute(com.google.android.gms.common.api.Api.AnyClient client, com.google.android.gms.tasks.TaskCompletionSource source) throws android.os.RemoteException {
        listener.accept(client, source);
    }
}
