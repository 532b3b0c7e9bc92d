package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
public class RequestServiceProxy extends RemoteCallProxy {
}
