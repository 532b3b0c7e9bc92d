package unnamed;


/** The settings that an ad web view's host was made with (JsBridgeHost.getHostConfig). */
public class HostConfig {
}
