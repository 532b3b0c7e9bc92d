package unnamed;

/**
 * A stand-in for the ad SDK's internals: the event logger ServiceFactory19's default kind builds
 * from the device info. It holds the device info and keeps nothing it is told; no ad event is ever
 * sent.
 */
public final class DeviceEventLogger implements EventLogger {
    public final DeviceInfo deviceInfo;

    public DeviceEventLogger(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void logEvent(String tag, LogEvent event) {
    }

    @Override
    public void logWarning(String tag, LogEvent event) {
    }

    @Override
    public void logError(LogEvent event, String tag, Throwable throwable) {
    }

    @Override
    public void logMessage(String message) {
    }
}
