package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The callback a remote call answers through: it holds the future it completes. */
public class RemoteResultCallback {
    public final RemoteCallFuture future;

    public RemoteResultCallback(RemoteCallFuture future) {
        this.future = future;
    }
}
