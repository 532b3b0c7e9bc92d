package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The future a remote call completes. */
public class RemoteCallFuture extends BaseFuture<Object> {
}
