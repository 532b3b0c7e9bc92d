package unnamed;

/**
 * The renderer's link to the remote ad manager: the proxy it notifies of ad loads. Without an ad
 * service nothing connects it, so proxy stays null and TaskRunnable2 (kind 4) skips the call.
 */
public final class AdManager {
    public RemoteProxy proxy;
}
