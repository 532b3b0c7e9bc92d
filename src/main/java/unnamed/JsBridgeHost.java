package unnamed;


/** The ad web view's script bridge: the SDK version, host settings and event log it reports with (a part of WebViewHost). */
public interface JsBridgeHost {
    VersionInfo getVersionInfo();

    HostConfig getHostConfig();

    EventLogger getEventLogger();
}
